/*
 * Shows cities grouped under initial-letter headings in a PinnedHeaderListView. It is backed by
 * four collections: a flat city list that gives the row count, a map from each initial to its
 * cities, the ordered initials, and the flat start position of each initial's group. A binary
 * search over the start positions maps each row to its section, and getItem and getView then index
 * into that section's map entry by the row's offset from the group start. The same lookup drives
 * the pinned header: onScroll asks the list to reconfigure it, and getPinnedHeaderState tells the
 * list whether the header is shown or pushed up by the next group. The collections must agree:
 * initialPositionList ascending and index-aligned with initialList, and cityList's size equal to
 * the sum of the group sizes.
 */
package cn.alrolix.driver.intercity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.alrolix.driver.intercity.bean.CityVO;
import cn.alrolix.driver.zdd.view.PinnedHeaderListView;
import cn.alrolix.wyc.driver.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * GroupCity adapter
 */
public class GroupCityAdapter extends BaseAdapter implements SectionIndexer,
        PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {
    private List<CityVO> cityList = null;
    private Map<String, List<CityVO>> map;
    private List<String> initialList;
    /**
     * Start position in the flat list of each section, in ascending order; for example, groups A
     * (3 cities) and B (2 cities) give [0, 3].
     */
    private List<Integer> initialPositionList;
    private LayoutInflater inflater;
    private Context context;

    public GroupCityAdapter(Context context, List<CityVO> cityList,
                            Map<String, List<CityVO>> map, List<String> initialList,
                            List<Integer> initialPositionList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.cityList = cityList;
        this.map = map;
        this.initialList = initialList;
        this.initialPositionList = initialPositionList;
    }

    /**
     * Swaps all four collections without notifying, so the caller has to call notifyDataSetChanged
     * afterwards for the list to redraw.
     */
    public void setData(List<CityVO> cityList,
                        Map<String, List<CityVO>> map, List<String> initialList,
                        List<Integer> initialPositionList) {
        this.cityList = cityList;
        this.map = map;
        this.initialList = initialList;
        this.initialPositionList = initialPositionList;
    }

    @Override
    public int getCount() {
        // The row count comes from cityList alone; map and initialPositionList are not checked
        // against it.
        int count = cityList.size();
        return count;
    }

    @Override
    public CityVO getItem(int position) {
        int section = getSectionForPosition(position);

        // A row's index within its group is its distance from the group start; with starts [0, 3],
        // position 4 is section 1, index 1, which is the second city under the second initial.
        return map.get(initialList.get(section)).get(
                position - getPositionForSection(section));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder holder = null;
        int section = getSectionForPosition(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.group_startcity_item, null);
            try {
                holder = new viewHolder();
            } catch (Exception v) {
                v.printStackTrace();
            }
            holder.group = (TextView) convertView.findViewById(R.id.group_title);
            holder.city = (TextView) convertView.findViewById(R.id.column_title);
            holder.alpha_line = (View) convertView.findViewById(R.id.alpha_line);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        int pos = getPositionForSection(section);

        // A row that starts its group shows the initial heading and hides the divider line; every
        // other row hides the heading and shows the divider.
        if (getPositionForSection(section) == position) {
            holder.group.setVisibility(View.VISIBLE);
            holder.alpha_line.setVisibility(View.GONE);
        } else {
            holder.group.setVisibility(View.GONE);
            holder.alpha_line.setVisibility(View.VISIBLE);
        }
        holder.group.setText(initialList.get(section));

        holder.city.setVisibility(View.VISIBLE);
        CityVO city = map.get(initialList.get(section)).get(position - getPositionForSection(section));
        holder.city.setText(city.getCityName());

        if (pos == position) {
            holder.alpha_line.setVisibility(View.GONE);
        } else {
            holder.alpha_line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public Object[] getSections() {
        // The section objects are the initials in order, and configurePinnedHeader casts them back
        // to String.
        return initialList.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        // An out-of-range section gives -1, which getPinnedHeaderState uses to detect that no next
        // section exists.
        if (section < 0 || section >= initialPositionList.size()) {
            return -1;
        }
        return initialPositionList.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Positions outside 0 to getCount() - 1 give -1.
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // An exact hit means the position starts a section. Otherwise binarySearch returns
        // -(insertion point) - 1, so -index - 2 is the section just before the insertion point.
        // With starts [0, 3], position 4 gives -3, and therefore section 1.
        int index = Arrays.binarySearch(initialPositionList.toArray(), position);
        return index >= 0 ? index : -index - 2;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView has a header to move; the first visible row decides which
        // section title it shows.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0 || position >= getCount()) {
            // header gone
            return 0;
        }
        // Finds where the next section begins; for the last section this is -1.
        int realPosition = getPositionForSection(getSectionForPosition(position) + 1);
        // State 2 is returned on the last row of a group, the row just before the next group
        // starts. With starts [0, 3], position 2 gives 2 and position 1 gives 1.
        if (realPosition != -1 && position == realPosition - 1) {
            // header pushed up by the next section
            return 2;
        } else {
            // header visible
            return 1;
        }
    }

    @Override
    public void configurePinnedHeader(View v, int position, int alpha) {
        int section = getSectionForPosition(position);
        // The header title is the initial of the section that contains the given position.
        String title = (String) getSections()[section];
        ((TextView) v.findViewById(R.id.group_title)).setText(title);
    }

    private class viewHolder {
        TextView group;
        TextView city;
        View alpha_line;
    }
}
