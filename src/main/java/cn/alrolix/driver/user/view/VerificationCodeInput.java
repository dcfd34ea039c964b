/*
 * Builds a row of single-character EditText boxes that together collect a short code and report it
 * through Listener once every box is filled. All boxes share one TextWatcher, one focus listener
 * and one key listener. Typing a character moves focus to the first empty box and re-checks
 * completeness, while releasing the delete key clears the last filled box and focuses it.
 * Backgrounds swap between the normal and focus drawables as focus moves. onMeasure spreads the
 * boxes evenly across the width by recomputing childHPadding, and onLayout reuses that value to
 * place them left to right.
 */
package cn.alrolix.driver.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.alrolix.wyc.driver.R;

/**
 * The focus, delete and commit helpers cast every child to EditText and rely on child order
 * matching visual order, so only EditText children in that order may be added.
 */
public class VerificationCodeInput extends ViewGroup {
    private static final String TAG = "VerificationCodeInput";
    /**
     * Number of boxes; setText and checkAndCommit read children by index up to this count.
     */
    private int box = 4;
    private int boxWidth = 120;
    private int boxHeight = 120;
    private int childHPadding = 14;
    private int childVPadding = 14;
    /**
     * Overwritten in the constructor, where a missing attribute yields null; then no branch in
     * initViews matches and the boxes keep EditText's default input type.
     */
    private String inputType = TYPE_PASSWORD;
    private Drawable boxBgFocus = null;
    private Drawable boxBgNormal = null;
    private Listener listener;

    private Boolean firstrequest = false;

    private static final String TYPE_TEXT = "text";
    private static final String TYPE_NUMBER = "number";
    private static final String TYPE_PHONE = "phone";
    private static final String TYPE_PASSWORD = "password";

    /**
     * Attributes are read by index. When they are absent, box falls back to 4, both paddings to 0
     * (replacing the field defaults), and width and height stay 120 pixels. initViews runs last
     * because it builds the boxes from these values.
     */
    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeInput);
        box = ta.getInt(R.styleable.vericationCodeInput_box, 4);
        childHPadding = (int) ta.getDimension(R.styleable.vericationCodeInput_child_h_padding, 0);
        childVPadding = (int) ta.getDimension(R.styleable.vericationCodeInput_child_v_padding, 0);
        boxBgFocus = ta.getDrawable(R.styleable.vericationCodeInput_box_bg_focus);
        boxBgNormal = ta.getDrawable(R.styleable.vericationCodeInput_box_bg_normal);
        inputType = ta.getString(R.styleable.vericationCodeInput_vci_inputType);
        boxWidth = (int) ta.getDimension(R.styleable.vericationCodeInput_child_width, boxWidth);
        boxHeight = (int) ta.getDimension(R.styleable.vericationCodeInput_child_height, boxHeight);
        ta.recycle();
        initViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initViews() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Clearing a box in backFocus or setText arrives here with empty text, and
                // returning early keeps focus on the cleared box.
                if (editable.length() == 0) {

                    return;
                }
                // Moves focus to the leftmost empty box; when all boxes are full, focus stays
                // where it is and checkAndCommit then reports the code.
                focus();
                checkAndCommit();
            }
        };

        OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                EditText editText = (EditText) view;
                setBg(editText, hasFocus);
            }
        };
        OnKeyListener keyListener = new OnKeyListener() {
            @Override
            public synchronized boolean onKey(View v, int keyCode, KeyEvent event) {
                // backFocus runs on key down and the event is consumed, so each delete press
                // clears only the rightmost filled box, stepping back from an empty box.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    backFocus();
                    return true;
                }
                // Returning false leaves other keys to the EditText's own handling.
                return false;
            }
        };
        for (int i = 0; i < box; i++) {
            EditText editText = new EditText(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(boxWidth, boxHeight);
            layoutParams.bottomMargin = childVPadding;
            layoutParams.topMargin = childVPadding;
            layoutParams.leftMargin = childHPadding;
            layoutParams.rightMargin = childHPadding;
            layoutParams.gravity = Gravity.CENTER;
            editText.setOnFocusChangeListener(focusChangeListener);
            editText.setOnKeyListener(keyListener);
            editText.setLayoutParams(layoutParams);
            editText.setGravity(Gravity.CENTER);
            setBg(editText, false);
            editText.setTextColor(getResources().getColor(R.color.white_text));
            editText.setTextSize(16);
            // The flag flips after the first call, so only box 0 gets initial focus.
            if (!firstrequest) {
                setFirstrequestFocus(editText);
            }
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});//限制文本长度为1
            // Only number, text and phone change the input type; password keeps the default type
            // and just masks characters.
            if (TYPE_NUMBER.equals(inputType)) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (TYPE_PASSWORD.equals(inputType)) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else if (TYPE_TEXT.equals(inputType)) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (TYPE_PHONE.equals(inputType)) {
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
            }
            editText.setId(i);
            editText.setEms(1);
            editText.addTextChangedListener(watcher);
            // Inserting at index i keeps child order equal to left-to-right order, which focus,
            // backFocus and checkAndCommit depend on.
            addView(editText, i);
        }
    }

    /**
     * Scans from the last box backward and clears the first filled one, i.e. the rightmost.
     * Example with boxes 1,2,_,_: box 1 is focused and emptied, giving 1,_,_,_. If all boxes are
     * empty, nothing happens.
     */
    private void backFocus() {
        int count = getChildCount();
        EditText editText;
        for (int i = count - 1; i >= 0; i--) {
            editText = (EditText) getChildAt(i);
            if (editText.getText().length() == 1) {
                // Focus is taken before clearing, and the TextWatcher ignores empty text, so the
                // emptied box keeps focus.
                editText.requestFocus();
                editText.setSelection(1);
                editText.setText(null);
                break;
            }
        }
    }

    private void setFirstrequestFocus(EditText editText) {
        editText.requestFocus();
        firstrequest = true;
    }

    private void focus() {
        int count = getChildCount();
        EditText editText;
        for (int i = 0; i < count; i++) {
            editText = (EditText) getChildAt(i);
            if (editText.getText().length() < 1) {
                editText.requestFocus();
                break;
            }
        }
    }

    /**
     * A null drawable for the requested state leaves the current background in place.
     */
    private void setBg(EditText editText, boolean hasFocus) {
        if (boxBgNormal != null && !hasFocus) {
            editText.setBackground(boxBgNormal);
        } else if (boxBgFocus != null && hasFocus) {
            editText.setBackground(boxBgFocus);
        }
    }

    /**
     * Resets the input by clearing every box from last to first, then leaves box 0 focused with
     * the focus background. Clearing only produces empty text, so no commit fires.
     */
    public void setText() {
        EditText editText;
        for (int i = box - 1; i >= 0; i--) {
            editText = (EditText) getChildAt(i);
            editText.setText(null);
            if (i == 0) {
                setBg(editText, true);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
            } else {
                setBg(editText, false);
            }
        }
    }

    /**
     * Concatenates box contents left to right and stops at the first empty box. Boxes 1,2,3,4 give
     * "1234" and notify the listener; boxes 1,_,3,4 set full to false and report nothing.
     */
    private void checkAndCommit() {
        StringBuilder stringBuilder = new StringBuilder();
        boolean full = true;
        EditText editText;
        for (int i = 0; i < box; i++) {
            editText = (EditText) getChildAt(i);
            String content = editText.getText().toString();
            if (content.length() == 0) {
                full = false;
                break;
            }
            stringBuilder.append(content);

        }
        Log.d(TAG, "checkAndCommit:" + stringBuilder.toString());
        if (full && listener != null) {
            listener.onComplete(stringBuilder.toString());
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the child boxes are toggled, which blocks typing and deleting in all of them.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns LinearLayout params so that children declared in XML accept margins and gravity like
     * the boxes built in code.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int screenWidth = width == LayoutParams.MATCH_PARENT ? getScreenWidth() : width;
        Log.d(getClass().getName(), "onMeasure width " + screenWidth);
        int count = getChildCount();
        View childView;
        for (int i = 0; i < count; i++) {
            childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
        }
        if (count > 0) {
            // Spacing and total size come from the first child alone, so all boxes are treated as
            // the same size.
            childView = getChildAt(0);
            int childW = childView.getMeasuredWidth();
            if (screenWidth != LayoutParams.WRAP_CONTENT) {
                // Splits the leftover width into count+1 equal gaps. Example: width 720, boxes 120
                // wide, count 4 gives (720-480)/5 = 48. Integer division drops the remainder, and
                // a width smaller than the boxes gives a negative gap. This replaces the
                // constructor value and is what onLayout uses.
                childHPadding = (screenWidth - childW * count) / (count + 1);
            }
            int childH = childView.getMeasuredHeight();
            // With the example values this is 4*120 + 48*5 = 720; resolveSize then fits both
            // totals to the parent's spec.
            int widthTotal = childW * count + childHPadding * (count + 1);
            int heightTotal = childH + childVPadding * 4;
            int measuredWidth = resolveSize(widthTotal, widthMeasureSpec);
            int measuredHeight = resolveSize(heightTotal, heightMeasureSpec);
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    private int getScreenWidth() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * Box i starts at childHPadding + (width + childHPadding) * i. With width 120 and gap 48, box
     * 2 spans 384 to 504. Each box sits childVPadding below the top and is forced visible.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d(getClass().getName(), "onLayout width = " + getMeasuredWidth());
        int count = getChildCount();
        View child;
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            child.setVisibility(VISIBLE);
            int chidlW = child.getMeasuredWidth();
            int chidlH = child.getMeasuredHeight();
            int startingX = childHPadding + (chidlW + childHPadding) * i;
            int startingY = childVPadding;
            int endingX = startingX + chidlW;
            int endingY = childVPadding + chidlH;
            child.layout(startingX, startingY, endingX, endingY);
        }
    }

    /**
     * Receives the full code, one character per box in left-to-right order, each time the last
     * empty box is filled.
     */
    public interface Listener {
        void onComplete(String content);
    }
}
