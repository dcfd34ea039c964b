/*
 * Shows an editable text field with a live character counter between two buttons, and hands clicks
 * back to a caller-supplied pair of listeners. onCreate inflates the layout, then initView binds
 * the views, initData copies the constructor text into the field, and setListener wires the
 * buttons and the counter; each step uses views bound by the one before it. Only the
 * three-argument constructor supplies text and listeners, so a dialog built any other way opens
 * empty and its buttons do nothing.
 */
package cn.alrolix.driver.zdd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.alrolix.driver.zdd.util.CustomTextWatcher;
import cn.alrolix.wyc.driver.R;

public class EditGroupDialog extends Dialog {

    private EditText edit_info;
    private TextView btn_right;
    private TextView btn_left;
    private TextView tv_text_num;
    private String text;
    /**
     * Expected to hold exactly two listeners: index 0 for the left button and index 1 for the
     * right; null or any other length leaves both buttons inert.
     */
    private View.OnClickListener[] onClickListeners;


    public EditGroupDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public EditGroupDialog(Context context, String text, View.OnClickListener[] onClickListeners) {
        super(context, R.style.Edit_Dialog);
        this.text = text;
        this.onClickListeners = onClickListeners;
    }

    public EditGroupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected EditGroupDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_group);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        edit_info = findViewById(R.id.edit_info);
        btn_left = findViewById(R.id.btn_left);
        tv_text_num = findViewById(R.id.tv_text_num);
        btn_right = findViewById(R.id.btn_right);
        edit_info.requestFocus();
    }

    private void initData() {
        edit_info.setText(text);
    }

    /**
     * Usable only after onCreate, because edit_info is bound in initView; non-empty text puts the
     * cursor at its end, so "abc" places it at 3.
     */
    public void setText(String text) {
        edit_info.setText(text);
        if (!TextUtils.isEmpty(text)) {
            edit_info.setSelection(text.length());
        }
    }

    private void setListener() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListeners != null && onClickListeners.length == 2) {
                    onClickListeners[0].onClick(v);
                }
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListeners != null && onClickListeners.length == 2) {
                    // Passes the EditText rather than the button, so the listener can read the
                    // entered text from it.
                    onClickListeners[1].onClick(edit_info);
                }
            }
        });
        // Attached after initData, so the counter follows only later edits; five characters show
        // "5/20", and emptying the field hides the counter.
        edit_info.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.length() > 0) {
                    tv_text_num.setText(s.length() + "/20");
                    tv_text_num.setVisibility(View.VISIBLE);
                } else {
                    tv_text_num.setVisibility(View.GONE);
                }
            }
        });
    }

}
