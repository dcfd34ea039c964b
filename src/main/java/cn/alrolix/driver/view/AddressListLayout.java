/*
 * Renders a vertical route card: a start row, an optional grey block of waypoint rows that
 * collapses to its first row, and an end row, with a timeline of line segments and labelled
 * circles painted on this view's own canvas at the left. setData copies the data and calls
 * refreshView, which rebuilds every child view and requests layout. Each onLayout posts
 * calculateLinePositions, which reads the laid-out children into lineStartY, lineEndY and
 * waypointYs, and then invalidates so that onDraw paints lines and circles at those positions.
 * isExpanded is the only state kept across rebuilds; it is flipped by tapping the first waypoint
 * row.
 */
package cn.alrolix.driver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

public class AddressListLayout extends LinearLayout {

    /**
     * Plain data holder; this class reads only the address text (shown in the row) and type (picks
     * the text colour in createAddressView).
     */
    public static class Address {
        public String address;
        public double longitude;
        public double latitude;
        public int type; // 地址类型：1=途经点

        public Address(String address) {
            this.address = address;
        }

        public Address(String address, double latitude, double longitude) {
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    // 常量定义
    private static final int DEFAULT_CIRCLE_SIZE = 13;
    private static final int DEFAULT_LINE_WIDTH = 1;
    private static final int DEFAULT_TEXT_SIZE = 14;
    private static final int DEFAULT_LABEL_TEXT_SIZE = 9;
    private static final int DEFAULT_ITEM_PADDING = 16;
    private static final int DEFAULT_MARGIN_LEFT = 13;

    // 默认颜色
    private static final int DEFAULT_START_COLOR = Color.parseColor("#3474ee");
    /**
     * Parsed once when the class loads; they are used only when the XML leaves the matching
     * attribute unset.
     */
    private static final int DEFAULT_END_COLOR = Color.parseColor("#ff8000");
    private static final int DEFAULT_WAYPOINT_COLOR = Color.parseColor("#1ac07c");
    private static final int DEFAULT_LINE_COLOR = Color.parseColor("#E0E0E0");
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#3f4a6d");
    private static final int DEFAULT_WAYPOINT_TEXT_COLOR = Color.parseColor("#717689");
    private static final int DEFAULT_FOLD_TEXT_COLOR = Color.parseColor("#717689");


    /**
     * Working colours, filled in initAttrs; the circle colours are read again on every onDraw.
     */
    private int startColor;
    private int endColor;
    private int waypointColor;
    private int lineColor;
    private int textColor;
    private int waypointTextColor;
    private int foldTextColor;


    // XML属性配置
    private int circleSize;
    private int lineWidth;
    private int textSize;
    private int labelTextSize;
    private int itemPadding;
    private int marginLeft;


    // 计算得出的属性
    private int circleRadius;

    // Paint对象
    private Paint circlePaint;
    private Paint linePaint;
    private Paint textPaint;

    // 数据
    private Address startAddress;
    private Address endAddress;
    private List<Address> waypoints = new ArrayList<>();
    /**
     * Not reset by setData, so a list left expanded stays expanded when new data arrives.
     */
    private boolean isExpanded = false; // 是否展开途经点列表
    /**
     * Nothing here changes this value, so the collapsed state always shows exactly the first
     * waypoint.
     */
    private int maxVisibleWaypoints = 1; // 最大可见途经点数量

    // 布局组件
    private LinearLayout container;
    /**
     * Recreated on each refreshView and null until the first setData; drawLines and drawCircles
     * return early while either row view is null.
     */
    private TextView startView;
    private TextView endView;
    private TextView foldView;

    // 途经点视图容器
    private LinearLayout waypointsContainer;

    // 线条绘制相关
    private int lineStartY;
    /**
     * Circle centre Y values in this view's coordinates, written only by calculateLinePositions
     * after layout.
     */
    private int lineEndY;
    /**
     * One centre Y per child row of waypointsContainer, that is, per displayed waypoint rather
     * than per waypoint in the data.
     */
    private List<Integer> waypointYs = new ArrayList<>();

    private IReachAddressClick reachAddressClick;

    public AddressListLayout(Context context) {
        this(context, null);
    }

    public AddressListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttrs must run before initPaint, because the paints take lineWidth, lineColor and
     * labelTextSize from it.
     */
    public AddressListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
        initPaint();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddressListLayout);

        startColor = typedArray.getColor(R.styleable.AddressListLayout_al_startColor, DEFAULT_START_COLOR);
        endColor = typedArray.getColor(R.styleable.AddressListLayout_al_endColor, DEFAULT_END_COLOR);
        waypointColor = typedArray.getColor(R.styleable.AddressListLayout_al_waypointColor, DEFAULT_WAYPOINT_COLOR);
        lineColor = typedArray.getColor(R.styleable.AddressListLayout_al_lineColor, DEFAULT_LINE_COLOR);
        textColor = typedArray.getColor(R.styleable.AddressListLayout_al_textColor, DEFAULT_TEXT_COLOR);
        // Unlike the other colours, this one cannot be overridden from XML.
        waypointTextColor = DEFAULT_WAYPOINT_TEXT_COLOR;
        foldTextColor = typedArray.getColor(R.styleable.AddressListLayout_al_foldTextColor, DEFAULT_FOLD_TEXT_COLOR);

        circleSize = typedArray.getDimensionPixelSize(R.styleable.AddressListLayout_al_circleSize, dpToPx(DEFAULT_CIRCLE_SIZE));
        lineWidth = typedArray.getDimensionPixelSize(R.styleable.AddressListLayout_al_lineWidth, dpToPx(DEFAULT_LINE_WIDTH));
        textSize = typedArray.getDimensionPixelSize(R.styleable.AddressListLayout_al_textSize, dpToPx(DEFAULT_TEXT_SIZE));
        labelTextSize = dpToPx(DEFAULT_LABEL_TEXT_SIZE); // 标签文字大小固定为9dp
        itemPadding = typedArray.getDimensionPixelSize(R.styleable.AddressListLayout_al_itemPadding, dpToPx(DEFAULT_ITEM_PADDING));
        marginLeft = typedArray.getDimensionPixelSize(R.styleable.AddressListLayout_al_marginLeft, dpToPx(DEFAULT_MARGIN_LEFT));

        // Recycled only after every attribute is read; circleRadius is derived afterwards, e.g.
        // the 13dp default at density 2 gives a circleSize of 26px and a radius of 13px.
        typedArray.recycle();

        // 计算得出的属性
        circleRadius = circleSize / 2;
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.TRANSPARENT);

        // 创建主容器
        container = new LinearLayout(context);
        container.setOrientation(VERTICAL);

        // container is the only direct child, so its top offset is added to every Y value computed
        // in calculateLinePositions.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only stores the colour without invalidating, so the end circle changes on the next onDraw.
     */
    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    private void initPaint() {
        // 圆形画笔
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);

        // 线条画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);

        // 文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The waypoints are copied into this view's own list, so later changes to the caller's list
     * have no effect; a null list means no waypoints, and a null start or end shows an empty row.
     */
    public void setData(Address startAddress, Address endAddress, List<Address> waypoints) {
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.waypoints.clear();
        if (waypoints != null) {
            this.waypoints.addAll(waypoints);
        }

        refreshView();
    }

    public void setReachAddressClick(IReachAddressClick reachAddressClick) {
        this.reachAddressClick = reachAddressClick;
    }

    private void refreshView() {
        // Every call rebuilds all rows from scratch, dropping the old views and their click
        // listeners.
        container.removeAllViews();

        // 创建起点
        startView = createAddressView(startAddress, startColor, "出发地");
        startView.setPadding(itemPadding, 0, itemPadding, 0);
        LayoutParams startParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The start row always gets a 10dp top margin; the end row gets it only when there is no
        // waypoint block, whose own 9dp vertical padding spaces it otherwise.
        startParams.topMargin = dpToPx(10);
        startParams.leftMargin = dpToPx(6);
        container.addView(startView, startParams);


        // 添加途经点（根据展开状态决定显示多少个）
        if (waypoints.size() > 0) {
            LinearLayout wayLayout = new LinearLayout(getContext());
            wayLayout.setOrientation(VERTICAL);
            // The left padding of marginLeft shifts the grey box to the right of the timeline
            // column.
            wayLayout.setPadding(marginLeft, dpToPx(9), 0, dpToPx(9));
            LayoutParams wpLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            wpLp.leftMargin = dpToPx(6);
            container.addView(wayLayout, wpLp);


            // 创建途经点容器
            waypointsContainer = new LinearLayout(getContext());
            waypointsContainer.setOrientation(VERTICAL);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#f3f5f8"));
            drawable.setCornerRadius(dpToPx(7)); // 圆角半径
            waypointsContainer.setBackgroundDrawable(drawable);

            wayLayout.addView(waypointsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // For example, 3 waypoints give min(3, 1) = 1 row when collapsed and 3 rows when
            // expanded.
            int displayCount = isExpanded ? waypoints.size() : Math.min(waypoints.size(), maxVisibleWaypoints);

            for (int i = 0; i < displayCount; i++) {
                Address waypoint = waypoints.get(i);
                View waypointView;

                // The header row appears only when there are more waypoints than can show
                // collapsed; with one waypoint that row is plain and has no toggle, and with 3 the
                // first row shows the address plus the count and an arrow in both states.
                if (i == 0 && waypoints.size() > maxVisibleWaypoints && waypoints.size() > 1) {
                    LinearLayout textLayout = new LinearLayout(getContext());
                    textLayout.setOrientation(HORIZONTAL);
                    textLayout.setPadding(dpToPx(9), dpToPx(9), itemPadding, dpToPx(9));
                    textLayout.setGravity(Gravity.CENTER_VERTICAL);

                    TextView pathPointText = createAddressView(waypoint, waypointColor, "途经点" + (i + 1));
                    // Padding is cleared because textLayout already supplies the row's padding.
                    pathPointText.setPadding(0, 0, 0, 0);
                    pathPointText.setGravity(Gravity.LEFT);
                    pathPointText.setEllipsize(TextUtils.TruncateAt.END);
                    LinearLayout l = new LinearLayout(getContext());
                    l.setOrientation(HORIZONTAL);
                    l.setGravity(Gravity.CENTER_VERTICAL);
                    l.setPadding(dpToPx(8), 0, 0, 0);

                    TextView fold = new TextView(getContext());
                    fold.setTextColor(foldTextColor);
                    fold.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    fold.setText(waypoints.size() + "个途经点");
                    fold.setPadding(0, 0, dpToPx(4), 0);
                    ImageView arrow = new ImageView(getContext());
                    if (isExpanded) {
                        arrow.setImageResource(R.drawable.arrow_up_1);
                    } else {
                        arrow.setImageResource(R.drawable.arrow_down_1); // 折叠状态
                    }

                    arrow.setScaleType(ImageView.ScaleType.CENTER);
                    l.addView(fold);
                    l.addView(arrow);
                    // A zero width with weight 1 gives the address all the width the count and
                    // arrow leave, so a long address is ellipsized instead of pushing them out.
                    textLayout.addView(pathPointText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                    textLayout.addView(l, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

                    textLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the state and rebuilds everything; this row is then replaced,
                            // and its replacement gets a fresh listener.
                            isExpanded = !isExpanded;
                            refreshView();
                        }
                    });
                    waypointsContainer.addView(textLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                } else {
                    // The remaining rows carry the same 9dp padding as the header row, which keeps
                    // the row heights used for waypointYs consistent.
                    waypointView = createAddressView(waypoint, waypointColor, "途经点" + (i + 1));
                    waypointView.setPadding(dpToPx(9), dpToPx(9), itemPadding, dpToPx(9));
                    waypointsContainer.addView(waypointView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }

            }
        }

        // 创建终点
        endView = createAddressView(endAddress, endColor, "目的地");
        endView.setPadding(itemPadding, 0, itemPadding, 0);

        // Only the end row forwards taps; nothing happens when no callback is set.
        endView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reachAddressClick != null) {
                    reachAddressClick.onReachAddressClick();
                }
            }
        });
        LayoutParams endParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (waypoints.size() == 0) {
            endParams.topMargin = dpToPx(10);
        }
        endParams.leftMargin = dpToPx(6);
        container.addView(endView, endParams);

        // 重新计算布局和绘制
        requestLayout();
        invalidate();
    }

    // 创建地址视图
    private TextView createAddressView(Address address, int color, String defaultTitle) {
        TextView textView = new TextView(getContext());
        // The text colour follows the address's type, not the row's slot; a null address uses
        // textColor.
        if (address != null && address.type == 1) { //途径点
            textView.setTextColor(waypointTextColor);// 设置文字颜色
        } else {
            textView.setTextColor(textColor);// 设置文字颜色
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);// 设置文字大小
        textView.setPadding(marginLeft, itemPadding, itemPadding, itemPadding);// 设置内边距
        textView.setGravity(Gravity.LEFT);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        // 设置文本内容
        String text = address != null && !TextUtils.isEmpty(address.address)
                ? address.address
                : "";

        textView.setText(text);

        return textView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // 延迟计算线条位置，确保子视图已经完成布局
        post(new Runnable() {
            @Override
            public void run() {
                calculateLinePositions();
                invalidate();
            }
        });
    }

    private void calculateLinePositions() {
        waypointYs.clear();

        if (startView != null && endView != null) {
            // Child tops are relative to container, so container's top is added; e.g. a container
            // top of 0, a start top of 20 and a height of 60 give lineStartY = 50.
            int containerTop = container.getTop();

            // 起点圆圈中心Y坐标
            lineStartY = containerTop + startView.getTop() + startView.getHeight() / 2;

            // 终点圆圈中心Y坐标
            lineEndY = containerTop + endView.getTop() + endView.getHeight() / 2;
        }

        // 计算途经点圆圈中心Y坐标
        if (waypoints.size() > 0 && waypointsContainer != null && waypointsContainer.getParent() instanceof View) {
            View t = (View) waypointsContainer.getParent();
            // Rows are nested three levels deep: container, then the wrapper layout, then
            // waypointsContainer; each level's top is summed before adding the row's own top and
            // half its height.
            int startY = container.getTop() + t.getTop() + waypointsContainer.getTop();

            int count = waypointsContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = waypointsContainer.getChildAt(i);
                if (v != null) {
                    int y = startY + v.getTop() + v.getHeight() / 2;
                    waypointYs.add(y);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Lines are drawn before circles so that the circles cover the segment ends.
        drawLines(canvas);
        drawCircles(canvas);
    }


    private void drawLines(Canvas canvas) {
        // The timeline is drawn only once both end rows exist, that is, after setData.
        if (startView == null || endView == null) return;

        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);

        // 线条X坐标（在圆圈中心）
        int lineX = marginLeft / 2;

        // 如果有途经点，需要分段绘制线条
        if (waypointYs.size() > 0) {
            // 起点到第一个途经点
            canvas.drawLine(lineX, lineStartY, lineX, waypointYs.get(0), linePaint);

            // 途经点之间的连接
            for (int i = 0; i < waypointYs.size() - 1; i++) {
                canvas.drawLine(lineX, waypointYs.get(i), lineX, waypointYs.get(i + 1), linePaint);
            }

            // 最后一个途经点到终点
            canvas.drawLine(lineX, waypointYs.get(waypointYs.size() - 1), lineX, lineEndY, linePaint);
        } else {
            // 直接从起点到终点
            canvas.drawLine(lineX, lineStartY, lineX, lineEndY, linePaint);
        }
    }

    private void drawCircles(Canvas canvas) {
        if (startView == null || endView == null) return;

        int centerX = marginLeft / 2;

        // 绘制起点圆圈
        circlePaint.setColor(startColor);
        canvas.drawCircle(centerX, lineStartY, circleRadius, circlePaint);
        // 在起点圆圈中间绘制"起"字
        float startTextX = centerX;
        // ascent is negative, so subtracting half of descent plus ascent centres the glyph on the
        // circle, e.g. ascent -20 and descent 5 move the baseline 7.5px below the centre.
        textPaint.setTextSize(labelTextSize);
        float startTextY = lineStartY - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText("起", startTextX, startTextY, textPaint);


        // 绘制途经点圆圈
        if (waypointYs.size() > 0) {
            circlePaint.setColor(waypointColor);
            // Only the first waypoint gets a full-size labelled circle; the rows after it get a
            // plain 3dp dot.
            int btbanjin = dpToPx(3);
            for (int i = 0; i < waypointYs.size(); i++) {
                int y = waypointYs.get(i);
                // 第一个途经点
                if (i == 0) {
                    canvas.drawCircle(centerX, y, circleRadius, circlePaint);
                    // 在途经点圆圈中间绘制"途"字
                    float wayTextX = centerX;
                    float wayTextY = y - (textPaint.descent() + textPaint.ascent()) / 2;
                    canvas.drawText("途", wayTextX, wayTextY, textPaint);
                } else {
                    canvas.drawCircle(centerX, y, btbanjin, circlePaint);
                }
            }
        }

        // 绘制终点圆圈
        circlePaint.setColor(endColor);
        canvas.drawCircle(centerX, lineEndY, circleRadius, circlePaint);
        // 在终点圆圈中间绘制"终"字
        float endTextX = centerX;
        float endTextY = lineEndY - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText("终", endTextX, endTextY, textPaint);
    }

    /**
     * The cast truncates, e.g. 13dp at density 2.625 gives 34.125, which becomes 34px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Callback fired when the end row is tapped.
     */
    public interface IReachAddressClick {
        void onReachAddressClick();
    }
}
