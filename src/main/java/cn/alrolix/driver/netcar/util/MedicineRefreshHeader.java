/*
 * Pull-to-refresh header for SmartRefreshLayout that draws a hand image while the user drags and a
 * looping head animation while refreshing. onMoving turns the drag offset into one of 47 hand
 * frames, with steps scaled to the 50dp minimum height. onStateChanged updates the label text, and
 * on Refreshing it swaps the hand for the head and starts the animation. onFinish stops the
 * animation and returns 100, the delay in milliseconds that the layout waits before closing the
 * header. The header translates with the content and does not react to horizontal drags.
 */
package cn.alrolix.driver.netcar.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.wyc.driver.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class MedicineRefreshHeader extends RelativeLayout implements RefreshHeader {

    /**
     * The header's minimum height in pixels, equal to 50dp; onMoving divides it into frame steps.
     */
    int minimumHeight = 0;

    public MedicineRefreshHeader(Context context) {
        super(context);
        initView(context, null, 0);
    }

    /**
     * Every constructor ends here. It sets a 50dp minimum height, inflates the layout centred in
     * this view, and keeps the image and text views for later state changes.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.setMinimumHeight(dp2px(context, 50));
        minimumHeight  = dp2px(context, 50);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        View view = View.inflate(context, R.layout.refresh_header, null);

        mIvHead = (ImageView) view.findViewById(R.id.iv_head);
        mIvHand = (ImageView) view.findViewById(R.id.iv_hand);
        tv_reminder = (TextView) view.findViewById(R.id.tv_reminder);
        mIvHead.setBackgroundResource(R.drawable.animation_refresh);
        // The cast needs animation_refresh to be an animation-list drawable, or it throws
        // ClassCastException while the view is being built.
        animaition = (AnimationDrawable) mIvHead.getBackground();
        // The head stays hidden until the Refreshing state shows it.
        mIvHead.setVisibility(GONE);
        addView(view, lp);
    }

    public MedicineRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public MedicineRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private TextView tv_reminder;

    private ImageView mIvHead;
    private ImageView mIvHand;
    AnimationDrawable animaition;

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Every drag step hides the head and shows the hand again, so a new pull after a refresh
        // goes back to the hand frames.
        mIvHead.setVisibility(GONE);
        mIvHand.setVisibility(VISIBLE);

        // One step is minimumHeight divided by 44. At density 2, 50dp is 100 px and a step is
        // about 2.27 px. An offset of 10 lies between 4 and 5 steps (9.09 to 11.36), so it picks
        // refresh_header5.
        float interval = minimumHeight / 44f;  // 以scrollView 上方提示部件的高度是50为标准。带移植其他项目要修改对应的图片


        // The ranges share their edges, and the first match wins: offset 0 gives frame 1, and an
        // offset exactly on k steps gives frame k. A negative offset, or one past 47 steps (about
        // 106.8 px in the example), matches nothing and leaves the last frame in place. Frames 45
        // to 47 appear only when the pull goes past the header's own height.
        if (offset >= 0 * interval && offset <= 1 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header1));
        } else if (offset >= 1 * interval && offset <= 2 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header2));
        } else if (offset >= 2 * interval && offset <= 3 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header3));
        } else if (offset >= 3 * interval && offset <= 4 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header4));
        } else if (offset >= 4 * interval && offset <= 5 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header5));
        } else if (offset >= 5 * interval && offset <= 6 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header6));
        } else if (offset >= 6 * interval && offset <= 7 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header7));
        } else if (offset >= 7 * interval && offset <= 8 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header8));
        } else if (offset >= 8 * interval && offset <= 9 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header9));
        } else if (offset >= 9 * interval && offset <= 10 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header10));
        } else if (offset >= 10 * interval && offset <= 11 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header11));
        } else if (offset >= 11 * interval && offset <= 12 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header12));
        }else if (offset >= 12 * interval && offset <= 13 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header13));
        }else if (offset >= 13 * interval && offset <= 14 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header14));
        } else if (offset >= 14 * interval && offset <= 15 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header15));
        } else if (offset >= 15 * interval && offset <= 16 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header16));
        } else if (offset >= 16 * interval && offset <= 17 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header17));
        } else if (offset >= 17 * interval && offset <= 18 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header18));
        } else if (offset >= 18 * interval && offset <= 19 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header19));
        } else if (offset >= 19 * interval && offset <= 20 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header20));
        } else if (offset >= 20 * interval && offset <= 21 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header21));
        } else if (offset >= 21 * interval && offset <= 22 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header22));
        } else if (offset >= 22 * interval && offset <= 23 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header23));
        }else if (offset >= 23 * interval && offset <= 24 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header24));
        } else if (offset >= 24 * interval && offset <= 25 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header25));
        } else if (offset >= 25 * interval && offset <= 26 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header26));
        } else if (offset >= 26 * interval && offset <= 27 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header27));
        } else if (offset >= 27 * interval && offset <= 28 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header28));
        } else if (offset >= 28 * interval && offset <= 29 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header29));
        }else if (offset >= 29 * interval && offset <= 30 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header30));
        } else if (offset >= 30 * interval && offset <= 31 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header31));
        } else if (offset >= 31 * interval && offset <= 32 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header32));
        } else if (offset >= 32 * interval && offset <= 33 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header33));
        } else if (offset >= 33 * interval && offset <= 34 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header34));
        } else if (offset >= 34 * interval && offset <= 35 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header35));
        } else if (offset >= 35 * interval && offset <= 36 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header36));
        }else if (offset >= 36 * interval && offset <= 37 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header37));
        } else if (offset >= 37 * interval && offset <= 38 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header38));
        } else if (offset >= 38 * interval && offset <= 39 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header39));
        } else if (offset >= 39 * interval && offset <= 40 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header40));
        } else if (offset >= 40 * interval && offset <= 41 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header41));
        } else if (offset >= 41 * interval && offset <= 42 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header42));
        } else if (offset >= 42 * interval && offset <= 43 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header43));
        } else if (offset >= 43 * interval && offset <= 44 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header44));
        } else if (offset >= 44 * interval && offset <= 45 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header45));
        } else if (offset >= 45 * interval && offset <= 46 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header46));
        }else if (offset >= 46 * interval && offset <= 47 * interval) {
            mIvHand.setBackground(this.getResources().getDrawable(R.drawable.refresh_header47));
        }

    }

    /**
     * Nothing happens on release; the animation starts in onStateChanged and onStartAnimator
     * instead.
     */
    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }


    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        // Loops the refresh animation until onFinish stops it.
        animaition.setOneShot(false);
        animaition.start();

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        animaition.stop();
        // The layout waits this many milliseconds after finishing before it closes the header.
        return 100;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // The colours passed in are ignored, and the background is always set to the fixed f6f6f6
        // colour resource.
        this.setBackgroundColor(this.getResources().getColor(R.color.f6f6f6));
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Reports that horizontal drag is not supported, and onHorizontalDrag does nothing anyway.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }


    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState,
                               RefreshState newState) {
        // Only the pull, refreshing and release states change the view; every other state leaves
        // it as it is.
        switch (newState) {
            //下拉中
            case PullDownToRefresh:
                tv_reminder.setText("下拉刷新");
                break;
            //刷新中
            case Refreshing:
                tv_reminder.setText("刷新中");
                // Swaps the hand for the head so the looping animation is the only image shown
                // while refreshing.
                this.mIvHead.setVisibility(View.VISIBLE);
                this.mIvHand.setVisibility(View.GONE);

                animaition.start();
                animaition.setOneShot(false);  // passed false to show animation infinitely
                break;
            //等待释放
            case ReleaseToRefresh:
                tv_reminder.setText("松开刷新");
                break;
            default:
                break;
        }
    }

    private int dp2px(Context context, float dp) {
        // The cast to int drops the fraction: 50dp at density 2.75 is 137.5 px, which becomes 137.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,context.getResources().getDisplayMetrics());
    }
}
