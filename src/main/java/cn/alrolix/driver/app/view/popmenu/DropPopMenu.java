package cn.alrolix.driver.app.view.popmenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.alrolix.wyc.driver.databinding.ItemDropPopMenuBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏右侧的下拉菜单：顶部一个指向锚点的小三角，下面是图标+文字的菜单列表。
 * 点击一项后回调 {@link OnItemClickListener} 并关闭菜单；显示时按 setOnShowAlpha 调暗所在页面。
 */
public class DropPopMenu {

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem);
    }

    private final Context context;
    private final PopupWindow popupWindow;
    private final TriangleView triangleView;
    private final LinearLayout contentLayout;
    private final ListView listView;
    private final MenuAdapter adapter = new MenuAdapter();
    private final List<MenuItem> menuList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private boolean isShowIcon = true;
    private float onShowAlpha = 1.0f;
    private int offY = 0;
    private int bgColor = Color.WHITE;

    public DropPopMenu(Context context) {
        this.context = context;
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        triangleView = new TriangleView(context);
        LinearLayout.LayoutParams triangleParams = new LinearLayout.LayoutParams(dp(14), dp(8));
        triangleParams.gravity = Gravity.END;
        triangleParams.rightMargin = dp(14);
        contentLayout.addView(triangleView, triangleParams);

        listView = new ListView(context);
        listView.setDivider(new ColorDrawable(0x33999999));
        listView.setDividerHeight(1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id, menuList.get(position));
                }
            }
        });
        contentLayout.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyBackground();

        popupWindow = new PopupWindow(contentLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    /** 三角和菜单背景的颜色 */
    public void setTriangleIndicatorViewColor(int color) {
        bgColor = color;
        applyBackground();
    }

    public void setIsShowIcon(boolean isShowIcon) {
        this.isShowIcon = isShowIcon;
        adapter.notifyDataSetChanged();
    }

    public void setMenuList(List<MenuItem> list) {
        menuList.clear();
        if (list != null) {
            menuList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOffY(int offY) {
        this.offY = offY;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** 菜单显示时页面的透明度，1 表示不调暗 */
    public void setOnShowAlpha(float alpha) {
        this.onShowAlpha = alpha;
    }

    public void show(View anchor) {
        if (anchor == null || menuList.isEmpty()) {
            return;
        }
        int width = measureWidth();
        popupWindow.setWidth(width);
        // 右对齐锚点，三角落在锚点下方
        int offX = anchor.getWidth() - width;
        popupWindow.showAsDropDown(anchor, offX, offY);
        setWindowAlpha(onShowAlpha);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private int measureWidth() {
        int max = dp(120);
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(spec, spec);
            max = Math.max(max, item.getMeasuredWidth());
        }
        return max;
    }

    private void applyBackground() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(dp(4));
        listView.setBackground(bg);
        triangleView.setColor(bgColor);
    }

    private void setWindowAlpha(float alpha) {
        Activity activity = findActivity(context);
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha < 1.0f) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private class MenuAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return menuList.size();
        }

        @Override
        public MenuItem getItem(int position) {
            return menuList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return menuList.get(position).getItemId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemDropPopMenuBinding binding;
            if (convertView == null) {
                binding = ItemDropPopMenuBinding.inflate(android.view.LayoutInflater.from(context), parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ItemDropPopMenuBinding) convertView.getTag();
            }
            MenuItem item = getItem(position);
            binding.tvText.setText(item.getItemText());
            if (isShowIcon && item.getItemResId() != 0) {
                binding.ivIcon.setVisibility(View.VISIBLE);
                binding.ivIcon.setImageResource(item.getItemResId());
            } else {
                binding.ivIcon.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /** 指向锚点的小三角 */
    private static class TriangleView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        TriangleView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
        }

        void setColor(int color) {
            paint.setColor(color);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth(), getHeight());
            path.lineTo(0, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
