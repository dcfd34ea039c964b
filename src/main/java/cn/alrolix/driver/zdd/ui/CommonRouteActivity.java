/*
 * Bottom-docked, transparent picker that lists the StationPoint routes from the launching intent
 * and lets the driver confirm one. The intent supplies the list, a quick flag and a city code. The
 * adapter tracks the chosen route, and confirm acts only when one is chosen. In quick mode the
 * route is split into a start point and a reach point and passed to NewPreCreateGroupActivity.
 * Otherwise creategrouptimely asks ZddServer to create a group for the route's fence id: code 0000
 * opens MyRouteActivity with the returned route, and 2222 shows a tip offering to open the
 * existing group's chat.
 */
package cn.alrolix.driver.zdd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.intercity.bean.Result;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.driver.zdd.adapter.RouteAdapter;
import cn.alrolix.driver.zdd.bean.StationPoint;
import cn.alrolix.driver.zdd.business.ZddServer;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

import java.util.ArrayList;

public class CommonRouteActivity extends BaseTranslucentActivity  {
    
    @TAInject
    private Button btn_confirm;
    private RecyclerView list;
    @TAInject
    private ImageView iv_close;
    private RouteAdapter adapter;
    private ZddServer mZddServer;
    private ProgressDialog progressDialog;
    /**
     * Read from the intent's quick extra. It decides which branch the confirm button takes.
     */
    private boolean isQuick=false ;
    private TipDialog tipDialog;
    private ArrayList<StationPoint> routes;
    private String cityCode;
    
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // Docks the window at the bottom with a transparent background and no title, so it shows
        // as a panel over the previous screen. Touching outside the panel finishes the activity.
        getWindow().setGravity(Gravity.BOTTOM);
        setTitle(null);
        setFitsSystemWindows(false);
        setDefautBackgroundResource(R.color.alltransparent);
        setContentView(R.layout.activity_common_route);
        setFinishOnTouchOutside(true);
        initView();
        initData();
    }
    
    private void initView() {
        
        // The adapter starts empty and initData fills it, so initView must run first.
        adapter =new RouteAdapter();
        list.setHasFixedSize(true);
        list.setAdapter(adapter);
    }
    
    private void initData() {
        isQuick=getIntent().getBooleanExtra("quick",false);
        // A missing extra yields null, which is passed to the adapter as is.
        routes=getIntent().getParcelableArrayListExtra("list");
        cityCode=getIntent().getStringExtra("cityCode");
        adapter.setList(routes);
        adapter.setOnItemClickListener(new RouteAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(int pos) {
                // Any item click switches the confirm button to its orange background.
                btn_confirm.setBackgroundResource(R.drawable.bg_driver_client_orange_bottom_30);
            }
        });
        
        // A tap on the root view closes the panel, just as the close icon does.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_confirm:
                // With no current route in the adapter, confirm only shows a toast asking the
                // driver to pick a route.
                if(adapter.getCurrentRoute()!=null){
                    if(isQuick){
                        startToAppointGroupActivity();
                    }else{
                        creategrouptimely(adapter.getCurrentRoute().getFenceid());
                    }
                }else{
                    MyApplication.toast("请选择线路后提交");
                }
                break;
        }
    }
    
    /**
     * Forwards every extra of this activity's intent, plus the server's route and isFirst = 1, to
     * MyRouteActivity. It then finishes this panel so that going back does not return to it.
     */
    private void startToTimelyGroupActivity(StationPoint data) {
        Intent intent = new Intent(this, MyRouteActivity.class);
        intent.putExtras(getIntent());
        intent.putExtra("route", data);
        intent.putExtra("isFirst",1);
        startActivity(intent);
        finish();
    }
    
    
    private void startToAppointGroupActivity() {
        Intent intent = new Intent(this, NewPreCreateGroupActivity.class);
        StationPoint route = adapter.getCurrentRoute();
        // Splits the chosen route into two new StationPoints. sp carries only the depart fields
        // and sp1 only the reach fields, and both keep the same fence id. notChangeRoute = true is
        // sent with them.
        StationPoint sp=new StationPoint();
        sp.setDepartlatlng(route.getDepartlatlng());
        sp.setDepartaddress(route.getDepartaddress());
        sp.setDepartcityname(route.getDepartcityname());
        sp.setDepartcitycode(route.getDepartcitycode());
        sp.setDepartcountyname(route.getDepartcountyname());
        sp.setDepartcountycode(route.getDepartcountycode());
        sp.setDepartaddressmsg(route.getDepartaddressmsg());
        sp.setFenceid(route.getFenceid());
        StationPoint sp1=new StationPoint();
        sp1.setReachcityname(route.getReachcityname());
        sp1.setReachlatlng(route.getReachlatlng());
        sp1.setReachaddress(route.getReachaddress());
        sp1.setReachcitycode(route.getReachcitycode());
        sp1.setReachcountyname(route.getReachcountyname());
        sp1.setReachcountycode(route.getReachcityareacode());
        sp1.setReachaddressmsg(route.getReachaddressmsg());
        sp1.setFenceid(route.getFenceid());
        intent.putExtra("startPoint", sp);
        intent.putExtra("reachPoint", sp1);
        intent.putExtra("notChangeRoute", true);
        startActivity(intent);
        finish();
    }
    
    /**
     * 创建线路建团
     */
    private void creategrouptimely(String fenceId){
        // The server and progress dialog are created on first use and reused on later confirms.
        if(mZddServer==null){
            mZddServer=new ZddServer();
        }
        if(progressDialog==null){
            progressDialog = new ProgressDialog(this);
        }
        mZddServer.creategrouptimely(fenceId,"0",new BaseHandler<Result<StationPoint>>(){
            @Override
            protected void showDialog(String hint) {
                super.showDialog(hint);
                progressDialog.show(hint);
            }
            
            @Override
            protected void handleSuccessMessage(Result<StationPoint> data) {
                // Only codes 0000 and 2222 are acted on; a null result or any other code leaves
                // the panel open with no message. For 2222 the returned data must be non-null,
                // because its group id is read.
                if(data!=null){
                    if("0000".equals(data.getCode())){
                        startToTimelyGroupActivity(data.getData());
                    }else if("2222".equals(data.getCode())){
                        showTipDialog(data.getData().getGroupid(),data.getMessage());
                    }
                }
            }
            
            @Override
            protected void handleFailMessage(String cause) {
                super.handleFailMessage(cause);
                // A null or empty cause falls back to a generic message saying group creation
                // failed.
                MyApplication.toast(TextUtils.isEmpty(cause) ? "建团失败，请稍后重试" : cause);
            }
            
            @Override
            protected void dismissDialog(String hint) {
                super.dismissDialog(hint);
                progressDialog.dismiss();
            }
        });
    }
    
    /**
     * Shows a two-button tip with the server's message. Cancel only dismisses it. The right button
     * opens ChatListActivity for groupId in quick mode and finishes this panel.
     */
    private void showTipDialog(final String groupId, String content){
        // The dialog is rebuilt whenever it is not showing, so each call captures its own groupId
        // and content here.
        if (tipDialog == null || !tipDialog.isShowing()) {
            tipDialog = new TipDialog(this, "温馨提示", content, new String[]{"取消", "进团处理"}, new View.OnClickListener[]{new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    Intent intent = new Intent(CommonRouteActivity.this, ChatListActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("quick", true);
                    startActivity(intent);
                    finish();
                }
            }});
            tipDialog.setCancelColor("#000000");
            tipDialog.setRightColor("#ff7400");
        }
        // Keeps a dialog that is already visible from being shown twice.
        if(!tipDialog.isShowing()){
            tipDialog.show();
        }
    }
   
}
