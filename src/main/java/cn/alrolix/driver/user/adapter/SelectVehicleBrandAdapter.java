/*
 * Backs a pinned-header ListView of vehicle brands grouped by first letter. The caller supplies a
 * flat list used only for the count, a map from each initial to its brands, the ordered initials,
 * and the flat position where each group starts. Lookups turn a flat position into a section by
 * binary search over those start positions, then into an index within that section's list.
 * Registered as the scroll listener, the adapter also tells PinnedHeaderListView which title to
 * show and when the next group pushes the header up.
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

import cn.alrolix.driver.user.bean.VehicleBrandBean;
import cn.alrolix.driver.zdd.view.PinnedHeaderListView;
import cn.alrolix.wyc.driver.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 车辆品牌列表适配器 按首字母分组
 */
public class SelectVehicleBrandAdapter extends BaseAdapter implements SectionIndexer,PinnedHeaderListView.PinnedHeaderAdapter,AbsListView.OnScrollListener {
	private List<VehicleBrandBean.VehiclebrandListBean.ListBean> cityList = null;
	private LayoutInflater inflater;
	private Context context;

	/**
	 * Ascending start positions, one per entry of initialList; the binary search depends on this
	 * order.
	 */
	private List<Integer> initialPositionList;
	private Map<String, List<VehicleBrandBean.VehiclebrandListBean.ListBean>> map;//首字母/该字母下的品牌列表
	private List<String> initialList;

	public SelectVehicleBrandAdapter(Context context,
			List<VehicleBrandBean.VehiclebrandListBean.ListBean> data, Map<String, List<VehicleBrandBean.VehiclebrandListBean.ListBean>> map,
			List<String> initialList, List<Integer> initialPositionList) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.cityList = data;
		this.map = map;
		this.initialList = initialList;
		this.initialPositionList = initialPositionList;
	}
	/**
	 * Replaces all four structures without notifying, so the caller must call notifyDataSetChanged
	 * afterwards, and all four must describe the same grouping.
	 */
	public void setData(List<VehicleBrandBean.VehiclebrandListBean.ListBean> data, Map<String, List<VehicleBrandBean.VehiclebrandListBean.ListBean>> map,
						List<String> initialList,List<Integer> initialPositionList) {
		this.cityList = data;
		this.map = map;
		this.initialList = initialList;
		this.initialPositionList = initialPositionList;

	}

	@Override
	public int getCount() {
		// The count comes from the flat list, so it must equal the total size of all lists in map.
		return cityList.size();
	}

	@Override
	public VehicleBrandBean.VehiclebrandListBean.ListBean getItem(int position) {
		// With starts [0, 3, 7], position 5 lies in section 1 and is index 5 - 3 = 2 in that
		// initial's list.
		return map.get(initialList.get(getSectionForPosition(position))).get(
				position - getPositionForSection(getSectionForPosition(position)));

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		int section = getSectionForPosition(position);
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.group_startcity_item, null);
			try {
				holder = new viewHolder();
			} catch (Exception e) {
				holder = null;
				e.printStackTrace();
			}
			holder.group = (TextView) convertView.findViewById(R.id.group_title);
			holder.city = (TextView) convertView.findViewById(R.id.column_title);
			holder.alpha_line = convertView.findViewById(R.id.alpha_line);
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}

		// Only a section's first item shows the letter title; the others show a divider line
		// instead.
		if (getPositionForSection(section) == position) {
			holder.group.setVisibility(View.VISIBLE);
			holder.alpha_line.setVisibility(View.GONE);
		} else {
			holder.group.setVisibility(View.GONE);
			holder.alpha_line.setVisibility(View.VISIBLE);
		}
		holder.group.setText(initialList.get(section));
		holder.city.setVisibility(View.VISIBLE);

		VehicleBrandBean.VehiclebrandListBean.ListBean vehicleBrandBean = map.get(
				initialList.get(section)).get(
				position - getPositionForSection(section));
		holder.city.setText(vehicleBrandBean.getBrandname());
		if (getPositionForSection(section) == position) {
			holder.alpha_line.setVisibility(View.GONE);
		} else {
			holder.alpha_line.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	@Override
	public Object[] getSections() {
		return initialList.toArray();
	}

	@Override
	public int getPositionForSection(int section) {
		if (section < 0 || section >= initialPositionList.size()) {
			return -1;
		}
		return initialPositionList.get(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= getCount()) {
			return -1;
		}

		int index = Arrays.binarySearch(initialPositionList.toArray(), position);
		// binarySearch gives the match index for a section start, otherwise -(insertion point) -
		// 1. With starts [0, 3, 7], position 5 gives -3, and -(-3) - 2 = 1, the section that began
		// before it; position 3 gives 1 directly.
		return index >= 0 ? index : -index - 2;
	}

	private class viewHolder {
		TextView group;
		TextView city;
		View alpha_line;
	}
	//下面三个方法实现悬浮置顶头部
	@Override
	public int getPinnedHeaderState(int position) {
		// 0: 隐藏, 1: 显示, 2: 被下一组顶起
		if (position < 0 || getCount() == 0 || position >= getCount()) {
			// Out-of-range positions and an empty list hide the header.
			return 0;
		}
		int section = getSectionForPosition(position);
		// Past the last section this is -1, so the last group never reports state 2.
		int nextSectionPosition = getPositionForSection(section + 1);
		if (nextSectionPosition != -1
				&& position == nextSectionPosition - 1) {
			return 2;
		}
		return 1;
	}

	/**
	 * Configures the pinned header view to match the first visible list item.
	 *
	 * @param header pinned header view.
	 * @param position position of the first visible list item.
	 * @param alpha fading of the header view.
	 */
	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		// An out-of-range position gives section -1, and the array access below then throws.
		int section = getSectionForPosition(position);
		String title = (String) getSections()[section];
		((TextView) header.findViewById(R.id.group_title)).setText(title);
	}



	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Reconfigures the header for the new first visible item on every scroll callback.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}
}
