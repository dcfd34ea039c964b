/*
 * Shows the current user's trip messages, which are rows of type 2, from a local SQLite table,
 * newest first by id. onCreateFinish sets the layout and title, then runs initData, which queries
 * through SqliteHanler, releases the database at once and binds the rows to a TripMessageAdapter
 * with an empty-state view. The database is released again in onDestroy, and tapping a row does
 * nothing.
 */
package cn.alrolix.driver.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.adapter.TripMessageAdapter;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.dataoperate.SqliteHanler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.netcar.bean.NotifyMessage;
import cn.alrolix.wyc.driver.R;

import java.util.List;

/**************************************************
 * Description: 行程消息
 ***************************************************/
public class TripListMessageActivity extends BaseTranslucentActivity {
	// ui
	private RelativeLayout rv_noresult;
	private ListView lv_showmes;

	// bean
	private List<NotifyMessage> list;

	// dao
	private SqliteHanler<NotifyMessage> sqliteHanler;

	// adapter
	private TripMessageAdapter adapter;

	@Override
	public void onCreateFinish(Bundle savedInstanceState) {
		// set layout
		setContentView(R.layout.activity_trip_message);
		setTitle("行程消息", R.drawable.new_back, 0);

		initData();
		setListener();
	}

	@Override
	public void setListenerAction(View view) {

	}

	private void initData() {
		if (sqliteHanler == null) {
			sqliteHanler = new SqliteHanler<NotifyMessage>(NotifyMessage.class);
		}
		try {
			
			// The filter is built by joining the current user's userid and the fixed message_type
			// 2 into the where string, and "id desc" puts the highest id first.
			list = sqliteHanler.selectData(true, "userid=" + AppCacheData.getInstance().getUser().userid+ " and message_type=" + 2, null, null, "id desc", null);
			sqliteHanler.releaseSQLiteDatabase();

		} catch (Exception e) {
			// If the query throws, list keeps its earlier value, which is null on the first run,
			// and is still handed to the adapter below.
			e.printStackTrace();
		}
		adapter = new TripMessageAdapter(this, R.layout.list_item_trip_message,list,ViewHolder.class, this);

		lv_showmes.setAdapter(adapter);
		// When the adapter reports no rows, the list hides and rv_noresult is shown in its place.
		lv_showmes.setEmptyView(rv_noresult);
	}

	private void setListener() {

		lv_showmes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
			}
		});
	}
	
	
	@Override
	protected void onDestroy() {
		// sqliteHanler is created in initData, which onCreateFinish runs, so this second release
		// relies on that setup having run.
		sqliteHanler.releaseSQLiteDatabase();
		super.onDestroy();
	}
	
	/**
	 * Passed as a class to the adapter, which fills the date, title and content views for each
	 * row.
	 */
	public static class ViewHolder {
		/** 日期 */
		public TextView tv_date;
		/** 标题 */
		public TextView tv_title;
		/** content */
		public TextView tv_content;
	}

}
