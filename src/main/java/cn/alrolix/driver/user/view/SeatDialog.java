package cn.alrolix.driver.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import cn.alrolix.driver.app.view.pickerview.WheelAdapter;
import cn.alrolix.wyc.driver.R;
import cn.alrolix.wyc.driver.databinding.DialogSelectSeatBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 座位数选择:底部弹出的滚轮,确定时回调所选项的下标。
 */
public class SeatDialog extends Dialog {

    public interface CallBack {
        void confirm(int index);
    }

    private final List<String> items;
    private final CallBack callBack;

    public SeatDialog(Context context, List<String> items, CallBack callBack) {
        super(context, R.style.ActionSheetDialogStyle);
        this.items = items == null ? new ArrayList<>() : items;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSelectSeatBinding binding = DialogSelectSeatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        binding.seatView.setAdapter(new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public String getItem(int index) {
                return index >= 0 && index < items.size() ? items.get(index) : "";
            }

            @Override
            public int indexOf(String o) {
                return items.indexOf(o);
            }
        });
        binding.seatView.setCyclic(false);
        binding.seatView.setItemsVisible(3);
        binding.seatView.setCurrentItem(0);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvSure.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.confirm(binding.seatView.getCurrentItem());
            }
        });
    }
}
