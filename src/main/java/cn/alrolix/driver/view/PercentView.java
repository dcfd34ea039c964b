/*
 * Draws a square countdown dial: a status-dependent background image (or a gradient disc if none
 * is set), a full coloured ring, a white progress arc growing clockwise from the top, and centred
 * text. onMeasure sizes the square and rebuilds the bitmap, gradient and rectangles for the
 * current status. onDraw advances the shared degree counter by one per frame and schedules the
 * next frame until it reaches 360, then notifies the completion listener. Clicks pause and resume
 * the sweep or restart a finished one, and setStatus resets progress and forces a new layout so
 * the visuals follow the new status.
 */
package cn.alrolix.driver.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.wyc.driver.R;

public class PercentView extends View implements View.OnClickListener {

	/**
	 * Both ring widths are replaced in init with 4dp and 5dp, so the progress arc is drawn wider
	 * than the base ring.
	 */
	private int mDefaultRingPaintWidth = 8;
	private int mRingPaintWidth = 10;

	/**
	 * All are set in onMeasure; width and height end up equal, and the radii are derived from
	 * them.
	 */
	private int width, height, innerRadius, outerRadius, centerX, centerY;

	private Paint mArcPaint, mTextPaint, mBitPaint,mRoundPaint;              // 画笔

	private SweepGradient mSweepGradient;

	private RectF rectF;

	private String text = "";

	/**
	 * When true, onDraw stops scheduling frames, which freezes the arc until the next click.
	 */
	private boolean isPause = false;
	/**
	 * Countdown length in seconds, used for the grab-state frame delay and label; setTime keeps it
	 * above zero.
	 */
	private int time=60;

	/**
	 * mSrcRect covers the whole bitmap, mDestRect the inner disc, and rect holds the bounds of the
	 * current text for centring.
	 */
	private Rect mSrcRect, mDestRect,rect;

	private Bitmap mBitmap;

	// 渐变色分段数组
	private float[] point = new float[]{0f, 0.25f, 0.5f, 0.75f, 1f};// 渐变
	/**
	 * Each array repeats one colour at all five stops, so the ring and fallback disc render as a
	 * single flat colour.
	 */
	private int[] now_colors = new int[]{Color.parseColor("#ff8001"), Color.parseColor("#ff8001"), Color.parseColor("#ff8001"), Color.parseColor("#ff8001"), Color.parseColor("#ff8001")};;  // 马上出发颜色数组
	private int[] appoint_colors = new int[]{Color.parseColor("#3e9aef"), Color.parseColor("#3e9aef"), Color.parseColor("#3e9aef"), Color.parseColor("#3e9aef"), Color.parseColor("#3e9aef")};;               // 预约订单颜色数组
	private int[] grab_colors = new int[]{Color.parseColor("#b8b8b8"), Color.parseColor("#b8b8b8"), Color.parseColor("#b8b8b8"), Color.parseColor("#b8b8b8"), Color.parseColor("#b8b8b8")};;                // 抢单颜色数组

	/**
	 * APPOINT and APPOINT_GRAB share one palette, ERROR and GRAB_ORDER another, and NOW and
	 * NOW_GRAB fall to the default; getResId pairs the background images the same way.
	 */
	private int[] getColors(Status status){
		switch (status) {
			case APPOINT:
			case APPOINT_GRAB:
				return appoint_colors;
			case ERROR:
			case GRAB_ORDER:
				return grab_colors;
			default:
				return now_colors;
		}
	}

	private int getResId(Status status){
		switch (status) {
			case APPOINT:
			case APPOINT_GRAB:
				return R.drawable.icon_appoint_order_bg;
			case ERROR:
			case GRAB_ORDER:
				return R.drawable.icon_grab_order_bg;
			default:
				return R.drawable.icon_now_order_bg;
		}
	}

	int degree =0;
	private Status status = Status.NOW;

	// 六种status
	public enum Status {
		NOW,
		NOW_GRAB,
		APPOINT,
		APPOINT_GRAB,
		GRAB_ORDER,
		ERROR
	}

	public PercentView(Context context) {
		this(context, null);
	}

	public PercentView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public PercentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		//扩充画笔消除锯齿功能
		init(context);
	}

	/**
	 * Ring widths are converted to pixels here; mArcPaint uses stroke style so drawArc produces
	 * outlines rather than filled sectors.
	 */
	private void init(Context context) {
		setOnClickListener(this);
		mDefaultRingPaintWidth = DensityUtil.dp2px(4);
		mRingPaintWidth = DensityUtil.dp2px(5);

		mRoundPaint = new Paint();

		mRoundPaint.setAntiAlias(true);
		mRoundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mRoundPaint.setDither(true);
		mRoundPaint.setStrokeJoin(Paint.Join.ROUND);

		mArcPaint = new Paint();
		mArcPaint.setAntiAlias(true);
		mArcPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mArcPaint.setDither(true);
		mArcPaint.setStrokeWidth(mDefaultRingPaintWidth);
		mArcPaint.setStyle(Paint.Style.STROKE);

		mTextPaint = new Paint();
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setTextSize(DensityUtil.sp2px(16));


		rect = new Rect();

		mBitPaint = new Paint();
		mBitPaint = new Paint();
		mBitPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mBitPaint.setFilterBitmap(true);
		mBitPaint.setDither(true);

	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = measureWidth(widthMeasureSpec);
		height = measureHeight(heightMeasureSpec);
		// Takes the smaller side so the dial is square; e.g. an exact 300×400 spec gives a 300
		// square centred at (150,150).
		height = width = Math.min(width, height);
		centerX = centerY = width / 2;
		// The ring sits 12dp inside the edge, and the image disc a further 10dp inside the ring.
		outerRadius = (width / 2)- DensityUtil.dp2px(12);

		setMeasuredDimension(width, height);

		// Decoded on every measure so that a status change followed by requestLayout picks the
		// matching image.
		mBitmap = BitmapFactory.decodeResource(getResources(), getResId(status));

		innerRadius = outerRadius - DensityUtil.dp2px(10);
		mSweepGradient = new SweepGradient(centerX, centerY-innerRadius, getColors(status), point);
		mRoundPaint.setShader(mSweepGradient);
		rectF = new RectF(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);

		mArcPaint.setShader(mSweepGradient);

		mSrcRect = new Rect();
		mSrcRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());

		mDestRect = new Rect();
		mDestRect.set(centerX - innerRadius,
				centerY - innerRadius,
				centerX + innerRadius,
				centerY + innerRadius);

	}

	/**
	 * EXACTLY uses the given size, AT_MOST caps it at 160dp, and UNSPECIFIED yields 0.
	 */
	private int measureHeight(int measureSpec) {
		int result = 0;
		int mode = MeasureSpec.getMode(measureSpec);
		int val = MeasureSpec.getSize(measureSpec);
		if (mode == MeasureSpec.EXACTLY) {
			result = val;
		} else if (mode == MeasureSpec.AT_MOST) {
			result = Math.min(DensityUtil.dp2px(160), val);
		}
		return result;
	}

	private int measureWidth(int measureSpec) {
		int result = 0;
		int mode = MeasureSpec.getMode(measureSpec);
		int val = MeasureSpec.getSize(measureSpec);
		if (mode == MeasureSpec.EXACTLY) {
			result = val;
		} else if (mode == MeasureSpec.AT_MOST) {
			result = Math.min(DensityUtil.dp2px(160), val);
		}
		return result;
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Falls back to a gradient-filled circle of the inner radius when no bitmap is set.
		if (null != mBitmap) {
			canvas.drawBitmap(mBitmap, mSrcRect, mDestRect, mBitPaint);
		} else {
			canvas.drawCircle(centerX, centerY, innerRadius, mRoundPaint);
		}
		drawDefaultRing(canvas, rectF, mArcPaint);
		drawRing(canvas, rectF, mArcPaint);

		// Text bounds are relative to the baseline origin, so subtracting their centre from the
		// view centre puts the middle of the text on the middle of the dial.
		canvas.drawText(text,centerX-rect.centerX(),centerY-rect.centerY(),mTextPaint);

		// No further frame is scheduled once the sweep is complete, while paused, or in ERROR, so
		// the last frame stays on screen.
		if (degree >= 360 || isPause || Status.ERROR.equals(status)) {

		} else {
			// NOW and APPOINT wait 16ms per degree; the grab states wait 100/tick ms, i.e.
			// time*100/60: 100ms when time is 60, 50ms when it is 30.
			double tick = 60.0/time;
			long delay = (status.equals(Status.APPOINT)||status.equals(Status.NOW))?16L:(int)(100/tick);
			postInvalidateDelayed(delay);

			degree++;
			// Labels refresh every six degrees; NOW/APPOINT count from 10 down to 0 (degree 360
			// gives 10-10), while grab states show time minus degree/(tick*6), e.g. time 30 at
			// degree 180: tick 2, 30-15=15.
			if(degree%6==0){
				switch (status) {
					case NOW:
					case APPOINT:
						setText("确认"+(10-degree/36)+"秒");
					break;
					case NOW_GRAB:
					case APPOINT_GRAB:
						setText("抢单"+(time-(int)(degree/(tick*6)))+"秒");
					break;
					case GRAB_ORDER:
						setText("抢单中");
					break;
				}
			}
			// degree was just incremented, so this fires once, on the frame that reaches 360.
			if (degree==360&&null!=onCompletedListener)
				onCompletedListener.onClick();
		}
	}

	private void drawDefaultRing(Canvas canvas, RectF rect, Paint mPaint) {
		// A start and sweep of 360 draw the full base ring.
		canvas.drawArc(rect, 360, 360, false, mPaint);
	}

	/**
	 * Rotates by -90 so angle 0 is at twelve o'clock; shares mArcPaint with drawDefaultRing, so
	 * the shader and base width are restored afterwards or the next base ring would draw white and
	 * wide.
	 */
	private void drawRing(Canvas canvas, RectF rect, Paint mPaint) {
		canvas.save();
		canvas.rotate(-90, centerX, centerY);
		mPaint.setShader(null);
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(mRingPaintWidth);
		canvas.drawArc(rect, 0, degree, false, mPaint);
		mPaint.setStrokeWidth(mDefaultRingPaintWidth);
		mPaint.setShader(mSweepGradient);
		canvas.restore();
	}

	/**
	 * The redraw requested by invalidate runs later and so sees the toggled state; a finished
	 * sweep is restarted from zero and unpaused instead of being toggled.
	 */
	@Override
	public void onClick(View v) {
		invalidate();
		isPause = !isPause;

		if (degree == 360) {
			degree = 0;
			isPause = false;
		}

	}

	/**
	 * Non-positive values are ignored, which keeps 60.0/time finite in onDraw; the new value
	 * applies from the next label and frame.
	 */
	public void setTime(int time){
		if(time>0)
			this.time=time;
	}

	public void setText(String text){
		this.text=text;
		mTextPaint.getTextBounds(text, 0, text.length(), rect);
	}

	/**
	 * Setting the current status again changes nothing. ERROR keeps the current degree and text
	 * and halts progress; other statuses restart from zero with a full-time label. requestLayout
	 * reruns onMeasure so the bitmap and gradient colours switch.
	 */
	public void setStatus(Status status){
		if(status.equals(this.status))
			return ;
		this.status = status;
		if(!status.equals(Status.ERROR))
			degree = 0;
		switch (status) {
			case NOW:
			case APPOINT:
				setText("确认"+time+"秒");
			break;
			case NOW_GRAB:
			case APPOINT_GRAB:
				setText("抢单"+time+"秒");
			break;
			case GRAB_ORDER:
				setText("抢单中");
			break;
		}
		invalidate();
		requestLayout();
	}

	public Status getStatus(){
		return status;
	}

	private PercentView.onCompletedListener onCompletedListener;

	public void setOnCompletedListener(PercentView.onCompletedListener lsn){
		onCompletedListener = lsn;
	}

	/**
	 * Called from onDraw when the arc completes a full circle.
	 */
	public interface onCompletedListener{
		void onClick();
	}

}
