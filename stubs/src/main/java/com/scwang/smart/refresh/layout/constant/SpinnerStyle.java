// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout.constant.SpinnerStyle): how a header moves while
// pulled (the stand-in layout moves every header along with the content, as Translate).
package com.scwang.smart.refresh.layout.constant;

public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle(0, true, false);
    public static final SpinnerStyle FixedBehind = new SpinnerStyle(1, false, false);
    public static final SpinnerStyle FixedFront = new SpinnerStyle(2, false, false);
    public static final SpinnerStyle MatchLayout = new SpinnerStyle(3, false, false);
    public static final SpinnerStyle Scale = new SpinnerStyle(4, true, true);

    public final int ordinal;
    public final boolean scale;
    public final boolean translate;

    protected SpinnerStyle(int ordinal, boolean translate, boolean scale) {
        this.ordinal = ordinal;
        this.translate = translate;
        this.scale = scale;
    }
}
