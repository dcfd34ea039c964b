/*
 * Presents a scrolling wheel of caller-supplied strings with one preselected, and reports the
 * chosen index through its own OnClickListener. Everything is bound in onCreate: the wheel takes
 * list and selectedPosition from the four-argument constructor, the left button just closes, and
 * the right button reports and then closes. The other constructors leave the list and the listener
 * unset.
 */
package cn.alrolix.driver.zdd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.alrolix.wyc.driver.R;

import com.weigan.loopview.LoopView;

import java.util.List;

public class TimeIntervalDialog extends Dialog {
    private Button btn_left,btn_right;
    private LoopView loop_view;
    private TextView tv_tip;
    private List<String> list;
    private OnClickListener onClickListener;
    private int selectedPosition;


    public TimeIntervalDialog(Context context) {
        super(context);
    }

    public TimeIntervalDialog(Context context,int themeResId) {
        super(context, themeResId);
    }

    public TimeIntervalDialog(Context context, List<String> list, int selectedPosition, OnClickListener onClickListener) {
        super(context, R.style.Dialog);
        this.list = list;
        this.selectedPosition = selectedPosition;
        this.onClickListener = onClickListener;
    }

    protected TimeIntervalDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_interval);
        loop_view = findViewById(R.id.loop_view);
        btn_right = findViewById(R.id.btn_right);
        btn_left = findViewById(R.id.btn_left);
        tv_tip = findViewById(R.id.tv_tip);
        // Html.fromHtml turns the font tags into coloured spans, so the highlighted parts of the
        // example tip show in #ff7e02.
        Spanned spanned = Html.fromHtml("例:出发时间为7点,选择间隔时间<font color= #ff7e02>30分钟</font>，接驾时间为<font color= #ff7e02>7:00-7:30</font>");
        tv_tip.setText(spanned);
        loop_view.setItems(list);
        // selectedPosition is an index into list.
        loop_view.setCurrentPosition(selectedPosition);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the right button neither reports nor closes; only the left
                // button dismisses then.
                if (onClickListener != null) {
                    onClickListener.onClick(loop_view.getSelectedItem());
                    dismiss();
                }
            }
        });
    }

    /**
     * Receives the index of the wheel item that was selected when the right button was pressed,
     * not the string itself.
     */
    public interface OnClickListener {
        public void onClick(int position);
    }
}
