/*
 * Shows vehicle type entries grouped under initials in a list whose current group title stays
 * pinned at the top. getCount comes from cityList, while every row is found by turning its flat
 * position into a section with a binary search of initialPositionList, then into an offset within
 * that section's list in map, keyed by initialList. getView, getItem and the pinned-header
 * callbacks all share this lookup, so the four collections must agree with each other. onScroll
 * passes the first visible position to PinnedHeaderListView, and getPinnedHeaderState and
 * configurePinnedHeader implement that view's header adapter interface.
 */
package cn.alrolix.driver.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.alrolix.driver.user.bean.VehicleTypeBean;
import cn.alrolix.driver.zdd.view.PinnedHeaderListView;
import cn.alrolix.wyc.driver.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SelectVehicleTypeAdapter extends BaseAdapter implements SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {

    private LayoutInflater inflater;
    /**
     * Supplies only the row count; row contents come from map, so this size must equal the total
     * of all group lists or the lookups index past a group's end.
     */
    private List<VehicleTypeBean.VehiclebrandTypeListBean.ListBean> cityList = null;
    private Context context;
    /**
     * Group keys in display order; index i here is section i throughout the adapter, and
     * getSections returns these strings as the section objects.
     */
    private List<String> initialList;
    /**
     * Flat position of each section's first row, in the same order as initialList and ascending,
     * because getSectionForPosition binary-searches it. Groups of 3, 4 and 2 rows give 0, 3, 7.
     */
    private List<Integer> initialPositionList;
    /**
     * Rows of each group keyed by its entry in initialList; a key missing here makes the lookups
     * in getItem and getView fail.
     */
    private Map<String, List<VehicleTypeBean.VehiclebrandTypeListBean.ListBean>> map;

    public SelectVehicleTypeAdapter(Context context,
                                    List<VehicleTypeBean.VehiclebrandTypeListBean.ListBean> cityList,
                                    Map<String, List<VehicleTypeBean.VehiclebrandTypeListBean.ListBean>> map,
                                    List<String> initialList,
                                    List<Integer> initialPositionList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.cityList = cityList;
        this.map = map;
        this.initialList = initialList;
        this.initialPositionList = initialPositionList;

    }

    /*
     * 设置数据
     */
    public void setData(List<VehicleTypeBean.VehiclebrandTypeListBean.ListBean> cityList,
                        Map<String, List<VehicleTypeBean.VehiclebrandTypeListBean.ListBean>> map,
                        List<String> initialList,
                        List<Integer> initialPositionList) {
        // Only swaps the references; the new lists must keep the same consistency as those passed
        // to the constructor.
        this.cityList = cityList;
        this.map = map;
        this.initialList = initialList;
        this.initialPositionList = initialPositionList;
    }


    public int getCount() {
        return this.cityList.size();
    }

    /**
     * Maps a flat position to its section and the offset inside it: with starts 0, 3, 7, position
     * 5 falls in section 1 and yields item 5 - 3 = 2 of that group's list.
     */
    public VehicleTypeBean.VehiclebrandTypeListBean.ListBean getItem(int position) {
        int section = getSectionForPosition(position);
        List<VehicleTypeBean.VehiclebrandTypeListBean.ListBean> cities = map.get(initialList.get(section));
        return cities.get(position - getPositionForSection(section));
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the row view and its holder when convertView is given, otherwise inflates
     * group_startcity_item and caches its views in the tag; each row gets its group title, shown
     * only on a section's first row, and the type name found by the same lookup as getItem.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        int section = getSectionForPosition(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.group_startcity_item, null);
            try {
                holder = new viewHolder();
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.group = (TextView) convertView.findViewById(R.id.group_title);
            holder.city = (TextView) convertView.findViewById(R.id.column_title);
            holder.alpha_line = convertView.findViewById(R.id.alpha_line);

            // Storing the holder on the view lets recycled rows skip the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }

        // 分组首项显示分组标题，其余项显示分隔线
        if (getPositionForSection(section) == position) {
            holder.group.setVisibility(View.VISIBLE);
            holder.alpha_line.setVisibility(View.GONE);
        } else {
            holder.group.setVisibility(View.GONE);
            holder.alpha_line.setVisibility(View.VISIBLE);
        }


        // Set whether or not the title is visible; visibility alone decides if it shows.
        holder.group.setText(initialList.get(section));
        holder.city.setVisibility(View.VISIBLE);

        final VehicleTypeBean.VehiclebrandTypeListBean.ListBean city = map.get(initialList.get(section))
                .get(position - getPositionForSection(section));


        holder.city.setText(city.getType_name());

        if (getPositionForSection(section) == position) {
            holder.alpha_line.setVisibility(View.GONE);
        } else {
            holder.alpha_line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public Object[] getSections() {
        // Returns the group keys in section order, which configurePinnedHeader casts back to
        // String.
        return initialList.toArray();
    }

    /*
     * 根据section(字母或汉字首字)得到第一个item在列表中的位置，如果section不存在则返回-1。
     */
    public int getPositionForSection(int section) {
        // One past the last section returns -1, which getPinnedHeaderState reads as no next
        // section.
        if (section < 0 || section >= initialPositionList.size()) {
            return -1;
        }
        return initialPositionList.get(section);
    }

    /*
     * 根据item的位置返回section，不存在返回-1。
     */
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }

        // Arrays.binarySearch returns the match index, or minus the insertion point minus one when
        // the position lies inside a group.
        int index = Arrays.binarySearch(initialPositionList.toArray(), position);

        // A miss maps to the section before the insertion point: with starts 0, 3, 7 and position
        // 5 the search returns -3, and 3 - 2 gives section 1; position 3 matches directly at index
        // 1.
        return index >= 0 ? index : (-index) - 2;
    }

    /*
     * 实现PinnedHeaderAdapter方法，返回0(隐藏)/1(显示)/2(被顶起)。
     */
    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0 || position >= getCount()) {
            return 0;
        }
        int section = getSectionForPosition(position);

        int nextSectionPosition = getPositionForSection(section + 1);
        // State 2 marks the last row of a section: with starts 0, 3, 7, position 6 returns 2,
        // while position 8 in the last section finds no next start and returns 1.
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    /*
     * 实现PinnedHeaderAdapter方法，配置pinnedheader。
     */
    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // The header shows the initial of the group containing the position, derived as for rows;
        // alpha is not used here.
        int section = getSectionForPosition(position);
        String title = (String) getSections()[section];
        TextView textView = (TextView) header.findViewById(R.id.group_title);
        textView.setText(title);
    }


    /**
     * Caches the title, name and separator views of one inflated row.
     */
    private class viewHolder {
        TextView group, city;
        View alpha_line;
    }

    /*
     * 实现AbsListView.OnScrollListener中的方法
     */

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Runs only when this adapter is registered as the list's scroll listener, and then on every
     * scroll, so the header follows the first visible row.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // 如果是pinnedHeaderListView调用configureHeaderView()方法。
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view)
                    .configureHeaderView(firstVisibleItem);
        }
    }
}
