package cn.alrolix.driver.user.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.alrolix.driver.user.adapter.LicensePlatePrefixAdapter;
import cn.alrolix.wyc.driver.R;
import cn.alrolix.wyc.driver.databinding.DialogLicensePlatePrefixBinding;

/**
 * 车牌归属地(省份简称)选择框:底部弹出的网格,确定时把所选简称交给 Click。
 */
public class LicensePlatePrefixDialog extends Dialog {

    private static final int SPAN_COUNT = 8;

    public interface Click {
        void confrim(String plateNumberPrefix);
    }

    private final LicensePlatePrefixAdapter adapter;
    private Click click;

    public LicensePlatePrefixDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        adapter = new LicensePlatePrefixAdapter(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogLicensePlatePrefixBinding binding = DialogLicensePlatePrefixBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        binding.rvPlateList.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        binding.rvPlateList.setAdapter(adapter);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvSure.setOnClickListener(v -> {
            if (click != null) {
                click.confrim(adapter.getSelectedLicensePlate());
            } else {
                dismiss();
            }
        });
    }

    public void setClick(Click click) {
        this.click = click;
    }

    /**
     * 上次选择的车牌(或省份简称),用首字选中对应省份
     */
    public void setLastLicensePlate(String licensePlate) {
        if (licensePlate == null || licensePlate.isEmpty()) {
            return;
        }
        adapter.setLastPosition(licensePlate.substring(0, 1));
    }
}
