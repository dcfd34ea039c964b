/*
 * Driver's group screen with two GroupListFragment pages in a tabbed ViewPager, a pulsing create
 * button, and title actions for the profile page and route sharing. Each onResume checks whether
 * the driver's city is open. It uses AMapUtil's cached location string if there is one; otherwise
 * it starts a location fix, and the success callback runs the same check with latitude,longitude.
 * Both server calls share one InterCityServer and one ProgressDialog, created by whichever call
 * runs first.
 */
package cn.alrolix.driver.zdd.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseLocationActivity;
import cn.alrolix.driver.intercity.bean.CheckCityOpen;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.user.ui.UserSelfActivity;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.adapter.GroupPagerAdapter;
import cn.alrolix.driver.zdd.bean.ShareRoute;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.google.android.material.tabs.TabLayout;
import com.ta.annotation.TAInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机APP-我的团
 */
public class GroupActivity extends BaseLocationActivity {
    
    
    /**
     * Holds the two pages in tab order. Each fragment gets its index, 0 or 1, in its arguments.
     */
    private List<GroupListFragment> list=new ArrayList<>(2);
    private TabLayout tab;
    private ViewPager viewpager;
    private GroupPagerAdapter adapter;
    @TAInject
    private ImageView create_group;
    private InterCityServer mServer;
    private ProgressDialog progressDialog;
    
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("我的团", R.drawable.new_back, R.drawable.icon_mine,R.drawable.icon_share);
        setContentView(R.layout.group_activity);
        initView();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // An empty cached location triggers startLocation, and the check then waits for
        // successLoaction.
        if(TextUtils.isEmpty(AMapUtil.getLocLatlonString())){
            startLocation();
        }else{
            checkCityIsOpen(AMapUtil.getLocLatlonString());
        }
    }
    
    @Override
    protected void successLoaction(AMapLocation aMapLocation) {
        super.successLoaction(aMapLocation);
        if(aMapLocation!=null){
            // Builds the string in the same latitude,longitude order that checkCityIsOpen
            // documents. For example, 30.5 and 114.3 become "30.5,114.3".
            checkCityIsOpen(aMapLocation.getLatitude()+","+aMapLocation.getLongitude());
        }
    }
    
    @Override
    public void setListenerAction(View view) {
        switch (view.getId()) {
            case R.id.create_group:
                startActivity(new Intent(this, PreCreateGroupActivity.class));
                break;
            
        }
    }
    
    /**
     * The right title text opens UserSelfActivity after the base handling.
     */
    @Override
    protected void titleRightonClick(TextView tv_title_right) {
        super.titleRightonClick(tv_title_right);
        startActivity(new Intent(this,UserSelfActivity.class));
    }
    
    /**
     * The right title image button fetches share info first. The share page opens only if the
     * server returns data.
     */
    @Override
    protected void titleRightButtonClick(ImageView iv_title_rightbutton) {
        super.titleRightButtonClick(iv_title_rightbutton);
        getGroupInfo();
    }
    
    private void initView() {
        // Page 0 becomes the ongoing-group list and page 1 the finished list, because
        // GroupListFragment treats position 0 as status true.
        for (int i=0;i<2;i++){
            GroupListFragment fragment=new GroupListFragment();
            Bundle bun=new Bundle();
            bun.putInt("position",i);
            fragment.setArguments(bun);
            list.add(fragment);
        }
        adapter=new GroupPagerAdapter(getSupportFragmentManager(), list);
        viewpager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must be set
        // on the pager first.
        tab.setupWithViewPager(viewpager);
        
        // Pulses the create button: both axes shrink to 0.8 and back within each 1000 ms cycle.
        // The set starts them together, and both repeat indefinitely.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(create_group, "scaleX", 1.0f, 0.8f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(create_group, "scaleY", 1.0f, 0.8f, 1.0f);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        set.setDuration(1000);
        set.play(scaleX).with(scaleY);
        set.start();
    }
    
    
    
    /**
     * 获取分享线路信息并打开分享页
     */
    private void getGroupInfo(){
        if(mServer==null){
            mServer=new InterCityServer();
        }
        if(progressDialog==null){
            progressDialog = new ProgressDialog(this);
        }
        // An exception thrown while issuing the request is only printed, and the screen stays as
        // it is.
        try {
            mServer.getGroupInfo(new BaseHandler<ShareRoute>(){
                @Override
                protected void showDialog(String hint) {
                    progressDialog.show(hint);
                }

                @Override
                protected void dismissDialog(String hint) {
                    progressDialog.dismiss();
                }

                @Override
                protected void handleSuccessMessage(ShareRoute listGroupInfo) {
                    if(listGroupInfo!=null){
                        Intent intent=new Intent(GroupActivity.this, RouteShareActivity.class);
                        intent.putExtra("data",listGroupInfo);
                        startActivity(intent);
                    }
                }

                @Override
                protected void handleFailMessage(String cause) {
                    MyApplication.toast(cause);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    /**
     * 判断司机所在城市是否开城
     * @param loc 纬度,经度
     */
    private void checkCityIsOpen(final String loc){
        // Reuses the server and dialog if getGroupInfo has already created them.
        if(mServer==null){
            mServer=new InterCityServer ();
        }
        if(progressDialog==null){
            progressDialog = new ProgressDialog(this);
        }
        mServer.checkCityIsOpen(loc, new BaseHandler<CheckCityOpen>(){
            @Override
            protected void showDialog(String hint) {
                super.showDialog(hint);
                progressDialog.show(hint);
            }
    
            @Override
            protected void dismissDialog(String hint) {
                super.dismissDialog(hint);
                progressDialog.dismiss();
            }
    
            @Override
            protected void handleSuccessMessage(CheckCityOpen checkCityOpen) {
                
            }
    
        });
    }
}
