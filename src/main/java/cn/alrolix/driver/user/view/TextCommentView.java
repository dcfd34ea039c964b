package cn.alrolix.driver.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.alrolix.wyc.driver.R;
import cn.alrolix.wyc.driver.databinding.TextCommentViewBinding;

/**
 * 资料填写项:标题 + 输入框 + 底部审核备注。
 * 用法同 EditText(getText/setText/文字监听/光标),另外 setCommments 显示审核备注;
 * 备注显示时记下当时的内容,内容被改动后备注隐藏(isShowComments 变为 false),改回原值不再显示。
 * 与 DialogDateView/DialogSeatView 共用属性集:7 标题, 1 提示文字。
 */
public class TextCommentView extends RelativeLayout {

    private final TextCommentViewBinding binding;
    private boolean showComments;
    private String catchText;

    public TextCommentView(Context context) {
        this(context, null);
    }

    public TextCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = TextCommentViewBinding.inflate(LayoutInflater.from(context), this, true);
        String showName = null;
        String hint = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DialogDateView);
            showName = a.getString(R.styleable.DialogDateView_ddv_showName);
            hint = a.getString(R.styleable.DialogDateView_ddv_hintText);
            a.recycle();
        }
        binding.tvShowname.setText(showName == null ? "" : showName);
        binding.etValue.setHint(TextUtils.isEmpty(hint) ? "请输入" : hint);
        binding.tvValue.setVisibility(GONE);
        binding.ivArrow.setVisibility(GONE);
        binding.tvComments.setVisibility(GONE);
        binding.etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!showComments) {
                    return;
                }
                String now = s.toString();
                if (TextUtils.isEmpty(catchText)) {
                    // 备注设置时内容还是空的:第一次填入的值作为备注对应的值
                    catchText = now;
                } else if (!catchText.equals(now)) {
                    // 内容与备注时的值不同,备注失效
                    showComments = false;
                    binding.tvComments.setVisibility(GONE);
                }
            }
        });
    }

    public Editable getText() {
        return binding.etValue.getText();
    }

    public void setText(CharSequence text) {
        binding.etValue.setText(text);
    }

    public void setSelection(int index) {
        binding.etValue.setSelection(index);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        binding.etValue.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        binding.etValue.removeTextChangedListener(watcher);
    }

    /**
     * 设置底部审核备注,空内容隐藏备注
     */
    public void setCommments(String comments) {
        if (TextUtils.isEmpty(comments)) {
            showComments = false;
            catchText = null;
            binding.tvComments.setVisibility(GONE);
        } else {
            showComments = true;
            catchText = getText().toString();
            binding.tvComments.setText(comments);
            binding.tvComments.setVisibility(VISIBLE);
        }
    }

    public boolean isShowComments() {
        return showComments;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.etValue.setEnabled(enabled);
    }
}
