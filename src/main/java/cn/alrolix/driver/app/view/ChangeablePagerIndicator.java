/*
 * A horizontal tab strip whose tabs each get a fixed width of screen width divided by the visible
 * count. It follows a ViewPager by drawing a line or a small upward triangle under the current tab
 * and by scrolling itself when the page moves past the visible tabs. The constructor reads the XML
 * attributes and builds the paints. Tabs come either from inflated children, which onFinishInflate
 * resizes, or from setTabItems, which replaces them with generated TextViews. setViewPager
 * registers mListener, which turns page scrolls into scroll() calls and page selections into text
 * recolouring. Tab clicks go to mViewPager, so setViewPager must be called before any tab is
 * tapped.
 */
package cn.alrolix.driver.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.alrolix.wyc.driver.R;

import java.util.List;

/**
 * 可设置适配器的指示器
 */
public class ChangeablePagerIndicator extends LinearLayout {

    /**
     * Values compared in dispatchDraw; any other value passed to setDrawStyle draws no indicator
     * at all.
     */
    public static final int STYLE_LINE = 100;
    public static final int STYLE_TRIANGLE = 200;

    private int mDrawStyle = STYLE_LINE;

    // 默认可见的item数目
    private int mDefaultVisibleCounts;
    /**
     * Fallback for ci_count; the visible count is used as a divisor everywhere, so a ci_count of 0
     * throws ArithmeticException already in getCustomValue.
     */
    public static final int DEFAULT_VISIBLE_COUNTS = 3;
    // 高亮文字的色值
    public static final int COLOR_TEXT_HIGHLIGHT = Color.parseColor("#FFFFFFFF");
    // 普通文字的色值
    public static final int COLOR_TEXT_NORMAL = Color.parseColor("#77FFFFFF");
    // 指示器图形颜色
    public static final int COLOR_GRAPHICS = Color.parseColor("#FFFFFFFF");
    // tab字体大小
    public static final int TAB_TEXT_SIZE = 16;
    // 三角形的比例
    public static final float TRIANGLE_RADIO = 1/6f;

    /**
     * Fill paint for the triangle, also used as the template that mLinePaint copies.
     */
    private Paint mTrianglePaint;
    // 三角形底边的宽
    private int mTriangleWidth;
    // 绘制三角形起始点的x坐标
    private int mStartX;
    // 三角形的高
    private int mTriangleHeight;
    // 绘制三角形的Path
    private Path mTrianglePath;
    // 用于记录移动的X轴坐标
    private int mMoveX;
    /**
     * Set only in setViewPager; tab click listeners read it when a tab is tapped.
     */
    private ViewPager mViewPager;
    // 线画笔
    private Paint mLinePaint;
    // 线的高度
    public static final int LINE_HEIGHT = 10;
    // 线的宽度
    private int mLineWidth;

    // 用户自定义属性
    private int mHighLightColor;
    /**
     * Line stroke width in pixels, read with getInt rather than as a dimension.
     */
    private int mLineHeight;
    private int mGraphicsColor;
    private int mNormalTextColor;
    /**
     * Read with getInt and applied as sp in generateTitleView.
     */
    private int mTextSize;

    public ChangeablePagerIndicator(Context context) {
        this(context, null);
    }

    public ChangeablePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取自定义属性
        getCustomValue(context, attrs);
        // 初始化图形画笔
        initTrianglePaint();
        // 初始化线画笔
        initLinePaint();
    }

    /**
     * 当布局文件中的所有view加载完成的时候会进行的回调
     * 主要负责进行view的设置
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Applies only to children declared in XML; tabs added later by setTabItems are sized in
        // generateTitleView instead.
        int count = getChildCount();

        if (count == 0)
            return;

        for (int i=0; i<count; i++){
            View textView = getChildAt(i);
            // Children of a LinearLayout carry LinearLayout.LayoutParams, so the cast holds for
            // inflated children.
            LinearLayout.LayoutParams lp = (LayoutParams) textView.getLayoutParams();
            // Weight 0 plus a fixed width, e.g. 1080 px / 3 = 360 px, lets the row grow wider than
            // the screen when there are more tabs than the visible count, which scroll() relies
            // on.
            lp.weight = 0;
            lp.width = getScreenWidth() / mDefaultVisibleCounts;
            textView.setLayoutParams(lp);
        }

        // 设置item的点击事件，使用内部类保存当前的position
        setItemClickListener();

        // The indicator line spans exactly one tab width.
        mLineWidth = getScreenWidth()/mDefaultVisibleCounts;
    }

    /**
     * 当自身大小发生改变的时候回调此函数，在此函数中创建三角形指示器
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Rebuilt here because the triangle's size depends on the visible count and the screen
        // width.
        createIndicatorTriangle();

    }

    /**
     * 在view的dispatchDraw时进行图形的绘制
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // save/restore confines the triangle's translate so the children drawn by super are not
        // shifted.
        canvas.save();

        // 画线
        if (mDrawStyle == STYLE_LINE)
            canvas.drawLine(mMoveX, getHeight(), mMoveX + mLineWidth, getHeight(), mLinePaint);

        if (mDrawStyle == STYLE_TRIANGLE){
            // Moves the origin to the bottom edge, centred in the current tab; the path uses
            // negative y, so the triangle points up into the tab.
            canvas.translate(mStartX + mMoveX, getHeight());
            canvas.drawPath(mTrianglePath, mTrianglePaint);
        }

        canvas.restore();

        // 画子view of tablayout
        super.dispatchDraw(canvas);
    }

    /**
     * 获取自定义的值（按样式属性下标读取）
     * @param context 上下文
     * @param attrs 属性集合
     */
    private void getCustomValue(Context context, AttributeSet attrs) {
        // Reads the attributes once at construction; later changes go through the setters.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChangeablePagerIndicator);
        mDefaultVisibleCounts = ta.getInt(R.styleable.ChangeablePagerIndicator_ci_count, DEFAULT_VISIBLE_COUNTS);

        mHighLightColor = ta.getColor(R.styleable.ChangeablePagerIndicator_ci_mainTextColor, COLOR_TEXT_HIGHLIGHT);
        mNormalTextColor = ta.getColor(R.styleable.ChangeablePagerIndicator_ci_textColor, COLOR_TEXT_NORMAL);
        mTextSize = ta.getInt(R.styleable.ChangeablePagerIndicator_ci_textSize, TAB_TEXT_SIZE);
        mLineHeight = ta.getInt(R.styleable.ChangeablePagerIndicator_ci_lineHeight, LINE_HEIGHT);
        mGraphicsColor = ta.getColor(R.styleable.ChangeablePagerIndicator_ci_graphColor, COLOR_GRAPHICS);
        // ci_showLine true, or left unset, selects the line; false selects the triangle.
        mDrawStyle = ta.getBoolean(R.styleable.ChangeablePagerIndicator_ci_showLine, true) ? STYLE_LINE : STYLE_TRIANGLE;

        // Computed here so a line width exists before onFinishInflate or setDefaultVisibleCounts
        // run.
        mLineWidth = getScreenWidth()/mDefaultVisibleCounts;

        // The TypedArray must be recycled after the reads.
        ta.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initTrianglePaint() {
        mTrianglePaint = new Paint();
        mTrianglePaint.setAntiAlias(true);
        mTrianglePaint.setColor(mGraphicsColor);
        mTrianglePaint.setStyle(Paint.Style.FILL);
        // Rounds the triangle corners with a radius of 2 px.
        mTrianglePaint.setPathEffect(new CornerPathEffect(2));
    }

    /**
     * 初始化线画笔
     */
    private void initLinePaint(){
        // The copy keeps the colour and anti-aliasing; drawLine uses the stroke width whatever the
        // paint's style, so only that is set.
        mLinePaint = new Paint(mTrianglePaint);
        mLinePaint.setStrokeWidth(mLineHeight);
    }

    /**
     * 绘制指示器
     */
    private void createIndicatorTriangle() {
        // Example: screen 1080, count 3 gives width 360, triangle base 60, start x 150 (centred in
        // the tab) and height 20.
        int width = getScreenWidth() / mDefaultVisibleCounts;
        mTriangleWidth = (int) (width * TRIANGLE_RADIO);
        mStartX = (width - mTriangleWidth) /2;
        mTriangleHeight = mTriangleWidth/3;

        mTrianglePath = new Path();
        mTrianglePath.moveTo(0, 0);
        mTrianglePath.lineTo(mTriangleWidth, 0);
        // The apex sits above the baseline at half the base width.
        mTrianglePath.lineTo(mTriangleWidth/2, -mTriangleHeight);
        mTrianglePath.close();
    }

    /**
     * 移动指示器
     * @param position 当前页面
     * @param offset 当前页面偏移的百分比
     */
    public void scroll(int position, float offset) {
        // 不断改变偏移量，invalidate()刷新视图
        int width = getWidth();
        // Uses the view's own width, not the screen width used for tab sizing.
        int itemWidth = width/mDefaultVisibleCounts;
        // Example: width 1080, count 3, position 1, offset 0.5 gives itemWidth 360 and mMoveX 540,
        // halfway under the second tab.
        mMoveX = (int) (itemWidth * (position + offset));

        // 判断是否需要滚动
        if (position >= (mDefaultVisibleCounts-2) && offset >0
                && getChildCount() > mDefaultVisibleCounts && position != (getChildCount()-2)){

            if (mDefaultVisibleCounts != 1){
                // Example: count 3, itemWidth 360, position 2, offset 0.25 scrolls to (2-1)*360 +
                // 90 = 450.
                this.scrollTo((position-(mDefaultVisibleCounts - 2)) * itemWidth + (int)(itemWidth * offset), 0);
            }else{
                // With one visible tab count-2 is -1, so the offset is position times itemWidth.
                this.scrollTo(position * itemWidth + (int)(itemWidth * offset), 0);
            }
        }
        // Triggers dispatchDraw with the new mMoveX.
        invalidate();
    }

    /**
     * 设置绘制的样式
     * @param desStyle 样式
     */
    public void setDrawStyle(int desStyle){
        // Takes effect on the next draw, without relayout.
        this.mDrawStyle = desStyle;
        invalidate();
    }

    /**
     * 设置一个屏幕的item数目
     * @param itemNum item数目
     */
    public void setDefaultVisibleCounts(int itemNum){
        // Updates only the line width; call before setTabItems so generated tabs use the new tab
        // width.
        mDefaultVisibleCounts = itemNum;
        mLineWidth = getScreenWidth()/mDefaultVisibleCounts;
    }

    /**
     * 设置tab
     * @param titleList 所有tab标题
     */
    public void setTabItems(List<String> titleList){

        // A null list leaves the current tabs; an empty list removes them all.
        if (null == titleList)
            return;

        // Old tabs are removed first and click listeners rewired afterwards, since listeners
        // belong to the view objects just created.
        removeAllViews();
        for (String item : titleList){
            addView(generateTitleView(item));
        }

        setItemClickListener();
    }

    /**
     * 传入viewPager，与它进行适配
     * @param viewPager viewpager
     */
    public void setViewPager(ViewPager viewPager, int position){
        // A second call adds mListener to the pager again.
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(mListener);
        mViewPager.setCurrentItem(position);
        // Highlights directly from the pager's current item instead of waiting for a selection
        // callback.
        setHighLightText(mViewPager.getCurrentItem());
    }

    /**
     * 设置item的点击事件
     */
    private void setItemClickListener(){
        int childCount = getChildCount();
        for (int i=0; i<childCount; i++){
            // A final copy of the index for the anonymous listener to capture; tab index equals
            // page index.
            final int j = i;
            View tabView = getChildAt(i);
            // Only TextView children are clickable tabs.
            if (tabView instanceof TextView){
                tabView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(j);
                    }
                });
            }
        }
    }

    /**
     * 根据title创建Tab
     * @param title tab标题
     * @return 当前title对应的tabview
     */
    private View generateTitleView(String title) {
        TextView tv = new TextView(getContext());
        // Height stays MATCH_PARENT; the width is then replaced by a fixed pixel value.
        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,  LayoutParams.MATCH_PARENT);
        lp.width = getScreenWidth() / mDefaultVisibleCounts;
        tv.setGravity(Gravity.CENTER);
        tv.setText(title);
        // mTextSize is treated as sp, so it scales with the user's font setting.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        tv.setTextColor(mNormalTextColor);
        tv.setLayoutParams(lp);

        return tv;
    }

    // 高亮某个position的文字
    private void setHighLightText(int position) {
        // Recolours every tab so the previously highlighted one returns to the normal colour.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                if (i == position) {
                    ((TextView) view).setTextColor(mHighLightColor);
                } else {
                    ((TextView) view).setTextColor(mNormalTextColor);
                }
            }

        }
    }

    @SuppressWarnings("deprecation")
    private int getScreenWidth() {
        // Returns the full display width in pixels, independent of this view's size.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Adapts ViewPager callbacks to this view's scroll() and setHighLightText().
     */
    private IndicatorListener mListener = new IndicatorListener() {
        @Override
        public void scrollChanged(int position, float positionOffset) {
            scroll(position, positionOffset);
        }

        @Override
        public void selected(int position) {
            setHighLightText(position);
        }
    };

    // 内置抽象类
    public abstract class IndicatorListener implements ViewPager.OnPageChangeListener{
        /**
         * Scroll state changes are ignored.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // Selection only recolours text; the indicator position comes from scroll callbacks.
            selected(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Only the fractional offset (0 to 1) is forwarded; the pixel offset is dropped.
            scrollChanged(position, positionOffset);
        }


        /**
         * Receives the page index and its fractional scroll offset.
         */
        public abstract void scrollChanged(int position, float positionOffset);
        public abstract void selected(int position);
    }
}
