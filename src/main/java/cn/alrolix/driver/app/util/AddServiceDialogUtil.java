/*
 * Shows a PopupWindow on the current foreground activity whose body is built from an
 * AddServiceInfo: each entry may add a styled subtitle and a block of rows, and each row joins
 * several styled text pieces into one TextView. Segments with an actionKey become tappable and are
 * routed to handleTextItemClick. The dialog is either centered or slid up from the bottom, with
 * one or two buttons. The activity window is dimmed on show, and every close path restores it,
 * whether by button, animation end or outside touch. The shared static normalTextColor supplies
 * the colour for plain text in both subtitles and row segments.
 */
package cn.alrolix.driver.app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.inter.CustomClickSpan;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.netcar.bean.AddServiceInfo;
import cn.alrolix.wyc.driver.R;

import java.util.List;

/**
 * 附加服务弹窗工具类
 * <p>
 * 使用 PopupWindow 显示自定义弹窗内容，支持居中显示和底部弹出两种方式。
 */
public class AddServiceDialogUtil {

    /**
     * 按钮显示模式
     */
    public static final int BUTTON_MODE_SINGLE = 0; // 单按钮模式（确认按钮）
    /**
     * Any buttonMode value other than BUTTON_MODE_SINGLE takes the double-button branch, so
     * unknown values act like this one.
     */
    public static final int BUTTON_MODE_DOUBLE = 1; // 双按钮模式（取消+确认）

    /**
     * 弹窗显示模式
     */
    public static final int DISPLAY_MODE_CENTER = 0; // 居中显示（无动画）
    /**
     * Any dialogShowType other than DISPLAY_MODE_BOTTOM is shown centered and is closed without
     * animation.
     */
    public static final int DISPLAY_MODE_BOTTOM = 1; // 底部弹出（带显示/消失动画）

    /**
     * 弹窗按钮点击监听器
     */
    public interface OnDialogActionListener {
        /**
         * Called by the single button or by the confirm button of double mode, right after closing
         * has started; in bottom mode this runs before the slide-out animation ends.
         */
        void onConfirm();
        /**
         * Called only by the cancel button of double mode; closing by outside touch or back key
         * calls neither method, and only the dismiss listener restores the dim.
         */
        void onCancel();
    }

    /**
     * 弹窗内普通文本颜色
     */
    private static String normalTextColor = "#333333";

    /**
     * 设置弹窗内普通文本的颜色
     * @param normalTextColor 颜色 如 #333333
     */
    public static void setNormalTextColor(String normalTextColor) {
        // Only null or empty input is rejected; any other string is stored as is and later passed
        // to Color.parseColor, which throws for text it cannot parse.
        if (!TextUtils.isEmpty(normalTextColor)) {
            AddServiceDialogUtil.normalTextColor = normalTextColor;
        }
    }

    /**
     * 显示弹窗方法，实现对应模式
     *
     * @param title          弹窗标题，为null或空时不设置标题
     * @param dataInfo       弹窗内容，为null或空不显示弹窗
     * @param cancelStr      取消按钮文字，DOUBLE模式有效，为null或空时显示“取消”
     * @param confirmStr     确认按钮文字
     * @param dialogShowType 弹窗显示模式，支持：
     *                       - DISPLAY_MODE_CENTER：居中显示
     *                       - DISPLAY_MODE_BOTTOM：底部弹出
     * @param buttonMode     按钮显示模式，支持：
     *                       - BUTTON_MODE_SINGLE：单按钮模式（确认按钮）
     *                       - BUTTON_MODE_DOUBLE：双按钮模式（取消+确认）
     * @param listener       按钮点击事件监听器
     */
    public static void showAddServiceDialog(String title, AddServiceInfo dataInfo,
                                           String cancelStr, String confirmStr, int dialogShowType,
                                           int buttonMode, final OnDialogActionListener listener) {
        // The host is looked up on every call, so the dialog attaches to whatever activity is on
        // top at that moment.
        final Activity currentActivity = ActivityManagerTool.getInstance().currentActivity();
        if (currentActivity == null) {
            Logger.e("AddServiceDialogUtil", "No activity available to show dialog");
            return;
        }
        // 数据源为空，或者内容列表为空，不弹出弹窗
        if (dataInfo == null || dataInfo.getAddservicetextlist() == null || dataInfo.getAddservicetextlist().isEmpty()) {
            Logger.e("AddServiceDialogUtil", "AddServiceInfo is null or empty");
            return;
        }

        // 设置背景变暗
        setBackgroundAlpha(currentActivity, 0.5f);

        // 创建PopupWindow
        final PopupWindow popupWindow = new PopupWindow(currentActivity);

        // 设置弹窗布局
        View contentView = View.inflate(currentActivity, R.layout.popup_add_service, null);

        // 初始化弹窗视图
        TextView tvDialogTitle = contentView.findViewById(R.id.tv_dialog_title);
        LinearLayout llContentContainer = contentView.findViewById(R.id.ll_content_container);
        View llDialogContainer = contentView.findViewById(R.id.ll_dialog_container);
        LinearLayout llSingleButtonArea = contentView.findViewById(R.id.ll_single_button_area);
        LinearLayout llDoubleButtonArea = contentView.findViewById(R.id.ll_double_button_area);
        TextView tvConfirmSingle = contentView.findViewById(R.id.tv_confirm_single);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);

        // Final alias of the root view, so the anonymous click, layout and animation code can move
        // and fade the whole dialog.
        final View dialogView = contentView;

        // 标题不为空时设置弹窗标题
        if (!StringUtil.isEmpty(title)) {
            // With no title the layout's own text for this view is left unchanged.
            tvDialogTitle.setText(title);
        }

        // 根据按钮模式设置按钮显示
        if (buttonMode == BUTTON_MODE_SINGLE) {
            // 单按钮模式：只显示确认按钮
            llSingleButtonArea.setVisibility(View.VISIBLE);
            llDoubleButtonArea.setVisibility(View.GONE);

            // 设置确认按钮文字
            tvConfirmSingle.setText(TextUtils.isEmpty(confirmStr) ? "知道了" : confirmStr);
            tvConfirmSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the listener first ignores further taps while the bottom-mode
                    // slide-out, about 200 ms, is still running.
                    tvConfirmSingle.setOnClickListener(null);
                    if (dialogShowType == DISPLAY_MODE_BOTTOM) {
                        dismissWithAnimation(popupWindow, dialogView, currentActivity);
                    } else {
                        // Center mode closes at once, so the dim is reset here rather than in an
                        // animation end callback.
                        setBackgroundAlpha(currentActivity, 1.0f);
                        popupWindow.dismiss();
                    }

                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
            });
        } else {
            // 双按钮模式：显示取消和确认按钮
            llSingleButtonArea.setVisibility(View.GONE);
            llDoubleButtonArea.setVisibility(View.VISIBLE);

            // 设置按钮文字
            if (TextUtils.isEmpty(cancelStr)) {
                tvCancel.setText("取消");
            } else {
                tvCancel.setText(cancelStr);
            }
            tvConfirm.setText(TextUtils.isEmpty(confirmStr) ? "确定" : confirmStr);

            // 取消按钮点击事件
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons are cleared, not just this one, so a quick tap on the other
                    // button cannot trigger a second close and a second callback.
                    tvCancel.setOnClickListener(null);
                    tvConfirm.setOnClickListener(null);
                    if (dialogShowType == DISPLAY_MODE_BOTTOM) {
                        dismissWithAnimation(popupWindow, dialogView, currentActivity);
                    } else {
                        setBackgroundAlpha(currentActivity, 1.0f);
                        popupWindow.dismiss();
                    }

                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });

            // 确认按钮点击事件
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvCancel.setOnClickListener(null);
                    tvConfirm.setOnClickListener(null);
                    if (dialogShowType == DISPLAY_MODE_BOTTOM) {
                        dismissWithAnimation(popupWindow, dialogView, currentActivity);
                    } else {
                        setBackgroundAlpha(currentActivity, 1.0f);
                        popupWindow.dismiss();
                    }

                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
            });
        }

        // 根据数据源动态添加TextView
        boolean isFirstItem = true;
        // isFirstItem is shared by subtitles and rows, so only the first view added in the whole
        // body has no 10dp top gap; for example, a subtitle followed by two rows gives 0, 10 and
        // 10 dp.
        for (AddServiceInfo.AddServiceText addServiceText : dataInfo.getAddservicetextlist()) {
            // An entry whose subtitle is missing or empty still adds its rows; an entry with
            // neither adds nothing.
            if (addServiceText.getTitle() != null && !TextUtils.isEmpty(addServiceText.getTitle().getContent())) {
                // Inflated with no parent, so the first subtitle gets default LinearLayout params
                // when it is added, and later ones get explicit params carrying the margin.
                TextView tvItem = (TextView) View.inflate(currentActivity, R.layout.item_add_service_subtitle, null);
                tvItem.setText(addServiceText.getTitle().getContent());

                // 根据类型设置样式
                applyTextStyle(tvItem, addServiceText.getTitle().getType());
                if (!isFirstItem) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    layoutParams.topMargin = dp2px(currentActivity, 10);
                    tvItem.setLayoutParams(layoutParams);
                }
                llContentContainer.addView(tvItem);
                isFirstItem = false;
            }

            // Each entry's rows go into their own vertical container, which is then added to the
            // content area as one child.
            if (addServiceText.getList() != null && !addServiceText.getList().isEmpty()) {
                // 创建垂直容器来放置多行
                LinearLayout llItemContainer = new LinearLayout(currentActivity);
                llItemContainer.setOrientation(LinearLayout.VERTICAL);
                llItemContainer.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));

                for (int i = 0; i < addServiceText.getList().size(); i++) {
                    List<AddServiceInfo.TextItem> row = addServiceText.getList().get(i);
                    // Null or empty rows add no view and leave isFirstItem unchanged, so they also
                    // add no spacing.
                    if (row != null && !row.isEmpty()) {
                        // 创建每行的TextView
                        TextView tvRow = new TextView(currentActivity);
                        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        if (!isFirstItem) {
                            // 给非第一行设置行之间的间距
                            rowParams.topMargin = dp2px(currentActivity, 10);
                        }
                        tvRow.setLayoutParams(rowParams);
                        // setTextSize with a plain number uses sp units, the same 14 that
                        // applyTextStyle gives subtitles.
                        tvRow.setTextSize(14);

                        // 使用SpannableStringBuilder来组合多个item的文字
                        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

                        // 处理每一行中的每个TextItem
                        for (int j = 0; j < row.size(); j++) {
                            AddServiceInfo.TextItem textItem = row.get(j);
                            // Pieces with empty content are skipped entirely, so a style or
                            // actionKey on them has no effect.
                            if (!TextUtils.isEmpty(textItem.getContent())) {
                                // start and end bracket exactly the text just appended, so each
                                // style span covers only its own piece within the joined row.
                                int start = spannableBuilder.length();
                                spannableBuilder.append(textItem.getContent());
                                int end = spannableBuilder.length();
                                applyTextItemStyle(spannableBuilder, textItem.getType(), start, end);
                                // 带有actionKey的文字添加点击事件
                                if (!TextUtils.isEmpty(textItem.getActionKey())) {
                                    final String actionKey = textItem.getActionKey();
                                    // The click span is set after the style span on the same range
                                    // and is given the same colour that the "link" style uses.
                                    CustomClickSpan clickSpan = new CustomClickSpan(Color.parseColor("#3474ee"), false, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            handleTextItemClick(actionKey);
                                        }
                                    });
                                    spannableBuilder.setSpan(clickSpan, start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }

                        tvRow.setText(spannableBuilder);

                        // 设置文本可点击
                        tvRow.setMovementMethod(LinkMovementMethod.getInstance());

                        llItemContainer.addView(tvRow);
                        isFirstItem = false;
                    }
                }

                llContentContainer.addView(llItemContainer);
            }
        }

        // This listener covers dismissals from outside touch or back key as well, which do not go
        // through the button handlers.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(currentActivity, 1.0f);
            }
        });

        popupWindow.setContentView(contentView);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Outside-touchable together with focusable lets a tap outside the popup or the back key
        // close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A null background means the content layout alone decides how the dialog looks.
        popupWindow.setBackgroundDrawable(null);

        final int screenHeight = currentActivity.getResources().getDisplayMetrics().heightPixels;
        final View decorView = currentActivity.getWindow().getDecorView();
        // The content view only supplies the window token for showAtLocation; gravity positions
        // the popup against the whole window.
        View parentView = decorView.findViewById(android.R.id.content);

        if (dialogShowType == DISPLAY_MODE_BOTTOM) {
            // 宽度设置为满宽
            if (llDialogContainer != null) {
                ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams) llDialogContainer.getLayoutParams();
                if (containerParams != null) {
                    // Bottom mode removes the container's side margins so the sheet spans the full
                    // screen width.
                    containerParams.leftMargin = 0;
                    containerParams.rightMargin = 0;
                    llDialogContainer.setLayoutParams(containerParams);
                }
            }

            // 先隐藏视图，避免动画开始前闪现
            dialogView.setAlpha(0f);
            // 不直接设置translation，等测量完成后设置
            popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

            // 在布局测量完成后开始显示动画
            dialogView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the listener runs only once; later layout passes would
                    // otherwise restart the slide-in.
                    dialogView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // 确保视图在屏幕下方（translationY>0 表示向下）
                    float initialTranslation = dialogView.getHeight();
                    dialogView.setTranslationY(initialTranslation);
                    // Alpha was 0 until now so the sheet was not seen at its resting place before
                    // the offset was applied.
                    dialogView.setAlpha(1f);

                    ObjectAnimator slideIn = ObjectAnimator.ofFloat(dialogView, "translationY", dialogView.getHeight(), 0f);
                    slideIn.setDuration(220);
                    slideIn.setInterpolator(new DecelerateInterpolator(1.5f));
                    slideIn.start();
                }
            });
        } else {
            // DISPLAY_MODE_CENTER
            popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        }
    }
    
    /**
     * 带动画的弹窗消失方法
     *
     * @param popupWindow 要消失的PopupWindow
     * @param dialogView 弹窗内容视图
     * @param activity 弹窗所在的Activity
     */
    private static void dismissWithAnimation(final PopupWindow popupWindow, View dialogView, final Activity activity) {
        // 滑出距离：弹窗高度，未测量时取屏幕高度的三分之一
        float shiftPixels = dialogView.getHeight() > 0 ? dialogView.getHeight() : (activity.getResources().getDisplayMetrics().heightPixels / 3);

        // 创建属性动画，使对话框滑出屏幕
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(dialogView, "translationY", 0f, shiftPixels);
        slideOut.setDuration(200); // 动画持续时间
        slideOut.setInterpolator(new DecelerateInterpolator(1.2f));

        // 同步淡出
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(dialogView, "alpha", 1f, 0.6f);
        fadeOut.setDuration(180);

        // 动画结束后关闭PopupWindow
        slideOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The dim is restored only after the slide ends, so the background stays dark
                // while the sheet moves out.
                setBackgroundAlpha(activity, 1.0f);
                popupWindow.dismiss();
            }
        });

        slideOut.start();
        fadeOut.start();
    }
    
    /**
     * dp转px
     *
     * @param dpValue dp值
     * @return px值
     */
    private static int dp2px(Activity activity, float dpValue) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; for example, 10dp at density 2.75 is 27.5 + 0.5 = 28.0,
        // giving 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 为TextItem bean 对象应用样式utils
     * @param spannableStringBuilder 需要修改的 SpannableStringBuilder 对象
     * @param type  样式类型
     * @param start  开始位置
     * @param end  结束位置
     */
    private static void applyTextItemStyle(SpannableStringBuilder spannableStringBuilder, String type, int start, int end) {
        // An empty type or an empty range adds no span, so the piece shows in the row TextView's
        // default colour rather than normalTextColor.
        if (spannableStringBuilder == null || TextUtils.isEmpty(type) || start >= end) {
            return;
        }
        switch (type) {
            case "bold":
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "link":
                // Only colours the piece; it becomes tappable only when it also carries an
                // actionKey.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3474ee")); // 可点击项颜色
                spannableStringBuilder.setSpan(colorSpan, start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "text":
                ForegroundColorSpan textColorSpan = new ForegroundColorSpan(Color.parseColor(normalTextColor)); // 普通文案颜色
                spannableStringBuilder.setSpan(textColorSpan, start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            // Unknown types get the same plain colour as "text".
            default:
                ForegroundColorSpan defaultColorSpan = new ForegroundColorSpan(Color.parseColor(normalTextColor)); // 普通文案默认颜色
                spannableStringBuilder.setSpan(defaultColorSpan, start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
    }

    /**
     * 处理TextItem点击事件
     *
     * @param actionKey key值
     */
    private static void handleTextItemClick(String actionKey) {
        if (TextUtils.isEmpty(actionKey)) {
            return;
        }
        switch (actionKey) {
            case "download_card":
                // 打开接机牌下载页面
                Activity currentActivity = ActivityManagerTool.getInstance().currentActivity();
                Intent intent = new Intent(currentActivity, WebBrowseActivity.class);
                intent.putExtra("title", "接机牌下载");
                intent.putExtra("url", GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information/driver-airportpickupsign.html");
                currentActivity.startActivity(intent);
                break;
            // Action keys other than "download_card" are ignored without feedback.
            default:
                break;
        }
    }

    private static void applyTextStyle(TextView textView, String type) {
        if (textView == null || TextUtils.isEmpty(type)) {
            return;
        }

        // 基础样式配置
        textView.setTextSize(14);

        // 根据类型应用特定样式
        switch (type) {
            case "text":
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextColor(Color.parseColor(normalTextColor)); // 普通字体
                break;
            case "link":
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextColor(Color.parseColor("#3474ee")); // 可点击项颜色
                break;
            case "bold":
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextColor(Color.parseColor(normalTextColor)); // 加粗
                break;
            default:
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextColor(Color.parseColor(normalTextColor));
                break;
        }
    }

    /**
     * 设置背景透明度
     *
     * @param activity 窗口
     * @param alpha    透明度值
     */
    private static void setBackgroundAlpha(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Exact comparison with 1.0f: only that value clears FLAG_DIM_BEHIND, and any other value,
        // such as 0.5f at show time, adds it.
        if (alpha == 1.0f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes take effect only once they are written back to the window.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 显示弹窗方法 双按钮模式
     *
     * @param title       弹窗标题，为null或空时不设置标题
     * @param dataInfo    弹窗内容，为null或空不显示弹窗
     * @param cancelStr   取消按钮文字，为null或空时显示“取消”
     * @param confirmStr  确认按钮文字
     * @param listener    按钮点击事件监听器
     */
    public static void showAddServiceDialog(String title, AddServiceInfo dataInfo,
                                           String cancelStr, String confirmStr, OnDialogActionListener listener) {
        // 默认双按钮模式
        showAddServiceDialog(title, dataInfo, cancelStr, confirmStr, DISPLAY_MODE_CENTER, BUTTON_MODE_DOUBLE, listener);
    }

    /**
     * 显示弹窗方法 单按钮
     *
     * @param title       弹窗标题，为null或空时不设置标题
     * @param dataInfo    弹窗内容，为null或空不显示弹窗
     * @param confirmStr  确认按钮文字
     */
    public static void showAddServiceDialog(String title, AddServiceInfo dataInfo, String confirmStr) {
        // 默认单按钮模式
        showAddServiceDialog(title, dataInfo, null, confirmStr, DISPLAY_MODE_CENTER, BUTTON_MODE_SINGLE, null);
    }

    /**
     * 显示弹窗方法 单按钮 无标题
     *
     * @param dataInfo    弹窗内容，为null或空不显示弹窗
     * @param confirmStr  确认按钮文字
     */
    public static void showAddServiceDialog(AddServiceInfo dataInfo, String confirmStr) {
        // 默认单按钮模式
        showAddServiceDialog(null, dataInfo, null, confirmStr, DISPLAY_MODE_CENTER, BUTTON_MODE_SINGLE, null);
    }
}
