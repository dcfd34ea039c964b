// Stand-in for hmy PopWindow (com.hmy.popwindow.PopItemAction): one button of a PopWindow: its text, its place
// (normal list item, or left/right button of the bottom row) and what a click does (the window closes first).
package com.hmy.popwindow;

public class PopItemAction {
    public enum PopItemStyle {
        Normal, Cancel, Warning, Bottom_Left, Bottom_Right
    }

    /** Click callback; the other listener types below are the same call under the names callers use. */
    public interface ClickListener {
        void onClick();
    }

    public interface OnClickListener extends ClickListener {
    }

    public interface PopItemClickListener extends ClickListener {
    }

    public interface PopItemAction1Callback extends ClickListener {
        void onItemClick();

        @Override
        default void onClick() {
            onItemClick();
        }
    }

    private final CharSequence text;
    private final PopItemStyle style;
    private final ClickListener listener;

    public PopItemAction(CharSequence text) {
        this(text, PopItemStyle.Normal, null);
    }

    public PopItemAction(CharSequence text, PopItemStyle style) {
        this(text, style, null);
    }

    public PopItemAction(CharSequence text, PopItemStyle style, ClickListener listener) {
        this.text = text;
        this.style = style != null ? style : PopItemStyle.Normal;
        this.listener = listener;
    }

    public CharSequence getText() {
        return text;
    }

    public PopItemStyle getStyle() {
        return style;
    }

    public void onClick() {
        if (listener != null) {
            listener.onClick();
        }
    }
}
