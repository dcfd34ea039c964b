/*
 * Draws a vertical route summary: a start row, an optional rounded block of intermediate stops,
 * and an end row. These are joined on the left by a line with colored dot markers painted on this
 * layout's own canvas. setData stores the addresses and calls refreshView, which discards and
 * rebuilds every child view; tapping the first stop row flips isExpanded and rebuilds again, and
 * tapping the end row forwards to the registered IReachAddressClick. Marker positions cannot be
 * known until children are laid out, so onLayout posts calculateLinePositions to fill startView_Y,
 * endView_Y and waypointYs, and onDraw then paints from those cached values.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * All rows are built in code inside one inner vertical container; styling comes from the
 * AddressListLayout styleable, falling back to the DEFAULT_ constants.
 */
public class AddressListWithDetailLayout extends LinearLayout {
    private Address startAddress;
    private Address endAddress;
    /**
     * The view owns this list: setData clears and refills it, so later changes to the caller's
     * list do not reach the view until setData is called again.
     */
    private List<Address> waypoints = new ArrayList<>();
    private int startColor;
    private int endColor;
    private int waypointColor;
    private int lineColor;
    private int textColor;
    private int detailTextColor;
    private int waypointTextColor;
    private int foldTextColor;

    private int circleSize;
    private int lineWidth;
    private int textSize;
    private int detailTextSize;
    private int labelTextSize;
    private int itemPadding;
    private int marginLeft;
    private int circleRadius;
    /**
     * Sizes are in dp and each passes through dpToPx before use, e.g. 13 dp at a density of 2
     * becomes 26 px.
     */
    private static final int DEFAULT_CIRCLE_SIZE = 13;
    private static final int DEFAULT_LINE_WIDTH = 1;
    private static final int DEFAULT_TEXT_SIZE = 14;
    private static final int DEFAULT_DETAIL_TEXT_SIZE = 12;
    private static final int DEFAULT_LABEL_TEXT_SIZE = 9;
    private static final int DEFAULT_ITEM_PADDING = 16;
    private static final int DEFAULT_MARGIN_LEFT = 13;

    private static final int DEFAULT_START_COLOR = Color.parseColor("#3474ee");
    private static final int DEFAULT_END_COLOR = Color.parseColor("#ff8000");
    private static final int DEFAULT_WAYPOINT_COLOR = Color.parseColor("#1ac07c");
    private static final int DEFAULT_LINE_COLOR = Color.parseColor("#E0E0E0");
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#3f4a6d");
    private static final int DEFAULT_DETAIL_TEXT_COLOR = Color.parseColor("#999999");
    private static final int DEFAULT_WAYPOINT_TEXT_COLOR = Color.parseColor("#717689");
    private static final int DEFAULT_FOLD_TEXT_COLOR = Color.parseColor("#717689");

    /**
     * Created once in initPaint and reused on every draw, so onDraw allocates no paints.
     */
    private Paint linePaint;
    private Paint circlePaint;
    private Paint textPaint;

    /**
     * The only direct child, added by initView; refreshView empties and refills it, and its top
     * offset is the base added to every marker Y.
     */
    private LinearLayout container;

    // 起点和终点的Y坐标
    private int startView_Y;
    private int endView_Y;
    // 存储每个途经点的Y坐标 包括展开后的每个
    private List<Integer> waypointYs = new ArrayList<>();
    // 添加对起点和终点View的引用，以便在绘制线条时直接使用
    private View startView;
    private View endView;
    private IReachAddressClick reachAddressClick;

    //展开数据
    private TextView foldView;
    private LinearLayout waypointsContainer;
    /**
     * Kept across refreshView and setData calls; only the toggle row's click changes it.
     */
    private boolean isExpanded = false;
    /**
     * Rows shown while collapsed. With the value 1 and three stops, one row is shown, carrying the
     * "3个途经点" toggle.
     */
    private int maxVisibleWaypoints = 1;

    /**
     * Stores the color only and requests no redraw, so the end marker picks it up on the next
     * onDraw.
     */
    public void setEndColor(int color) {
        this.endColor = color;
    }

    public AddressListWithDetailLayout(Context context) {
        this(context, null);
    }

    public AddressListWithDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttrs must run before initPaint because the line paint reads lineWidth and lineColor;
     * initView creates container, which refreshView later fills.
     */
    public AddressListWithDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
        initPaint();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AddressListLayout);

        // 属性下标与 R.styleable.AddressListLayout 中的顺序一致
        startColor = ta.getColor(R.styleable.AddressListLayout_al_startColor, DEFAULT_START_COLOR);
        endColor = ta.getColor(R.styleable.AddressListLayout_al_endColor, DEFAULT_END_COLOR);
        waypointColor = ta.getColor(R.styleable.AddressListLayout_al_waypointColor, DEFAULT_WAYPOINT_COLOR);
        lineColor = ta.getColor(R.styleable.AddressListLayout_al_lineColor, DEFAULT_LINE_COLOR);
        textColor = ta.getColor(R.styleable.AddressListLayout_al_textColor, DEFAULT_TEXT_COLOR);
        // The detail and stop text colors and the detail and label text sizes are not read from
        // attributes; they always take the defaults.
        detailTextColor = DEFAULT_DETAIL_TEXT_COLOR;
        waypointTextColor = DEFAULT_WAYPOINT_TEXT_COLOR;
        foldTextColor = ta.getColor(R.styleable.AddressListLayout_al_foldTextColor, DEFAULT_FOLD_TEXT_COLOR);

        // getDimensionPixelSize already returns pixels, so only the fallbacks go through dpToPx.
        circleSize = ta.getDimensionPixelSize(R.styleable.AddressListLayout_al_circleSize,
                dpToPx(DEFAULT_CIRCLE_SIZE));
        lineWidth = ta.getDimensionPixelSize(R.styleable.AddressListLayout_al_lineWidth,
                dpToPx(DEFAULT_LINE_WIDTH));
        textSize = ta.getDimensionPixelSize(R.styleable.AddressListLayout_al_textSize,
                dpToPx(DEFAULT_TEXT_SIZE));
        detailTextSize = dpToPx(DEFAULT_DETAIL_TEXT_SIZE);
        labelTextSize = dpToPx(DEFAULT_LABEL_TEXT_SIZE);
        itemPadding = ta.getDimensionPixelSize(R.styleable.AddressListLayout_al_itemPadding,
                dpToPx(DEFAULT_ITEM_PADDING));
        marginLeft = ta.getDimensionPixelSize(R.styleable.AddressListLayout_al_marginLeft,
                dpToPx(DEFAULT_MARGIN_LEFT));

        // The TypedArray is recycled once all reads are done; circleRadius is derived afterwards
        // from the resolved circleSize.
        ta.recycle();
        // Integer division: a circleSize of 39 px gives a radius of 19.
        circleRadius = circleSize / 2;
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // Giving a ViewGroup a background, even a transparent one, lets its onDraw run, which is
        // where the line and dots are painted.
        setBackgroundColor(Color.TRANSPARENT);

        container = new LinearLayout(context);
        container.setOrientation(VERTICAL);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        addView(container, params);
    }

    private void initPaint() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Labels are drawn horizontally centered on the marker x, in white over the filled dot.
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * A null stop list is treated as empty. Calling again replaces all rows but keeps the current
     * expanded or collapsed state.
     */
    public void setData(Address start, Address end, List<Address> waypoints) {
        this.startAddress = start;
        this.endAddress = end;
        this.waypoints.clear();
        if (waypoints != null) {
            this.waypoints.addAll(waypoints);
        }
        refreshView();
    }

    public void setReachAddressClick(IReachAddressClick reachAddressClick) {
        this.reachAddressClick = reachAddressClick;
    }

    /**
     * Rebuilds every row from scratch in top-to-bottom order: start, optional stop block, end.
     * startView, endView and waypointsContainer are replaced, so positions are always measured on
     * the new views.
     */
    private void refreshView() {
        container.removeAllViews();

        startView = createAddressViewWithDetail(startAddress, startColor, "出发地");
        // Replaces the padding set in createAddressViewWithDetail, so the row's top padding
        // becomes 0; calculateLinePositions still adds this padding when finding the middle of the
        // first text line.
        startView.setPadding(itemPadding, 0, itemPadding, 0);

        LayoutParams startParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        // The start row's top, and with it the first dot, moves down by this margin.
        startParams.topMargin = dpToPx(10);
        startParams.leftMargin = dpToPx(6);
        container.addView(startView, startParams);

        // The stop block is built only for a non-empty list; otherwise waypointsContainer keeps
        // its previous value, which calculateLinePositions never reads because it returns first
        // when the list is empty.
        if (waypoints.size() > 0) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(VERTICAL);
            // Left padding of marginLeft keeps the rounded block clear of the marker column drawn
            // at marginLeft / 2.
            linearLayout.setPadding(marginLeft, dpToPx(9), 0, dpToPx(9));
            LayoutParams linearParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            linearParams.leftMargin = dpToPx(6);
            container.addView(linearLayout, linearParams);

            waypointsContainer = new LinearLayout(getContext());
            waypointsContainer.setOrientation(LinearLayout.VERTICAL);

            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#f3f5f8"));
            drawable.setCornerRadius(dpToPx(7));
            waypointsContainer.setBackgroundDrawable(drawable);
            linearLayout.addView(waypointsContainer, new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            ));

            // Collapsed with 4 stops gives min(4, 1) = 1 row; expanded gives all 4. An empty list
            // never reaches here.
            int displayCount = isExpanded ? waypoints.size() : Math.min(waypoints.size(), maxVisibleWaypoints);

            for (int i = 0; i < displayCount; i++) {
                Address waypoint = waypoints.get(i);

                // Only the first row becomes a toggle, and only when there are more stops than
                // maxVisibleWaypoints; with exactly one stop it falls through to a plain row.
                if (i == 0 && waypoints.size() > maxVisibleWaypoints && waypoints.size() > 1) {
                    LinearLayout firstWaypointLayout = new LinearLayout(getContext());
                    firstWaypointLayout.setOrientation(HORIZONTAL);
                    firstWaypointLayout.setPadding(dpToPx(9), dpToPx(9), itemPadding, dpToPx(9));
                    firstWaypointLayout.setGravity(Gravity.CENTER_VERTICAL);

                    TextView firstWaypointView = createSimpleAddressView(waypoint, waypointColor, "途经点" + (i + 1));
                    firstWaypointView.setPadding(0, 0, 0, 0);
                    firstWaypointView.setGravity(Gravity.LEFT);
                    firstWaypointView.setEllipsize(TextUtils.TruncateAt.END);

                    LinearLayout foldWayPoint = new LinearLayout(getContext());
                    foldWayPoint.setOrientation(LinearLayout.HORIZONTAL);
                    foldWayPoint.setGravity(Gravity.CENTER_VERTICAL);
                    foldWayPoint.setPadding(dpToPx(8), 0, 0, 0);
                    TextView fold = new TextView(getContext());
                    fold.setTextColor(foldTextColor);
                    fold.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    // The count shown is the full list size, not the number of rows currently
                    // displayed.
                    fold.setText(waypoints.size() + "个途经点");
                    fold.setPadding(0, 0, dpToPx(4), 0);
                    ImageView arrow = new ImageView(getContext());
                    // The arrow reflects the current state and is chosen during the rebuild, so
                    // the click handler never has to swap it.
                    if (isExpanded) {
                        arrow.setImageResource(R.drawable.arrow_up_1);
                    } else {
                        arrow.setImageResource(R.drawable.arrow_down_1);
                    }
                    arrow.setScaleType(ImageView.ScaleType.CENTER);
                    foldWayPoint.addView(fold);
                    foldWayPoint.addView(arrow);

                    // Zero width with weight 1 lets the stop text take the remaining width and
                    // ellipsize, while the toggle keeps its natural size at the right.
                    firstWaypointLayout.addView(firstWaypointView, new LayoutParams(
                            0,
                            LayoutParams.WRAP_CONTENT,
                            1.0f
                    ));
                    firstWaypointLayout.addView(foldWayPoint, new LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                    ));

                    firstWaypointLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the state and rebuilds every row; the layout pass that follows
                            // posts fresh marker positions.
                            isExpanded = !isExpanded;
                            refreshView();
                        }
                    });

                    // Each row added to waypointsContainer becomes one entry in waypointYs, so
                    // collapsed mode yields one marker and expanded mode yields one per stop.
                    waypointsContainer.addView(firstWaypointLayout, new LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                    ));
                } else {
                    // Rows after the first, or the single row when the list holds one stop.
                    TextView waypointView = createSimpleAddressView(waypoint, waypointColor, "途经点" + (i + 1));
                    waypointView.setPadding(dpToPx(9), dpToPx(9), itemPadding, dpToPx(9));
                    waypointsContainer.addView(waypointView, new LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                    ));
                }
            }
        }

        endView = createAddressViewWithDetail(endAddress, endColor, "目的地");
        endView.setPadding(itemPadding, 0, itemPadding, 0);
        // Only the end row drives the callback; with no listener set, taps are ignored.
        endView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reachAddressClick != null) {
                    reachAddressClick.onReachAddressClick();
                }
            }
        });

        LayoutParams endParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        // Without a stop block the end row gets the same 10 dp gap the start row has; with stops,
        // the block's own vertical padding spaces them.
        if (waypoints.size() == 0) {
            endParams.topMargin = dpToPx(10);
        }
        endParams.leftMargin = dpToPx(6);
        container.addView(endView, endParams);
        // requestLayout leads to onLayout, which is where marker positions are recomputed.
        requestLayout();
        invalidate();
    }

    /**
     * Builds a vertical item: a single-line main address, plus a detail line only when
     * detailAddress is non-empty. A null address or empty text shows an empty main line, so the
     * row still has height for its marker.
     */
    private View createAddressViewWithDetail(Address address, int color, String defaultTag) {
        LinearLayout itemLayout = new LinearLayout(getContext());
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setPadding(marginLeft, itemPadding, itemPadding, itemPadding);

        TextView addressText = new TextView(getContext());
        addressText.setTextColor(textColor);
        addressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        addressText.setGravity(Gravity.LEFT);
        addressText.setSingleLine(true);
        addressText.setEllipsize(TextUtils.TruncateAt.END);
        String addr = (address != null && !TextUtils.isEmpty(address.address)) ? address.address : "";
        addressText.setText(addr);
        LayoutParams textParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        itemLayout.addView(addressText, textParams);

        if (address != null && !TextUtils.isEmpty(address.detailAddress)) {
            TextView detailText = new TextView(getContext());
            detailText.setTextColor(detailTextColor);
            detailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, detailTextSize);
            detailText.setGravity(Gravity.LEFT);
            detailText.setSingleLine(true);
            detailText.setEllipsize(TextUtils.TruncateAt.END);
            detailText.setText(address.detailAddress);
            LayoutParams detailParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            detailParams.topMargin = dpToPx(4);
            itemLayout.addView(detailText, detailParams);
        }

        return itemLayout;
    }

    /**
     * Single-line stop row in the stop text color; both callers in refreshView override the
     * padding set here.
     */
    private TextView createSimpleAddressView(Address address, int color, String defaultTag) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(waypointTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        textView.setPadding(marginLeft, itemPadding, itemPadding, itemPadding);

        textView.setGravity(Gravity.LEFT);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        String addr = (address != null && !TextUtils.isEmpty(address.address)) ? address.address : "";
        textView.setText(addr);

        return textView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Child positions are final only after super.onLayout, and posting defers the measuring until
     * this pass ends. invalidate only redraws and requests no layout, so this does not loop.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        post(new Runnable() {
            @Override
            public void run() {
                calculateLinePositions();
                invalidate();
            }
        });
    }

    /**
     * All Y values are in this view's coordinates, built from container's top plus each child's
     * top. For example, container top 0, start row top 20 px (10 dp at density 2), padding 0 and a
     * 40 px first text line give startView_Y = 0 + 20 + 0 + 20 = 40.
     */
    private void calculateLinePositions() {
        // 计算起点、终点及各途经点的Y坐标
        waypointYs.clear();

        if (startView != null && endView != null) {
            int base = container.getTop();

            // The middle of the first child, the main address line, is used rather than the whole
            // row, so the dot aligns with the address even when a detail line makes the row
            // taller.
            if (startView instanceof LinearLayout) {
                LinearLayout startLayout = (LinearLayout) startView;
                if (startLayout.getChildCount() > 0) {
                    View firstChild = startLayout.getChildAt(0);
                    int startMiddleY = startView.getTop() + startLayout.getPaddingTop() + base + firstChild.getHeight() / 2;
                    startView_Y = startMiddleY;
                }
            } else {
                startView_Y = startView.getTop() + base + startView.getHeight() / 2;
            }

            // 计算终点Y坐标
            if (endView instanceof LinearLayout) {
                LinearLayout endLayout = (LinearLayout) endView;
                if (endLayout.getChildCount() > 0) {
                    View firstChild = endLayout.getChildAt(0);
                    int endMiddleY = base + endView.getTop() + endLayout.getPaddingTop() + firstChild.getHeight() / 2;
                    endView_Y = endMiddleY;
                }
            } else {
                endView_Y = base + endView.getTop() + endView.getHeight() / 2;
            }
        }

        // With no stops, drawLines links start directly to end.
        if (waypoints.size() <= 0) {
            return;
        }

        // Stop rows sit two levels below container (padded wrapper, then waypointsContainer), so
        // each row's Y needs the tops of all three added to its own top.
        if (waypointsContainer == null || !(waypointsContainer.getParent() instanceof View)) {
            return;
        }

        View ly = (View) waypointsContainer.getParent();
        // For example, tops of 0, 120 and 18 px give waypointsTop 138; a row at top 0 with height
        // 60 then has its middle at 168.
        int waypointsTop = container.getTop() + ly.getTop() + waypointsContainer.getTop();

        int waypointCount = waypointsContainer.getChildCount();

        for (int i = 0; i < waypointCount; i++) {
            View waypointView = waypointsContainer.getChildAt(i);
            if (waypointView == null) continue;

            // Uses the whole row's middle; the first row's text and toggle are centered
            // vertically, so the dot lines up with them.
            int waypointMiddleY = waypointsTop + waypointView.getTop() + waypointView.getHeight() / 2;
            waypointYs.add(waypointMiddleY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is drawn first and children are drawn after onDraw, so rows sit over the
        // lines; lines go before circles so the dots cover the segment ends.
        drawLines(canvas);
        drawCircles(canvas);
    }

    /**
     * Draws segments from start to the first stop, between consecutive stops, and from the last
     * stop to the end, all at x = marginLeft / 2; with no stops, a single start-to-end segment.
     */
    private void drawLines(Canvas canvas) {
        if (startView == null || endView == null) return;

        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
        // The default marginLeft of 13 dp is 26 px at density 2, putting the column at x = 13.
        int lineX = marginLeft / 2;

        if (waypointYs.size() > 0) {
            canvas.drawLine(lineX, startView_Y, lineX, waypointYs.get(0), linePaint);
            for (int i = 0; i < waypointYs.size() - 1; i++) {
                float waypointStartY = waypointYs.get(i);
                float waypointEndY = waypointYs.get(i + 1);
                canvas.drawLine(lineX, waypointStartY, lineX, waypointEndY, linePaint);
            }
            float lastWaypointY = waypointYs.get(waypointYs.size() - 1);
            canvas.drawLine(lineX, lastWaypointY, lineX, endView_Y, linePaint);
        } else {
            // 没有途经点：只画起点到终点的直线
            canvas.drawLine(lineX, startView_Y, lineX, endView_Y, linePaint);
        }
    }

    /**
     * The start dot, the first stop dot and the end dot use circleRadius and carry a one-character
     * label; later stop dots are smaller, 3 dp, and unlabeled.
     */
    private void drawCircles(Canvas canvas) {
        if (startView == null || endView == null) return;

        int lineX = marginLeft / 2;

        // 绘制起点
        circlePaint.setColor(startColor);
        canvas.drawCircle(lineX, startView_Y, circleRadius, circlePaint);
        // ascent is negative, so half of descent + ascent is an upward offset; subtracting it puts
        // the glyph's vertical center on the dot. With ascent -20 and descent 5 the offset is -7.5
        // and the baseline goes to y + 7.5.
        textPaint.setTextSize(labelTextSize);
        final float textHeight = (textPaint.descent() + textPaint.ascent()) / 2f;
        float textY = startView_Y - textHeight;
        canvas.drawText("起", lineX, textY, textPaint);

        if (waypointYs.size() > 0) {
            circlePaint.setColor(waypointColor);
            // This local exists only inside this block and shadows the field, so the first stop
            // reads this.circleRadius explicitly to match the start dot.
            int circleRadius = dpToPx(3);
            for (int i = 0; i < waypointYs.size(); i++) {
                float waypointY = waypointYs.get(i);
                if (i == 0) {
                    canvas.drawCircle(lineX, waypointY, this.circleRadius, circlePaint);
                    final float textHeight1 = (textPaint.descent() + textPaint.ascent()) / 2f;
                    float textY1 = waypointY - textHeight1;
                    canvas.drawText("途", lineX, textY1, textPaint);
                } else {
                    canvas.drawCircle(lineX, waypointY, circleRadius, circlePaint);
                }
            }
        }

        // 绘制终点
        circlePaint.setColor(endColor);
        // Outside the stop block the local is out of scope, so this name refers to the field again
        // and the end dot matches the start dot's size.
        canvas.drawCircle(lineX, endView_Y, circleRadius, circlePaint);
        final float textHeight1 = (textPaint.descent() + textPaint.ascent()) / 2f;
        float textY1 = endView_Y - textHeight1;
        canvas.drawText("终", lineX, textY1, textPaint);
    }

    /**
     * Truncates toward zero: 13 dp at density 1.5 is 19.5, giving 19 px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }

    /**
     * Value holder with public fields; the layout shows address as the main line of every row and,
     * on the start and end rows only, detailAddress as a second line.
     */
    public static class Address {
        public String address;
        public String detailAddress;
        public double latitude;
        public double longitude;
        public int type;

        /**
         * Fields not passed keep their defaults: null detail, 0.0 coordinates, type 0.
         */
        public Address(String address) {
            this.address = address;
        }

        public Address(String address, String detailAddress) {
            this.address = address;
            this.detailAddress = detailAddress;
        }

        public Address(String address, double latitude, double longitude) {
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public Address(String address, String detailAddress, double latitude, double longitude) {
            this.address = address;
            this.detailAddress = detailAddress;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * Called when the end row is tapped; registered through setReachAddressClick.
     */
    public interface IReachAddressClick {
        void onReachAddressClick();
    }
}
