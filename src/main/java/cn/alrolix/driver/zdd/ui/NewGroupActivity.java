/*
 * Shows the driver's in-progress trip groups in a pull-to-refresh list and handles each row's
 * actions: opening the group chat, sharing an invite page, calling dispatch, cancelling the trip,
 * and opening the order detail. getGroupList appends server results to the shared mList that the
 * adapter reads, so every reload path clears that list first. On each resume the activity either
 * starts location or uses the cached coordinate to check the city. The returned area code feeds
 * zddIndex, which stores zddCombine for the invite action. A cancel that succeeds triggers an
 * auto-refresh, and one that fails opens a reminder popup that can dial dispatch.
 */
package cn.alrolix.driver.zdd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.ObjectBox;
import cn.alrolix.driver.app.ui.BaseLocationActivity;
import cn.alrolix.driver.app.ui.DWebBrowseActivity;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.intercity.bean.CheckCityOpen;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.intercity.ui.InterCityOrderDetail2Activity;
import cn.alrolix.driver.netcar.util.MedicineRefreshLayout;
import cn.alrolix.driver.netcar.util.ToastUtil;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.adapter.NewGroupListAdapter;
import cn.alrolix.driver.zdd.bean.CancelTripInfo;
import cn.alrolix.driver.zdd.bean.ListGroup;
import cn.alrolix.driver.zdd.bean.Topic;
import cn.alrolix.driver.zdd.bean.ZddCombine;
import cn.alrolix.driver.zdd.business.ZddServer;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class NewGroupActivity extends BaseLocationActivity {


    /**
     * Created lazily by whichever of getGroupList, initCancel_trip or checkCityIsOpen runs first,
     * then shared by all three.
     */
    private InterCityServer mServer;
    /**
     * One dialog shared by every request that shows progress; created lazily like mServer.
     */
    private ProgressDialog progressDialog;
    /**
     * Empty-state view; it is shown in place of refreshLayout_group when the list comes back empty
     * or the request fails.
     */
    private LinearLayout ll_group;
    private MedicineRefreshLayout refreshLayout_group;
    private RecyclerView rv_group;
    private NewGroupListAdapter newGroupListAdapter;
    /**
     * The same list instance is handed to the adapter, so clearing or adding here and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    private List<ListGroup> mList;
    private ZddServer mZddServer;
    /**
     * Stays null until zddIndex succeeds, and only InviteClick reads it.
     */
    private ZddCombine zddCombine;


    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
            setTitle("进行中的行程", R.drawable.new_back, 0, 0);
            setContentView(R.layout.activity_new_group);
            // initView runs after setContentView because it configures the views of that layout.
            initView();
    }

    private void initView() {

        mList = new ArrayList<>();
        newGroupListAdapter = new NewGroupListAdapter(mContext,mList);
        LinearLayoutManager ll_lin_cityservice_onitem = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_group.setLayoutManager(ll_lin_cityservice_onitem);
        rv_group.setAdapter(newGroupListAdapter);

        newGroupListAdapter.setGroupListClickListener(new NewGroupListAdapter.GroupListClickListener() {
            @Override
            public void ItemClick(final int postion) {
                //跳转到群聊
                ObjectBox.confirmRead(mList.get(postion).getGroupid(), AppCacheData.getInstance().getUser().drivernum);
                EventBus.getDefault().post(new Topic(mList.get(postion).getGroupid()));
                Intent intent = new Intent(mContext, ChatListActivity.class);
                intent.putExtra("groupId", mList.get(postion).getGroupid());
                // quick is true for any groupmodel other than "1", including null, since
                // Objects.equals handles null; for example "1" gives false, and "2" or null gives
                // true.
                intent.putExtra("quick", !Objects.equals(mList.get(postion).getGroupmodel(), "1"));
                intent.putExtra("fromToList", true);
                intent.putExtra("groupdeparturetype", mList.get(postion).getGroupdeparturetype());
                startActivity(intent);
            }

            @Override
            public void InviteClick(final int postion) {
                Log.e("userid",AppCacheData.getInstance().getUser().thirduserid);
                // The number from getEnv goes into the share page as its env query parameter.
                int env = getEnv(GlobalUrlConfig.MAIN_HOST);
                Intent in = new Intent(mContext, DWebBrowseActivity.class);
                // zddCombine is only set after the location, city check and index calls succeed in
                // turn; until then the click does nothing. The price type and status come
                // from the oncoming group, not from the clicked row.
                if (zddCombine == null || zddCombine.getOncomingGroup() == null) {
                    return;
                }
                // The five %s slots are filled in order: third-party user id, clicked group id,
                // price type, group status, env.
                in.putExtra("url", String.format("file:///android_asset/jzapp/jz-sharetrip2.html?userid=%s&groupid=%s&pricetype=%s&gtype=%s&env=%s", AppCacheData.getInstance().getUser().thirduserid, mList.get(postion).getGroupid(), zddCombine.getOncomingGroup().getPricetype(), zddCombine.getOncomingGroup().getGroupstatus(), String.valueOf(env)));
                in.putExtra("titlestyle", "1");
                startActivity(in);
            }

            @Override
            public void Relation_deployClick(final int position) {
                //拨号，弹提示
                initRemindPopupWindow(1,mList.get(position).getDispatchphonenum(),"拨号提示",mList.get(position).getDispatchphonenum(),"取消","呼叫",true);
            }

            @Override
            public void Cancel_tripClick(final int position) {

                // The row's dispatch number is passed along as the fallback for the failure popup.
                initCancel_trip(mList.get(position).getGroupid(),mList.get(position).getDispatchphonenum());
            }

            @Override
            public void selectDetail(final int postion) {
                Intent intent = new Intent();
                intent.setClass(mContext, InterCityOrderDetail2Activity.class);
                // The group id is sent under the thirdinnerorderno key for the detail screen.
                intent.putExtra("thirdinnerorderno", mList.get(postion).getGroupid());
                InterCityOrderDetail2Activity.proxyOrderDetail(mContext, intent);
            }
        });

        // The first load runs while mList is still empty, so no clearing is needed here.
        getGroupList();

        if (refreshLayout_group != null) {

            // Content is disabled during refresh so rows cannot be tapped while mList is being
            // cleared and refilled, which keeps positions in the click handlers valid.
            refreshLayout_group.setDisableContentWhenRefresh(true);
            refreshLayout_group.setDisableContentWhenLoading(true);
            refreshLayout_group.setHeaderHeight(SmartUtil.px2dp(120));
            refreshLayout_group.setFooterHeight(SmartUtil.px2dp(100));
            refreshLayout_group.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Clearing is required because the success handler appends with addAll;
                    // without it every refresh would duplicate all rows.
                    if (mList!=null&&mList.size()>0){
                        mList.clear();
                        newGroupListAdapter.notifyDataSetChanged();
                    }
                    getGroupList();
                    // The header closes after 500 ms whether or not the request has returned.
                    refreshLayout.finishRefresh(500);
                }
            });
        }

    }

    private void getGroupList() {
        if (mServer == null) {
            mServer = new InterCityServer();
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }

        mServer.getGroupList(true, new BaseHandler<List<ListGroup>>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(List<ListGroup> orderListModels) {
                // A null or empty result switches to the empty state; the list itself is not
                // cleared here and relies on the caller having done so.
                if (orderListModels != null && orderListModels.size() > 0){
                    refreshLayout_group.setVisibility(View.VISIBLE);
                    ll_group.setVisibility(View.GONE);
                    mList.addAll(orderListModels);
                    newGroupListAdapter.notifyDataSetChanged();
                }else{
                    refreshLayout_group.setVisibility(View.GONE);
                    ll_group.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void handleFailMessage(String failMsg) {
                // On failure the message is toasted and the empty state is shown, while any rows
                // already in mList are kept.
                MyApplication.toast(failMsg);
                refreshLayout_group.setVisibility(View.GONE);
                ll_group.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initCancel_trip(final String groupId, final String dispatchphonenum) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        // The server answer decides between the success toast with a refresh and a type 2 popup
        // whose right button calls dispatch.
        mServer.getCancel_trip(groupId, new BaseHandler<CancelTripInfo>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(final CancelTripInfo object) {
                //取消成功0000
                if ("0000".equals(object.getStatus())){
                    ToastUtil.show(mContext, "取消成功", Toast.LENGTH_SHORT);
                    /**刷新列表*/
                    refreshLayout_group.autoRefresh(0);
                }else{
                    CancelTripInfo.DataBean data = object.getData();
                    String message = object.getMessage();
                    if (data!=null){
                        // The response's dispatch number is preferred; without one, the row's
                        // number is used.
                        String dataphonenum = data.getDispatchphonenum();
                        if (!TextUtils.isEmpty(dataphonenum)){
                            initRemindPopupWindow(2,dataphonenum,"取消失败",message,"取消","联系调度",true);
                        }else{
                            initRemindPopupWindow(2,dispatchphonenum,"取消失败",message,"取消","联系调度",true);
                        }
                    }else{
                        initRemindPopupWindow(2,dispatchphonenum,"取消失败",message,"取消","联系调度",true);
                    }
                }
            }

            @Override
            protected void handleFailMessage(String failMsg) {
                // A failed request always falls back to the row's dispatch number and shows the
                // failure text as the body.
                initRemindPopupWindow(2,dispatchphonenum,"取消失败",failMsg,"取消","联系调度",true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so zddCombine is fetched again each time. Without a cached
        // coordinate, location starts and successLoaction continues the same chain.
        if (TextUtils.isEmpty(AMapUtil.getLocLatlonString())) {
            startLocation();
        } else {
            checkCityIsOpen(AMapUtil.getLocLatlonString());
        }
    }

    @Override
    protected void successLoaction(AMapLocation amapLocation) {
        super.successLoaction(amapLocation);
        if (amapLocation != null) {
            // The coordinate is sent as latitude then longitude joined by a comma, e.g.
            // "30.5,114.3".
            checkCityIsOpen(amapLocation.getLatitude() + "," + amapLocation.getLongitude());
        }
    }

    private void checkCityIsOpen(final String latlng) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        mServer.checkCityIsOpen(latlng, new BaseHandler<CheckCityOpen>() {
            @Override
            protected void showDialog(String msg) {
                // The base handler's dialog behaviour is kept, and the shared progress dialog is
                // shown on top of it.
                super.showDialog(msg);
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                super.dismissDialog(msg);
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(CheckCityOpen object) {
                // A null result ends the chain, and zddCombine keeps whatever value it had.
                if (object != null) {
                    String areaCityCode = object.getAreaCityCode();
                    zddIndex(areaCityCode);
                }
            }
        });
    }

    private void zddIndex(final String areaCityCode) {
        if (mZddServer == null) {
            mZddServer = new ZddServer();
        }
        mZddServer.zddIndex(areaCityCode, AppCacheData.getInstance().getUser().drivernum, new BaseHandler<ZddCombine>() {
            @Override
            protected void handleSuccessMessage(ZddCombine object) {
                if (object != null) {
                    // It is replaced only on a non-null result, so an earlier combine stays
                    // usable.
                    zddCombine=object;
                }
            }
        });
    }

    // 根据主机地址得到分享页面使用的环境编号
    private int getEnv(String MAIN_HOST) {
        // Matching is by exact string, so any other host, even one that differs only by a trailing
        // slash, returns 1; MAIN_HOST must be non-null because a switch on a null String throws
        // NullPointerException.
        switch (MAIN_HOST) {
            case "https://wwwt.app-host.example":
                return 2;
            case "https://wwwt2.app-host.example":
                return 3;
            case "https://mraw.app-host.example":
                return 4;
            case "https://onlinesinum.app-host.example":
                return 5;
            case "https://www.app-host.example":
                return 6;
            default:
                return 1;
        }
    }

    /**
     *
     * @param type     弹框类型
     * @param title     弹框标题
     * @param rightText 右边按钮文字
     */
    private void initRemindPopupWindow(final int type,final String phone, final String title, final String content,
                                       final String leftText, final String rightText, final boolean isShowCenter) {
        // The background is dimmed to half while the popup shows; the button handlers and the
        // dismiss listener restore it to full.
        bgAlpha(0.5f);
        View view;
        final TextView tv_cancel, tv_clock_in, tv_reminder,  tv_hint_title;
        final PopupWindow popupWindow = new PopupWindow(this);
        view = View.inflate(this, R.layout.popup_common_reminder, null);
        tv_hint_title = view.findViewById(R.id.tv_hint_title);
        tv_reminder = view.findViewById(R.id.tv_reminder);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_clock_in = view.findViewById(R.id.tv_clock_in);

        tv_hint_title.setText(title);
        tv_reminder.setText(content);
        tv_cancel.setText(leftText);
        tv_clock_in.setText(rightText);

        // isShowCenter controls only the left button; every call in this class passes true.
        if (isShowCenter) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭
                bgAlpha(1f);
                popupWindow.dismiss();
            }
        });

        // The right button closes the popup first and then dials when a number is present; types 1
        // and 2 behave the same way.
        tv_clock_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
                //两种类型都拨打电话
                if (type==1){
                    if (phone!=null){
                        MyApplication.callTelPhone(phone);
                    }
                }else if (type==2){
                    if (phone!=null){
                        MyApplication.callTelPhone(phone);
                    }
                }
            }
        });

        // Restores the background when the popup closes by an outside touch or the back key as
        // well, since it is outside-touchable and focusable.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                Util.bgAlpha(1f, mContext);
            }
        });
        popupWindow.setContentView(view);
        // The popup covers the full width and height and is anchored under refreshLayout_group
        // with no offset.
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(null);
        // 显示位置
        popupWindow.showAsDropDown(refreshLayout_group, 0, 0);
    }

    /**
     * No view clicks are routed through this hook in this screen.
     */
    @Override
    public void setListenerAction(View v) {

    }
}
