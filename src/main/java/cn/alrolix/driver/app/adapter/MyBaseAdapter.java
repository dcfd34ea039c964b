package cn.alrolix.driver.app.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import com.ta.annotation.TAInject;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 基类adapter 注解viewholder
 *
 */
public abstract class MyBaseAdapter<V, E> extends BaseAdapter {
    protected Context context;// 上下文对象
    private int layout;// 布局文件
    private Class<V> viewHolder;
    private List<E> data;
    private View.OnClickListener listener;

    public MyBaseAdapter(Context context, int layout, List<E> data, Class<V> viewHolder, View.OnClickListener listener) {
        this.context = context;
        this.data = data;
        this.viewHolder = viewHolder;
        this.layout = layout;
        this.listener = listener;
    }

    /**
     * Clears the list in place, so any caller holding the same List sees it emptied. It does not
     * call notifyDataSetChanged.
     */
    public void setclear() {
        if (data != null) {
            data.clear();
        }
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public E getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so stable ids cannot be used with this adapter.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        V viewHolder = null;
        // A holder is built once per inflated row and stored in the tag, so recycled rows skip the
        // reflection lookup.
        if (convertView == null) {
            try {
                // If instantiation fails, the holder stays null and the field lookup and
                // setItemView then work with a null holder.
                viewHolder = this.viewHolder.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Inflating with a null parent means layout params from the row's root element are
            // ignored.
            convertView = LayoutInflater.from(context).inflate(layout, null);
            findViewById(convertView, viewHolder);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (V) convertView.getTag();
        }
        setItemView(viewHolder, getItem(position), position);
        return convertView;
    }

    /**
     * 按字段名查找控件并赋值给 holder 的同名字段
     *
     * @param v
     */
    public void findViewById(View v, V holder) {
        // Uses the adapter's holder class, not holder.getClass(), so fields inherited from a
        // superclass are not bound.
        Field[] fields = viewHolder.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                String name = field.getName();
                View view = v.findViewById(getRIdValue(name));
                if (view == null) {
                    // A missing view only prints this exception, and the field stays null.
                    throw new RuntimeException("没有找到view:" + name);
                }
                field.set(holder, view);
                // Only fields annotated with TAInject get the shared click listener. They are made
                // non-focusable so the list row itself can still be clicked.
                if (field.isAnnotationPresent(TAInject.class)) {
                    view.setOnClickListener(listener);
                    view.setFocusable(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据name 拿到 R.id的值
     *
     * @param name
     * @return
     */
    private int getRIdValue(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * 字符串资源中有占位符,所以需要替换
     *
     * @param id    string的id
     * @param value 需要替换的值
     * @return 最新的字符串
     */
    protected String formatValue(int id, String value) {
        // The string resource must contain a placeholder such as %s for the value.
        return String.format(context.getString(id), value);
    }

    /**
     * 获取图片大小的比例
     *
     * @return 图片比例
     */
    protected float getScale() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float density = dm.density;// 屏幕密度比例（0.75/1.0/1.5/2.0）
        int density1 = dm.densityDpi;// 屏幕密度DPI（120/160/240/320）
        // Divides by density twice. E.g. width 1080, density 3.0 gives 1080 / 3 / 320 / 3 = 0.375.
        return width / density / 320.0F / density;
    }

    /**
     * 设置基本属性
     *
     * @param holder
     * @param model
     * @param positon
     */
    protected abstract void setItemView(V holder, E model, int positon);

    /**
     * 更新数据源
     *
     * @param list
     */
    public void setData(List<E> list) {
        // Replaces the list reference instead of copying it, so later changes to the caller's list
        // show up on the next redraw.
        this.data = list;
        notifyDataSetChanged();
    }
}
