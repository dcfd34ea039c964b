/*
 * A LinearLayoutCompat measured as a square whose side is the width it is offered, while the
 * height spec is ignored.
 */
package cn.alrolix.driver.intercity.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * 重置布局模式为正方形
 */
public class SquareLinearLayout extends LinearLayoutCompat {

    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);
        // The width, wrapped as an EXACTLY spec, is passed for both sides, so a 300 px width gives
        // 300 x 300. This call replaces the dimension set above.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }


}
