/*
 * Lets the user pick a city from a server list grouped by initial letter, with a tappable letter
 * bar and a keyword search box. initData sends the first request with no keyword, and every text
 * edit sends another. Each reply goes to dealWithCityResult, which rebuilds the flat city list,
 * the letter-to-cities map, the letter order and each letter's start position. It then redraws the
 * letter bar and creates or refreshes the GroupCityAdapter. requestSeq makes sure only the reply
 * to the newest request is applied. Tapping a city returns its name, code and active flag to the
 * caller and closes the screen.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseLocationActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.adapter.GroupCityAdapter;
import cn.alrolix.driver.intercity.bean.CityVO;
import cn.alrolix.driver.intercity.view.PopWindowManager;
import cn.alrolix.driver.user.bean.OpenedCity;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.view.PinnedHeaderListView;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*************************************************
 * Description: 选择城市
 **************************************************/
public class UserSelectCityActivity extends BaseLocationActivity implements TextWatcher{

	// bean
	private List<String> initialList;// letterlist
	private List<CityVO> departAreas;// citylist
	private Map<String,List<CityVO>> departMap;// List<CityBean>
	/**
	 * Holds the flat position of each letter's first city, in the same order as initialList.
	 */
	private List<Integer> initialPositionList = new ArrayList<Integer>();// List<Integer>
	/**
	 * Maps a letter to the same start position, so the letter bar can jump the list straight to
	 * it.
	 */
	private Map<String, Integer> index;// 设置一个个索引对应的pos

	//ui
	private PinnedHeaderListView citys_list;
	private LinearLayout ll_slide;
	private ProgressDialog progressDialog;
	private PopWindowManager popWindowManager;
	private EditText et_keyword_cityname;
	private View v_hasno_data;
	@TAInject
	private TextView tv_back;
	private View v_bottom_all;

	// network
	private UserServer userServer;
	/**
	 * Goes up by one for each request, and each callback keeps its own copy so it can tell whether
	 * a newer request has been sent since.
	 */
	private int requestSeq;
	
	// adapter
	private GroupCityAdapter cityAdapter;

	@Override
	public void onCreateFinish(Bundle savedInstanceState) {
		// set layout
		setContentView(R.layout.activity_user_select_city);
		setTitle("选择城市", R.drawable.new_back, -1);
		
		this.initView();
		this.initData();
	}

	
	@Override
	public void setListenerAction(View v) {
		
	}
	
	private void initView(){
		
		// The activity is its own TextWatcher, and only afterTextChanged does any work.
		et_keyword_cityname.addTextChangedListener(this);
		
		popWindowManager = PopWindowManager.getInstance(this);
		
		citys_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				if (cityAdapter == null) {
					return;
				}
				CityVO vo = cityAdapter.getItem(position);
				cityBackToSelectAddress(vo);
			}

		});
		
	}
	
	private void initData(){
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		
		popWindowManager = PopWindowManager.getInstance(this);
		
		requestData(null);
	}
	
	private void dealWithCityResult(OpenedCity city){
		// On an empty or null reply, only the no-data view is shown, and the lists, letter bar and
		// adapter keep what they last showed.
		if(city == null || city.letterCityMap == null || city.letterCityMap.size() <= 0){
			v_hasno_data.setVisibility(View.VISIBLE);
			return;
		}
		
		v_hasno_data.setVisibility(View.GONE);
		
		if(initialList == null){
			initialList = new ArrayList<String>();
		}else{
			initialList.clear();
		}
		
		if(departAreas == null){
			departAreas = new ArrayList<CityVO>();
		}else{
			departAreas.clear();
		}
		
		if(departMap == null){
			departMap = new HashMap<String, List<CityVO>>();
		}else{
			departMap.clear();
		}
		
		if(initialPositionList == null){
			initialPositionList = new ArrayList<Integer>();
		}else{
			initialPositionList.clear();
		}
		
		if(index == null){
			index = new HashMap<String, Integer>();
		}else{
			index.clear();
		}
		
		int pos = 0;
		String initial = "";
		Iterator<Map.Entry<String, List<CityVO>>> enteries = city.letterCityMap.entrySet().iterator();
		while(enteries.hasNext()){
			//遍历出当前字母的key和value
			Map.Entry<String, List<CityVO>> entry = enteries.next();
			// Empty groups are skipped, so the bar never shows a letter that has no cities.
			if(entry.getValue() == null || entry.getValue().size() <= 0){
				continue;
			}
			if(!initialList.contains(entry.getKey())){
				initial = entry.getKey();
				initialList.add(initial);
				departMap.put(entry.getKey(), entry.getValue());
			}
			
			// Cities are added in the same order that letters enter initialList, so each letter's
			// cities sit together from its start position.
			for(CityVO vo : entry.getValue()){
				departAreas.add(vo);
			}
		}
		
		// Even when every group was empty, the code goes on to clear the bar and push the empty
		// lists into the adapter.
		if(departAreas == null || departAreas.size() <= 0){
			v_hasno_data.setVisibility(View.VISIBLE);
		}
		
		// 设置右侧[A B C D F ...]的大写字母
		// 清空右边的字母
		ll_slide.removeAllViews();
		for (int i = 0; i < initialList.size(); i++) {
			TextView textView = new TextView(this);
			textView.setText(initialList.get(i));
			textView.setTextColor(Color.parseColor("#009eff"));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			textView.setGravity(Gravity.CENTER);
			textView.setFocusable(true);
			textView.requestFocus();
			textView.didTouchFocusSelect();
			ll_slide.addView(textView);
			
			index.put(initialList.get(i), pos);
			initialPositionList.add(pos);

			// Start positions add up group sizes: with A holding 3 cities and B holding 2, A
			// starts at 0, B at 3, and pos ends at 5.
			pos = pos + departMap.get(initialList.get(i)).size();
		}

		
		ll_slide.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				float y = ev.getY();

				for (int i = 0; i < ll_slide.getChildCount(); i++) {
					View child = ll_slide.getChildAt(i);
					float top = child.getY();
					float bottom = child.getBottom();

					// Finds the letter whose vertical span holds the touch point, moved down 3
					// pixels, then shows that letter in a popup and scrolls to its first city.
					if (top < y + 3 && y + 3 < bottom) {
						String word = ((TextView) ll_slide.getChildAt(i)).getText().toString();
						popWindowManager.showPopup(ll_slide, word);

						citys_list.setSelection(index.get(word));
						break;
					}
				}
				if (ev.getAction() == MotionEvent.ACTION_UP) {
					popWindowManager.dismissPopup();
				}
				// Returning true takes every touch event, so move events keep arriving while the
				// finger slides along the bar.
				return true;
			}

		});

		initDates();
	}
	
	private void initDates() {
		
		// The first reply creates the adapter, which also serves as the scroll listener, and sets
		// up the pinned header. Later replies only swap its data and refresh it.
		if(cityAdapter == null){
			cityAdapter = null;
			cityAdapter = new GroupCityAdapter(this, departAreas,departMap, initialList, initialPositionList);
			citys_list.setAdapter(cityAdapter);
			citys_list.setOnScrollListener(cityAdapter);
			citys_list.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.yjq_plugin_weather_list_group_item, citys_list, false));
		}else{
			// 更新此cityAdapter，告诉ListView去从新从cityAdapter里获取数据
			cityAdapter.setData(departAreas, departMap, initialList,initialPositionList);
			cityAdapter.notifyDataSetChanged();
		}
		
	}
	
	private void cityBackToSelectAddress(CityVO vo){
		Intent intent = new Intent();
		intent.putExtra("cityname", vo.getCityName());
		intent.putExtra("citycode", vo.getCityCode());
		intent.putExtra("isactive", vo.getIsactive());
		setResult(RESULT_OK, intent);
		finish();
	}
	
	private void requestData(String strKeyword){

		if(userServer == null){
			userServer = new UserServer();
		}

		// The number is captured before the call so that the reply can compare it with requestSeq.
		final int seq = ++requestSeq;
		userServer.selectCity(strKeyword, new BaseHandler<OpenedCity>() {
			
			@Override
			protected void showDialog(String tag) {
			}
			
			@Override
			protected void handleSuccessMessage(OpenedCity city) {
				// A reply to an older request is dropped, so a slow early reply can't overwrite
				// newer results. Failures are ignored, so the list keeps its last state.
				if (seq != requestSeq) {
					return;
				}
				dealWithCityResult(city);
			}
			
			@Override
			protected void handleFailMessage(String error) {
			}
			
			@Override
			protected void dismissDialog(String tag) {
			}
		});
	}

	/**
	 * Each edit sends a new request with the trimmed text; only the reply to the latest request
	 * is applied.
	 */
	@Override
	public void afterTextChanged(Editable s) {

		String strKeyword = s.toString().trim();
		// The letter bar shows only when the keyword is empty, because its positions match the
		// full grouped list.
		if(StringUtil.isEmpty(strKeyword)){
			ll_slide.setVisibility(View.VISIBLE);
		}else{
			ll_slide.setVisibility(View.GONE);
		}
		
		requestData(strKeyword);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
}
