package cn.alrolix.driver.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import cn.alrolix.driver.app.view.nav.SegmentControl;
import cn.alrolix.driver.app.view.pickerview.NumericWheelAdapter;
import cn.alrolix.driver.app.view.pickerview.WheelView;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.user.update.BaseDialogFragment;
import cn.alrolix.driver.view.imageview.CircleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shared widgets as a user drives them: pick an entry of the title-bar menu, turn the date wheel,
 * slide the "slide to confirm" bar to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class AppViewsTest {

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void dropPopMenuReportsTheChosenEntry() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(100, 60));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        final MenuItem[] chosen = new MenuItem[1];
        DropPopMenu menu = new DropPopMenu(activity);
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(1, 0, "联系客服"));
        items.add(new MenuItem(2, 0, "司机报备"));
        menu.setMenuList(items);
        menu.setIsShowIcon(true);
        menu.setOnShowAlpha(0.7f);
        menu.setOffY(-25);
        menu.setOnItemClickListener((parent, view, position, id, menuItem) -> chosen[0] = menuItem);
        menu.show(anchor);
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        assertEquals(0.7f, activity.getWindow().getAttributes().alpha, 0.001f);
        ListView list = findList(popup.getContentView());
        assertEquals(2, list.getCount());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, chosen[0].getItemId());
        assertFalse(popup.isShowing());
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0.001f);
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void wheelSelectsTheRowDraggedToTheCentre() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        wheel.setAdapter(new NumericWheelAdapter(1, 12));
        wheel.setCyclic(false);
        wheel.setItemsVisible(7);
        wheel.setLabel("月");
        wheel.setCurrentItem(3);
        final int[] selected = {-1};
        wheel.setOnItemSelectedListener(index -> selected[0] = index);
        FrameLayout root = new FrameLayout(activity);
        root.addView(wheel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        float row = wheel.getHeight() / 7f;
        float y = wheel.getHeight() / 2f;
        touch(wheel, MotionEvent.ACTION_DOWN, 50, y);
        for (int i = 1; i <= 10; i++) {
            touch(wheel, MotionEvent.ACTION_MOVE, 50, y - row * 2 * i / 10f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        touch(wheel, MotionEvent.ACTION_UP, 50, y - row * 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(5, wheel.getCurrentItem());
        assertEquals(5, selected[0]);
        assertEquals(12, wheel.getAdapter().getItemsCount());
    }

    @Test
    public void slidingTheHandleToTheEndConfirms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SlideRightViewDragLayout bar = new SlideRightViewDragLayout(activity);
        final int[] released = {0};
        bar.setOnReleasedListener(() -> released[0]++);
        FrameLayout root = new FrameLayout(activity);
        root.addView(bar, new FrameLayout.LayoutParams(600, 120));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        // half way: springs back, nothing confirmed
        touch(bar, MotionEvent.ACTION_DOWN, 20, 60);
        touch(bar, MotionEvent.ACTION_MOVE, 200, 60);
        touch(bar, MotionEvent.ACTION_UP, 200, 60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, released[0]);

        // all the way: confirmed once
        touch(bar, MotionEvent.ACTION_DOWN, 20, 60);
        touch(bar, MotionEvent.ACTION_MOVE, 590, 60);
        touch(bar, MotionEvent.ACTION_UP, 590, 60);
        assertEquals(1, released[0]);

        // hidden handle: no sliding
        bar.setDragVisible(View.GONE);
        touch(bar, MotionEvent.ACTION_DOWN, 20, 60);
        touch(bar, MotionEvent.ACTION_MOVE, 590, 60);
        touch(bar, MotionEvent.ACTION_UP, 590, 60);
        assertEquals(1, released[0]);
    }

    @Test
    public void segmentControlSelectsTheTappedSegment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SegmentControl segment = new SegmentControl(activity);
        segment.setText(new String[]{"微信支付", "支付宝支付"});
        final int[] clicked = {-1};
        segment.setOnSegmentControlClickListener(index -> clicked[0] = index);
        activity.setContentView(segment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, segment.getSelectedIndex());
        segment.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
        assertEquals(1, segment.getSelectedIndex());
        assertEquals("支付宝支付", ((TextView) segment.getChildAt(1)).getText().toString());
    }

    @Test
    public void clearIconEmptiesTheFieldAndTellsTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClearEditText edit = new ClearEditText(activity);
        final int[] cleared = {0};
        edit.setOtherClickListener(() -> cleared[0]++);
        FrameLayout root = new FrameLayout(activity);
        root.addView(edit, new FrameLayout.LayoutParams(600, 120));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        edit.requestFocus();
        edit.setText("北京南站");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(edit.getCompoundDrawables()[2]);
        touch(edit, MotionEvent.ACTION_DOWN, 590, 60);
        touch(edit, MotionEvent.ACTION_UP, 590, 60);
        assertEquals("", edit.getText().toString());
        assertEquals(1, cleared[0]);
        edit.setText("x");
        edit.dismissClear();
        assertEquals(null, edit.getCompoundDrawables()[2]);
    }

    public static class SampleDialog extends BaseDialogFragment {
        TextView text;

        @Override
        public int getLayoutRes() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void bindView(View view) {
            text = (TextView) view;
            text.setText("发现新版本");
        }

        @Override
        protected boolean isCancel() {
            return false;
        }
    }

    @Test
    public void dialogFragmentShowsItsLayoutAndDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SampleDialog dialog = new SampleDialog();
        dialog.setLocal(BaseDialogFragment.Local.CENTER);
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("发现新版本", dialog.text.getText().toString());
        assertFalse(dialog.isCancelable());
        dialog.dismissDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void smallWidgetsDrawAndToggle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        CircleImageView head = new CircleImageView(activity);
        Bitmap red = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        head.setImageBitmap(red);
        root.addView(head, new LinearLayout.LayoutParams(100, 100));
        TagListView tags = new TagListView(activity);
        tags.setData(Arrays.asList("顺路", "", "可带宠物", "行李多"));
        root.addView(tags, new LinearLayout.LayoutParams(60, ViewGroup.LayoutParams.WRAP_CONTENT));
        UISwitchButton sw = new UISwitchButton(activity);
        root.addView(sw);
        StrokeTextView label = new StrokeTextView(activity);
        label.setText("北京南站");
        root.addView(label);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));

        assertEquals(3, tags.getChildCount());
        assertTrue(tags.getHeight() >= tags.getChildAt(0).getHeight());

        assertFalse(sw.isChecked());
        sw.performClick();
        assertTrue(sw.isChecked());
        assertTrue(label.getWidth() > 0);
    }

    @Test
    public void progressDialogWithoutAnActivityShowsNothing() {
        new cn.alrolix.driver.view.dialog.ProgressDialog(null).show("正在加载");
    }
}
