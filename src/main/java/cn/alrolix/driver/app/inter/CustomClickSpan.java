/*
 * Makes chosen parts of a TextView's text coloured, optionally underlined, and clickable.
 * CustomClickSpan draws its range in its colour and underline setting and forwards clicks to a
 * listener. The static helpers and SpanBuilder each make the TextView clickable through
 * LinkMovementMethod, find every match of a key in the content, and attach a fresh CustomClickSpan
 * per match to a SpannableString before setting it as the text. Pattern errors are caught and
 * printed, so the text is still set, just without spans.
 */
package cn.alrolix.driver.app.inter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomClickSpan extends ClickableSpan {
    /**
     * Default colour, kept only by the listener-only constructor; the three-argument constructor
     * replaces it and the underline flag.
     */
    public int mHighLightColor = Color.parseColor("#0086f6");
    public boolean mUnderLine = false;
    public View.OnClickListener mClickListener;


    public CustomClickSpan(int mHighLightColor, boolean mUnderLine, View.OnClickListener mClickListener) {
        this.mHighLightColor = mHighLightColor;
        this.mUnderLine = mUnderLine;
        this.mClickListener = mClickListener;
    }

    public CustomClickSpan(View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    public void onClick(View widget) {
        // A null listener leaves the span drawn as a link but inert on click.
        if (mClickListener != null) {
            mClickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Applies this span's colour and underline flag to the paint used for its text range.
        try {
            ds.setColor(mHighLightColor);
            ds.setUnderlineText(mUnderLine);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setTextHighLightWithClick(TextView textView, String content, String highLightKey, final View.OnClickListener clickListener) {
        //让TextView能响应点击事件
        textView.setClickable(true);
        // Colour 0 is transparent, so tapping a span shows no tinted press background;
        // LinkMovementMethod is what routes taps on the text to ClickableSpan.onClick.
        textView.setHighlightColor(0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString string = new SpannableString(content);
        try {
            // highLightKey is compiled as a regular expression, not literal text, so characters
            // such as . or ( keep their regex meaning; an invalid pattern jumps to the catch and
            // the text is set with no spans.
            Pattern pattern = Pattern.compile(highLightKey);
            Matcher matcher = pattern.matcher(string);
            while (matcher.find()) {
                //可以标红多个符合条件的文字
                int start = matcher.start();
                int end = matcher.end();
                // Each match gets its own span with the default colour and no underline. Example:
                // content "a-b-a" with key "a" gives spans over 0..1 and 4..5.
                string.setSpan(new CustomClickSpan(clickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        textView.setText(string);
    }

    /**
     * Puts a copy of the given span at every match, so every occurrence is highlighted and
     * clickable. A null span becomes one that does nothing on click.
     */
    public static void setTextHighLightWithClick(TextView textView, String content, String highLightKey, CustomClickSpan customClickSpan) {
        if (customClickSpan == null) {
            customClickSpan = new CustomClickSpan(null);
        }
        //让TextView能响应点击事件
        textView.setClickable(true);
        textView.setHighlightColor(0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString string = new SpannableString(content);
        try {
            Pattern pattern = Pattern.compile(highLightKey);
            Matcher matcher = pattern.matcher(string);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // Setting the same span object again on a SpannableString moves it instead of
                // adding a second one, so a new span is built per match from the given span's
                // fields.
                string.setSpan(new CustomClickSpan(customClickSpan.mHighLightColor, customClickSpan.mUnderLine, customClickSpan.mClickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        textView.setText(string);
    }

    /**
     * 包含可变name及其点击事件的字体高亮设置
     *
     * @param textView
     * @param content
     * @param key              按原文字面匹配（内部已使用 Pattern.quote）
     * @param highLightColor
     * @param underLine
     * @param clickListener
     */
    public static void setHighLightSpan(TextView textView, String content, String key, int highLightColor, boolean underLine, final View.OnClickListener clickListener) {
        if (textView == null) {
            return;
        }
        //让TextView能响应点击事件
        textView.setClickable(true);
        textView.setHighlightColor(0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString string = new SpannableString(content);

        try {
            // key + "" makes a null key match the literal text null instead of throwing.
            Pattern pattern = Pattern.compile(Pattern.quote(key + ""));
            Matcher matcher = pattern.matcher(content);
            while (matcher.find()) {
                //可以标红多个符合条件的文字
                int start = matcher.start();
                int end = matcher.end();
                string.setSpan(new CustomClickSpan(highLightColor, underLine, clickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        textView.setText(string);
    }

    /**
     * Collects key-to-span pairs and applies them all in build. Keys live in a HashMap, so a
     * repeated key replaces its earlier span and keys are applied in no defined order.
     */
    public static class SpanBuilder {
        Map<String, CustomClickSpan> spanMap = new HashMap<>();

        public SpanBuilder() {
        }

        public SpanBuilder addSpan(String key, CustomClickSpan customClickSpan) {
            spanMap.put(key, customClickSpan);
            return this;
        }

        public void build(TextView textView, String content) {
            if (textView == null) {
                return;
            }
            if (spanMap == null || spanMap.size() < 0) {
                textView.setText(content);
                return;
            }
            textView.setClickable(true);
            textView.setHighlightColor(0);
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            SpannableString string = new SpannableString(content);
            try {
                for (Map.Entry<String, CustomClickSpan> entry : spanMap.entrySet()) {

                    // Each key is compiled as a regex; one invalid key also skips every remaining
                    // key, because the try wraps the whole loop, but the text is still set with
                    // the spans already added.
                    Pattern pattern = Pattern.compile(entry.getKey());
                    Matcher matcher = pattern.matcher(string);
                    while (matcher.find()) {
                        //可以标红多个符合条件的文字
                        int start = matcher.start();
                        int end = matcher.end();
                        CustomClickSpan customClickSpan = entry.getValue();
                        // A null span for a key leaves its matches plain.
                        if (customClickSpan != null)
                            string.setSpan(new CustomClickSpan(customClickSpan.mHighLightColor, customClickSpan.mUnderLine, customClickSpan.mClickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            textView.setText(string);
        }
    }

    /**
     * Holder pairing a key string with a CustomClickSpan; both fields are public and settable
     * after the no-argument constructor.
     */
    public static class SpanBean {
        public String key;
        public CustomClickSpan span;

        public SpanBean() {
        }

        public SpanBean(String key, CustomClickSpan span) {
            this.key = key;
            this.span = span;
        }
    }

}
