package cn.alrolix.driver.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击清空内容并回调 OtherClickListener
 */
public class ClearEditText extends EditText {

    /** 点击清除图标后的额外处理 */
    public interface OtherClickListener {
        void handleOtherListener();
    }

    private Drawable clearDrawable;
    private OtherClickListener otherClickListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 布局里设置了drawableRight时用它作清除图标
        Drawable right = getCompoundDrawables()[2];
        if (right != null) {
            setClearDrawable(right);
        } else {
            setClearDrawable(getContext().getDrawable(android.R.drawable.ic_menu_close_clear_cancel));
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hasFocus()) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setClearIconVisible(false);
    }

    private void setClearDrawable(Drawable drawable) {
        clearDrawable = drawable;
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
    }

    /** 设置清除图标 */
    public void setClearImage(int resId) {
        boolean visible = getCompoundDrawables()[2] != null;
        setClearDrawable(getContext().getDrawable(resId));
        setClearIconVisible(visible);
    }

    /** 隐藏清除图标 */
    public void dismissClear() {
        setClearIconVisible(false);
    }

    public void setOtherClickListener(OtherClickListener otherClickListener) {
        this.otherClickListener = otherClickListener;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int iconLeft = getWidth() - getTotalPaddingRight();
            int iconRight = getWidth() - getPaddingRight();
            if (event.getX() >= iconLeft && event.getX() <= iconRight) {
                // 先回调（调用方可借此跳过清空引起的下一次文本监听），再清空
                if (otherClickListener != null) {
                    otherClickListener.handleOtherListener();
                }
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
