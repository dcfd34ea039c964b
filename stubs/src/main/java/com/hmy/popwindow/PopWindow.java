// Stand-in for hmy PopWindow (com.hmy.popwindow.PopWindow): an alert (centred) or pop-up (bottom) window built with
// a Builder: title, message, custom views and buttons. Shown as a Dialog; each button closes it and then runs its
// action.
package com.hmy.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopWindow {
    public enum PopWindowStyle {
        PopUp, PopAlert, PopDown
    }

    private final Dialog dialog;
    private DialogInterface.OnDismissListener onDismissListener;

    private PopWindow(Builder b) {
        Activity activity = b.activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(b.cancelable);
        dialog.setCanceledOnTouchOutside(b.cancelable);
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(d);
            }
        });

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(activity, 10));
        root.setBackground(bg);
        int pad = dp(activity, 16);

        for (View v : b.topViews) {
            detach(v);
            root.addView(v);
        }
        if (b.title != null) {
            TextView title = text(activity, b.title, 17, 0xff333333);
            title.setPadding(pad, pad, pad, b.message != null ? 0 : pad);
            root.addView(title);
        }
        if (b.message != null) {
            TextView message = text(activity, b.message, 15, 0xff666666);
            message.setPadding(pad, pad, pad, pad);
            root.addView(message);
        }
        for (View v : b.contentViews) {
            detach(v);
            root.addView(v);
        }
        LinearLayout bottomRow = null;
        for (PopItemAction action : b.actions) {
            TextView button = text(activity, action.getText(), 16,
                    action.getStyle() == PopItemAction.PopItemStyle.Bottom_Right ? 0xffff7300 : 0xff333333);
            button.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
            button.setOnClickListener(v -> {
                dismiss();
                action.onClick();
            });
            if (action.getStyle() == PopItemAction.PopItemStyle.Bottom_Left
                    || action.getStyle() == PopItemAction.PopItemStyle.Bottom_Right) {
                if (bottomRow == null) {
                    bottomRow = new LinearLayout(activity);
                    bottomRow.setOrientation(LinearLayout.HORIZONTAL);
                }
                bottomRow.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            } else {
                root.addView(button);
            }
        }
        if (bottomRow != null) {
            root.addView(bottomRow);
        }
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (!b.showCircleBackground) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            window.setGravity(b.style == PopWindowStyle.PopUp ? Gravity.BOTTOM
                    : b.style == PopWindowStyle.PopDown ? Gravity.TOP : Gravity.CENTER);
            window.setLayout(b.style == PopWindowStyle.PopAlert
                    ? activity.getResources().getDisplayMetrics().widthPixels * 4 / 5
                    : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    private static int dp(Activity a, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, a.getResources().getDisplayMetrics());
    }

    private static TextView text(Activity a, CharSequence s, int sp, int color) {
        TextView tv = new TextView(a);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public static class Builder {
        private final Activity activity;
        private PopWindowStyle style = PopWindowStyle.PopAlert;
        private CharSequence title;
        private CharSequence message;
        private boolean showCircleBackground;
        private boolean cancelable = true;
        private final List<View> topViews = new ArrayList<>();
        private final List<View> contentViews = new ArrayList<>();
        private final List<PopItemAction> actions = new ArrayList<>();
        private PopWindow popWindow;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setStyle(PopWindowStyle style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setIsShowCircleBackground(boolean show) {
            this.showCircleBackground = show;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder addTopView(View view) {
            topViews.add(view);
            return this;
        }

        public Builder addContentView(View view) {
            contentViews.add(view);
            return this;
        }

        public Builder addItemAction(PopItemAction action) {
            actions.add(action);
            return this;
        }

        public Builder addBottomButton(PopItemAction action) {
            actions.add(action);
            return this;
        }

        public PopWindow create() {
            if (popWindow == null) {
                popWindow = new PopWindow(this);
            }
            return popWindow;
        }

        public PopWindow show() {
            PopWindow w = create();
            w.show();
            return w;
        }
    }
}
