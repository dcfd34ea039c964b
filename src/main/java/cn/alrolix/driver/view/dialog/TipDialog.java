/*
 * Builds a modal tip dialog with an optional header, a scrollable body and up to three click
 * targets; every constructor wires them all in initView. The length of buttonStrings picks the
 * layout. Null or empty gives one confirm button that only dismisses. One entry gives that middle
 * button with its label. Two show the left and right buttons plus tip_dialog_view. Three put the
 * first listener on the header and use entries 1 and 2 for the buttons. A null listener in a slot
 * that is used makes that target dismiss the dialog.
 */
package cn.alrolix.driver.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.wyc.driver.R;

public class TipDialog {
    TextView tv_head;
    TextView tv_tip;
    private Context context;
    Dialog dialog;
    private View view;
    private String head;
    /**
     * If the body is not HTML, initView replaces this with the ToDBC result before display.
     */
    private CharSequence text;
    private int textColor = -1;
    private int type;
    private String[] buttonStrings;
    /**
     * Indexed in step with buttonStrings. For lengths one to three it must be non-null and hold at
     * least as many entries as buttonStrings.
     */
    private View.OnClickListener[] onClickListeners;
    private Button btn_left, btn_right, btn_cancel;  //左下，右下，中间一个
    /**
     * Despite its name, this flag decides whether the body (tv_tip) is parsed as HTML; the header
     * is always plain text.
     */
    private boolean headHtml;

    public TipDialog(Context context, String head, CharSequence text, int type, String[] buttonStrings, View.OnClickListener[] onClickListeners) {
        this.context = context;
        this.head = head;
        this.text = text;
        this.buttonStrings = buttonStrings;
        this.onClickListeners = onClickListeners;
        initView();
    }

    //正文内容按html格式显示
    public TipDialog(Context context, String head, CharSequence text, boolean headHtml, String[] buttonStrings, View.OnClickListener[] onClickListeners) {
        this.context = context;
        this.head = head;
        this.text = text;
        this.headHtml = headHtml;
        this.buttonStrings = buttonStrings;
        this.onClickListeners = onClickListeners;
        initView();
    }

    public TipDialog(Context context, String head, CharSequence text, String[] buttonStrings, View.OnClickListener[] onClickListeners) {
        this.context = context;
        this.head = head;
        this.text = text;
        this.buttonStrings = buttonStrings;
        this.onClickListeners = onClickListeners;
        initView();
    }

    //只有一个按钮回调时的写法
    public TipDialog(Context context, String head, CharSequence text, String[] buttonStrings, View.OnClickListener onClickListener) {
        this(context, head, text, buttonStrings, new View.OnClickListener[]{onClickListener});
    }

    public TipDialog(Context context, String head, CharSequence text, String[] buttonStrings, View.OnClickListener[] onClickListeners, int isTextColor) {
        this.context = context;
        this.head = head;
        this.text = text;
        this.buttonStrings = buttonStrings;
        this.onClickListeners = onClickListeners;
        type = isTextColor;
        initView();
    }

    /**
     * Public and called by every constructor. Each call builds a new Dialog and replaces the view
     * references held by the setters.
     */
    public void initView() {
        if (context == null) {
            return;
        }
        dialog = new Dialog(context, R.style.tip_dialog);
        // The back key cannot close the dialog, so the buttons or dismiss() must close it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        view = LayoutInflater.from(context).inflate(R.layout.tip_dialog, null);
        dialog.setContentView(view);
        tv_head = (TextView) dialog.findViewById(R.id.tv_head);
        // The header is only made visible here; otherwise it keeps the visibility set in the
        // layout.
        if (!StringUtil.isNullOrEmpty(head)) {
            tv_head.setVisibility(View.VISIBLE);
        }

        // Saves the header's four compound drawables before any changes, so case 3 can apply them
        // again with their intrinsic bounds.
        Drawable drawableLeft = tv_head.getCompoundDrawables()[0];
        Drawable drawableTop = tv_head.getCompoundDrawables()[1];
        Drawable drawableRight = tv_head.getCompoundDrawables()[2];
        Drawable drawableBottom = tv_head.getCompoundDrawables()[3];
        tv_head.setText(head);
        tv_tip = (TextView) dialog.findViewById(R.id.tv_tip);
        tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (headHtml) {
            // String.valueOf turns a null text into the literal string "null" instead of throwing.
            tv_tip.setText(Html.fromHtml(String.valueOf(text)));
        } else {
            // On this path text must be non-null, or toString throws.
            text = StringUtil.ToDBC(text.toString());
            tv_tip.setText(text);
        }

        btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_left = (Button) dialog.findViewById(R.id.btn_left);
        btn_right = (Button) dialog.findViewById(R.id.btn_right);
        View view = dialog.findViewById(R.id.tip_dialog_view);
        // All three buttons and tip_dialog_view start hidden, so each case below only reveals what
        // it uses.
        btn_cancel.setVisibility(View.GONE);
        btn_left.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        if (textColor != -1) {
            btn_left.setTextColor(textColor);
        }
        if (buttonStrings == null) {
            justOneButton(btn_cancel);
            return;
        }
        // Lengths above three match no case and leave every button hidden.
        switch (buttonStrings.length) {
            case 0:
                justOneButton(btn_cancel);
                break;
            case 1:
                btn_cancel.setVisibility(View.VISIBLE);
                // A null label falls back to the fixed confirm text.
                if (buttonStrings[0] == null) {
                    btn_cancel.setText("确定");
                } else {
                    btn_cancel.setText(buttonStrings[0]);
                }
                view.setVisibility(View.GONE);
                setListener(onClickListeners[0], btn_cancel);
                break;
            case 2:
                btn_left.setVisibility(View.VISIBLE);
                btn_right.setVisibility(View.VISIBLE);
                btn_left.setText(buttonStrings[0]);
                btn_right.setText(buttonStrings[1]);
                view.setVisibility(View.VISIBLE);
                setListener(onClickListeners[0], btn_left);
                setListener(onClickListeners[1], btn_right);
                break;
            // For example, {"a","b","c"} labels the buttons "b" and "c"; "a" is never displayed,
            // and listener 0 makes the header clickable.
            case 3:
                btn_left.setVisibility(View.VISIBLE);
                btn_right.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                tv_head.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,
                        drawableTop, drawableRight, drawableBottom);
                btn_left.setText(buttonStrings[1]);
                btn_right.setText(buttonStrings[2]);
                setListener(onClickListeners[0], tv_head);
                setListener(onClickListeners[1], btn_left);
                setListener(onClickListeners[2], btn_right);
                break;

        }


    }

    /**
     * Ignores onClickListeners entirely: the button always shows the fixed text and only
     * dismisses.
     */
    private void justOneButton(Button button) {
        button.setVisibility(View.VISIBLE);
        button.setText("确定");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * Takes a TextView so that the same wiring works for the header as well as for Buttons.
     */
    private void setListener(View.OnClickListener onClickListener, TextView textView) {
        if (onClickListener == null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } else {
            textView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Sets the text directly, without the HTML or ToDBC handling that initView applies.
     */
    public void setMessge(String head, String tip) {
        tv_head.setText(head);
        tv_tip.setText(tip);

    }

    public void setMessage(String tip) {
        tv_tip.setText(tip);
    }

    /**
     * The size is in scaled pixels, so it follows the user's font scale.
     */
    public void setTitleSize(int size) {
        tv_head.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setContentSize(int size) {
        tv_tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextBold(boolean bold) {
        tv_head.getPaint().setFakeBoldText(bold);
    }


    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. The colour is
     * applied to btn_left.
     */
    public void setCancelColor(String color) {
        btn_left.setTextColor(Color.parseColor(color));
    }

    public void setCancelText(String text) {
        btn_left.setText(text);
    }

    public void setRightColor(String color) {
        btn_right.setTextColor(Color.parseColor(color));
    }

    public void show() {
        // The dialog is null when the constructor received a null context.
        if (dialog == null) {
            return;
        }
        //防止传入的context已经释放掉了，导致弹窗异常
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        this.dialog.show();
    }

    /**
     * Replaces both texts and then goes through the same checks as show().
     */
    public void show(String head, String tip) {
        setMessge(head, tip);
        show();
    }

    public void hidehead() {
        tv_head.setVisibility(View.GONE);
    }

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    /**
     * Gives the middle and right buttons the same fixed colour.
     */
    public void changecolor() {
        btn_cancel.setTextColor(Color.parseColor("#3d9af0"));
        btn_right.setTextColor(Color.parseColor("#3d9af0"));
    }

    /**
     * Unlike setCancelColor(String), this overload changes the middle button, not btn_left.
     */
    public void setCancelColor() {
        btn_cancel.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Reports false when no dialog was built.
     */
    public boolean isShowing() {
        if (this.dialog == null) {
            return false;
        } else {
            return this.dialog.isShowing();
        }

    }

}
