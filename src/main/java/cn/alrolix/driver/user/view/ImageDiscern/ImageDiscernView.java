/*
 * Shows one photo slot. With no image it shows a labelled placeholder; with an image it loads the
 * URL through Glide and offers a close button and a tap-to-enlarge preview. Callers push state in
 * through setImageUrl and setCommments. Those two share the showComments, catchImageUrl and
 * firstErrorImage flags, so a comment stays visible only while the image it was attached to is
 * shown. Taps on the placeholder and the close button are forwarded to the ImageDiscernInterface
 * given to setCallBack. executeSchedule(true) followed by executeSchedule(false) drives a
 * width-animated progress bar over the slot.
 */
package cn.alrolix.driver.user.view.ImageDiscern;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.user.ui.IDCardInfoFragment;
import cn.alrolix.driver.user.util.PinchImageView;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;

public class ImageDiscernView extends RelativeLayout implements View.OnClickListener {
	private ImageView iv_photo;
	private LinearLayout ll_photo;
	private ImageView iv_close;
	private Context mContext;

	private RelativeLayout rl_schedule;
	private RelativeLayout rl_show_schedule;
	private TextView tv_showname;
	private TextView tv_comments;
	/**
	 * Comment text last passed to setCommments; getCommitStatus reports true only while this is
	 * empty per StringUtil.isEmpty.
	 */
	private String commments;
	private Drawable bgDrawable;
	private String showName;
	private ImageDiscernInterface discernInterface;
	private String imageUrl = "";
	/**
	 * When false, the close button stays hidden and taps on it are ignored.
	 */
	private boolean closeClick = true;
	
	/**
	 * True while a comment is displayed for the current image.
	 */
	private boolean showComments;
	/**
	 * URL that was shown when the comment was set; setImageUrl compares new URLs against it.
	 */
	private String catchImageUrl="";
	/**
	 * Marks that a comment is active, so that a different non-empty URL clears it.
	 */
	private boolean firstErrorImage=false;
	public ImageDiscernView(Context context) {
		this(context, null);
	}

	public ImageDiscernView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Inflates the layout into this view, then reads the label text and placeholder drawable from
	 * the ImageDiscern attributes. initView runs after that so it has both values to apply.
	 */
	public ImageDiscernView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.image_discern_view, this);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageDiscern);
		showName = typedArray.getString(R.styleable.ImageDiscern_idv_imageName);
		bgDrawable = typedArray.getDrawable(R.styleable.ImageDiscern_idv_imageSrc);
		typedArray.recycle();
		initView();
	}

	private void initView() {

		iv_photo = (ImageView) findViewById(R.id.iv_photo);
		ll_photo = (LinearLayout) findViewById(R.id.ll_photo);
		iv_close = (ImageView) findViewById(R.id.iv_close);
		rl_schedule = (RelativeLayout) findViewById(R.id.rl_schedule);
		rl_show_schedule = (RelativeLayout) findViewById(R.id.rl_show_schedule);
		tv_showname = (TextView) findViewById(R.id.tv_showname);
		tv_comments = (TextView) findViewById(R.id.tv_comments);

		iv_photo.setOnClickListener(this);
		iv_close.setOnClickListener(this);
		ll_photo.setOnClickListener(this);

		tv_showname.setText(showName);
		iv_photo.setImageDrawable(bgDrawable);
		// Comments start hidden and appear only through setCommments.
		tv_comments.setVisibility(GONE);
		showComments=false;

	}
	public ImageView getLoadImageView(){
		return iv_photo;
	}

	public void setCallBack(ImageDiscernInterface callBack) {
		this.discernInterface = callBack;
	}

	public void setImageUrl(String url){
		// A new non-empty URL that differs from the current one drops the comment set for the
		// previous image.
		if(firstErrorImage && !StringUtil.isEmpty(url)&&!url.equals(imageUrl)){
			setCommments("");
			firstErrorImage=false;
		}
		imageUrl=url;
		// Keeps the comment only if it belongs to this URL: after setImageUrl("a") and
		// setCommments("x"), catchImageUrl is "a", so setImageUrl("a") keeps it visible, while an
		// empty URL hides it.
		if(showComments && !StringUtil.isEmpty(url)){
			if(StringUtil.isEmpty(catchImageUrl)){
				catchImageUrl=url;
			}else{
				if(catchImageUrl.equals(url)){
					tv_comments.setVisibility(VISIBLE);
					showComments = true;
				}else{
					tv_comments.setVisibility(GONE);
					showComments = false;	
				}
			}
		}else{
			tv_comments.setVisibility(GONE);
			showComments = false;
		}
		// A set URL hides the placeholder and shows the close button only if it is enabled; an
		// empty URL brings back the placeholder drawable and hides the close button.
		if(!StringUtil.isEmpty(imageUrl)){
			ll_photo.setVisibility(GONE);
			if(closeClick){
				iv_close.setVisibility(VISIBLE);
			}else{
				iv_close.setVisibility(GONE);
			}
			Glide.with(mContext).load(url).into(iv_photo);
		}else {
			ll_photo.setVisibility(VISIBLE);
			iv_close.setVisibility(GONE);
			iv_photo.setImageDrawable(bgDrawable);
		}
	}

	


	/**
	 * Non-empty text is bound to the current image by copying imageUrl into catchImageUrl. Empty
	 * text hides the label and clears both flags but leaves catchImageUrl as it was.
	 */
	public void setCommments(String comment){
		commments = comment;
		if(StringUtil.isEmpty(comment)){
			tv_comments.setVisibility(GONE);
			showComments = false;
			firstErrorImage=false;
		}else{
			catchImageUrl=imageUrl;
			showComments = true;
			tv_comments.setText(commments);
			tv_comments.setVisibility(VISIBLE);
			firstErrorImage=true;
		}
	}

	/**
	 * Applies the flag to the close button immediately, whatever the image state; setImageUrl
	 * applies it again on its next call with a URL.
	 */
	public void setCloseEnabled(boolean enabled) {
		closeClick = enabled;
		if (closeClick) {
			iv_close.setVisibility(VISIBLE);
		} else {
			iv_close.setVisibility(GONE);
		}
	}

	/**
	 * True when no comment text is held, that is, when commments is empty per StringUtil.isEmpty.
	 */
	public boolean getCommitStatus(){
		if(StringUtil.isEmpty(commments)) {
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Clears the image and its comment before notifying the callback, so the listener sees
			// an empty slot.
			case R.id.iv_close:
				if(!closeClick){
					return;
				}
				setImageUrl("");
				setCommments("");
				firstErrorImage=false;
				if (discernInterface != null) {
					discernInterface.delteImage(this);
				}
				break;
			case R.id.ll_photo:
				if (discernInterface != null) {
					discernInterface.selectImage(this);
				}
				break;
			case R.id.iv_photo:
				// The preview opens only when an image URL is set.
				if(StringUtil.isEmpty(imageUrl)){return;}
				showImagePop(imageUrl);
				break;
		}
	}

	/**
	 * Call with true before false, because stopSchedule cancels animStart, which exists only after
	 * a start. Both paths use rl_schedule's current width, which is 0 before layout.
	 */
	public void executeSchedule(boolean isStart) {
		if (isStart) {
			rl_schedule.setVisibility(VISIBLE);

			startSchedule(rl_show_schedule, rl_schedule.getWidth());
		} else {
			stopSchedule(rl_show_schedule, rl_schedule.getWidth(), new IDCardInfoFragment.ShceduleInterface() {
				@Override
				public void doEnd() {
					// The placeholder returns only if no image arrived while the bar ran, since
					// startSchedule hid it.
					rl_schedule.setVisibility(GONE);
					if (StringUtil.isEmpty(imageUrl)) {
						ll_photo.setVisibility(VISIBLE);
					}

				}
			});

		}

	}
	/**
	 * Reused across runs; it is cancelled and stripped of listeners before each restart so
	 * listeners holding an earlier width stop firing.
	 */
	ValueAnimator animStart;
	/**
	 * Grows the inner bar from 0 to 90% of vvw over 2 seconds; with vvw 500 it ends at 450 px,
	 * leaving the rest for stopSchedule.
	 */
	private void startSchedule(final RelativeLayout view, final int vvw) {
		ll_photo.setVisibility(GONE);
		ViewGroup.LayoutParams mLayoutParams = view.getLayoutParams();
		mLayoutParams.width = 0;
		view.setLayoutParams(mLayoutParams);

		if (animStart == null) animStart = ValueAnimator.ofFloat(0, 0.9f);
		else animStart.cancel();
		animStart.removeAllUpdateListeners();
		animStart.setDuration(2000);
		animStart.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float v = (float) animation.getAnimatedValue();
				ViewGroup.LayoutParams lp = view.getLayoutParams();
				lp.width = (int) (vvw * v);
				view.setLayoutParams(lp);
			}
		});
		animStart.start();


	}

	ValueAnimator animEnd;
	/**
	 * Cancels the start animation and grows the bar from its current width to the full vvw over
	 * 500 ms, for example from 300 to 500 px with vvw 500. doEnd runs on the frame where the
	 * fraction reaches 1.
	 */
	private void stopSchedule(final RelativeLayout view, final int vvw, final IDCardInfoFragment.ShceduleInterface shceduleInterface) {
		animStart.cancel();
		ViewGroup.LayoutParams mLayoutParams = view.getLayoutParams();
		// Width frozen at the moment of cancel, used as the starting point of the finishing
		// animation.
		final int triW = mLayoutParams.width;
		view.setLayoutParams(mLayoutParams);
		if (animEnd == null) animEnd = ValueAnimator.ofFloat(0, 1f);
		else animEnd.cancel();
		animEnd.removeAllUpdateListeners();
		animEnd.setDuration(500);
		animEnd.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float v = (float) animation.getAnimatedValue();
				ViewGroup.LayoutParams lp = view.getLayoutParams();
				lp.width = triW + (int) ((vvw - triW) * v);
				view.setLayoutParams(lp);
				if (v >= 1) {
					shceduleInterface.doEnd();
				}
			}
		});
		animEnd.start();
	}
	/**
	 * 查看图片
	 */
	private void showImagePop(String imageUrl) {
		// Full-screen dialog holding a pinch-zoomable copy of the image; tapping the image
		// dismisses it.
		final Dialog dialog = new Dialog(getContext(), R.style.Dialog);
		dialog.show();
		View popView = LayoutInflater.from(getContext()).inflate(R.layout.activity_look_picture, null);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		int height = dm.heightPixels;
		PinchImageView mImageCover = (PinchImageView) popView.findViewById(R.id.look_picture_iv);
		Glide.with(getContext()).load(imageUrl).into(mImageCover);
		mImageCover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// Sizes the content to the screen's pixel width and height.
		dialog.setContentView(popView, new ViewGroup.LayoutParams(screenWidth, height));
	}
}
