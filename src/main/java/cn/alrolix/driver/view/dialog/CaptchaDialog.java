/*
 * Builds a captcha prompt dialog entirely in code: a title, an image area, a tap-to-change hint, a
 * text field and a Cancel/Confirm row. The caller supplies the picture as a Base64 string through
 * setCaptchaImage, which decodes it or falls back to a placeholder icon. Taps on the image or hint
 * only call the listener's onRefresh. The dialog never fetches a new image itself, so the listener
 * is expected to call setCaptchaImage again. Confirm passes the trimmed, non-empty input to
 * onConfirm and then closes the dialog.
 */
package cn.alrolix.driver.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.alrolix.driver.app.util.DrawableUtil;
import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLEditText;

public class CaptchaDialog extends Dialog {

    private ImageView ivCaptcha;

    private EditText etInput;

    /**
     * May stay null. Refresh taps then do nothing, and Confirm still validates the input and
     * dismisses without reporting the code.
     */
    private OnClickListener onClickListener;
    /**
     * Holds the last string given to setCaptchaImage, including null, empty or undecodable values.
     */
    private String currentBase64;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * onConfirm only ever receives text that is trimmed and non-empty. onRefresh fires for taps on
     * either the image or the hint text.
     */
    public interface OnClickListener {
        void onConfirm(String code);
        void onRefresh();  // 刷新验证码
    }

    public CaptchaDialog(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Runs from the constructor, so ivCaptcha and etInput exist before any setter can be called.
     * Children are added in display order, top to bottom, with fixed-height spacers between them.
     */
    private void init() {
        LinearLayout rootLayout = new LinearLayout(getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = dpToPx(20);
        rootLayout.setPadding(padding, padding, padding, padding);
        rootLayout.setBackgroundResource(R.drawable.circle_bg_unorver_order);

        // 标题
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText("请输入图片验证码");
        tvTitle.setTextSize(16);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTypeface(null, Typeface.BOLD);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rootLayout.addView(tvTitle, titleParams);

        // 间距
        rootLayout.addView(createSpacer(dpToPx(15)));

        // 验证码图片容器（让图片居中）
        LinearLayout captchaContainer = new LinearLayout(getContext());
        captchaContainer.setGravity(Gravity.CENTER);

        // The image is as wide as the dialog and 80dp high. CENTER_CROP fills that box and trims
        // whatever overflows. The light grey background shows until an image is set.
        ivCaptcha = new ImageView(getContext());
        LinearLayout.LayoutParams captchaParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(80)
        );
        ivCaptcha.setLayoutParams(captchaParams);
        ivCaptcha.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivCaptcha.setBackgroundColor(0xFFF0F0F0);
        captchaContainer.addView(ivCaptcha);
        rootLayout.addView(captchaContainer);

        rootLayout.addView(createSpacer(dpToPx(10)));

        // 提示：看不清？点击图片换一张（居中显示）
        TextView tvRefreshHint = new TextView(getContext());
        tvRefreshHint.setText("看不清？点击图片更换");
        tvRefreshHint.setGravity(Gravity.CENTER);
        tvRefreshHint.setTextColor(0xFF999999);
        tvRefreshHint.setClickable(true);
        tvRefreshHint.setFocusable(true);
        rootLayout.addView(tvRefreshHint);

        // 间距
        rootLayout.addView(createSpacer(dpToPx(15)));

        // 输入框
        etInput = new BLEditText(getContext());
        etInput.setHint("请输入图片中字符");
        etInput.setTextSize(16);
        etInput.setHintTextColor(0xFFCCCCCC);
        etInput.setInputType(InputType.TYPE_CLASS_TEXT);
        etInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        etInput.setPadding(dpToPx(12), dpToPx(12), dpToPx(10), dpToPx(12));
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置输入框灰色边框背景
        etInput.setBackground(createGrayBorderDrawable());
        rootLayout.addView(etInput, inputParams);

        // 间距
        rootLayout.addView(createSpacer(dpToPx(20)));

        // 按钮区域
        LinearLayout buttonLayout = new LinearLayout(getContext());
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.CENTER);
        buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // 取消按钮
        Button btnCancel = new Button(getContext());
        btnCancel.setText("取消");
        btnCancel.setTextColor(0xFF3474EE);
        btnCancel.setBackgroundResource(R.drawable.shape_cancel);
        btnCancel.setPadding(dpToPx(15), dpToPx(10), dpToPx(15), dpToPx(10));
        // A width of 0 with weight 1 gives each button half of the row. Each is 45dp high with
        // 10dp margins on both sides.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                0, dpToPx(45), 1);
        cancelParams.setMargins(dpToPx(10), 0, dpToPx(10), 0);
        btnCancel.setLayoutParams(cancelParams);
        // Cancel closes the dialog without telling the listener.
        btnCancel.setOnClickListener(v -> dismiss());

        // 确认按钮
        Button btnConfirm = new Button(getContext());
        btnConfirm.setText("确认");
        btnConfirm.setTextColor(0xFFFFFFFF);
        btnConfirm.setBackgroundResource(R.drawable.shape_notarize);
        btnConfirm.setPadding(dpToPx(15), dpToPx(10), dpToPx(15), dpToPx(10));
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
                0, dpToPx(45), 1);
        confirmParams.setMargins(dpToPx(10), 0, dpToPx(10), 0);
        btnConfirm.setLayoutParams(confirmParams);
        btnConfirm.setVisibility(View.VISIBLE);
        btnConfirm.setOnClickListener(v -> {
            // Surrounding spaces are removed first, so "  ab12 " is sent as "ab12". Input made
            // only of spaces counts as empty.
            String code = etInput.getText().toString().trim();
            if (code.isEmpty()) {
                Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                // On empty input the toast is shown and the dialog stays open so the user can
                // type.
                return;
            }
            if (onClickListener != null) {
                onClickListener.onConfirm(code);
            }
            dismiss();
        });

        buttonLayout.addView(btnCancel);
        buttonLayout.addView(btnConfirm);
        buttonLayout.setVisibility(View.VISIBLE);
        rootLayout.addView(buttonLayout);

        // 绑定刷新事件（包括图片和文字点击）
        View.OnClickListener refreshListener = v -> {
            if (onClickListener != null) {
                onClickListener.onRefresh();
            }
        };
        ivCaptcha.setOnClickListener(refreshListener);
        tvRefreshHint.setOnClickListener(refreshListener);

        // The window background is made transparent so only rootLayout's own background resource
        // is drawn behind the content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(rootLayout);
    }

    // 动态设置验证码图片
    public CaptchaDialog setCaptchaImage(String base64) {
        this.currentBase64 = base64;
        Bitmap bitmap = base64ToBitmap(base64);
        if (bitmap != null) {
            ivCaptcha.setImageBitmap(bitmap);
        } else {
            ivCaptcha.setImageResource(android.R.drawable.ic_menu_gallery);
        }
        return this;
    }

    private int dpToPx(int dp) {
        return DrawableUtil.dp2px(getContext(), dp);
    }

    /**
     * Returns an empty view that is full width and the given pixel height. It adds vertical space
     * in the root's vertical layout.
     */
    private View createSpacer(int height) {
        View spacer = new View(getContext());
        spacer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height));
        return spacer;
    }

    // Base64 转 Bitmap
    private Bitmap base64ToBitmap(String base64) {
        // A null or empty string yields null, so the caller shows the placeholder.
        if (base64 == null || base64.isEmpty()) return null;
        try {
            // 去除可能存在的 data:image/png;base64, 前缀
            String pureBase64 = base64.contains(",") ? base64.substring(base64.indexOf(",") + 1) : base64;
            // Malformed Base64 throws IllegalArgumentException, which is caught below.
            // decodeByteArray returns null when the bytes are not a decodable image, which also
            // leads to the placeholder.
            byte[] decodedBytes = Base64.decode(pureBase64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 创建灰色边框背景
    private Drawable createGrayBorderDrawable() {
        // White fill with a 1dp light grey stroke and 4dp rounded corners, all sized in pixels for
        // the current screen density.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFFFFFFF);
        drawable.setStroke(dpToPx(1), 0xFFCCCCCC);
        drawable.setCornerRadius(dpToPx(4));
        return drawable;
    }
}
