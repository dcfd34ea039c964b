/*
 * Drives the trip-publishing home screen by chaining three asynchronous requests. On resume it
 * either starts location or reuses the cached lat/lng string, and asks the server whether that
 * city is open. The answer sets cityCode and mStartPoint, then zddIndex loads banners, history
 * routes, the common route list and any oncoming group into the views. Clicks on injected views
 * arrive in setListenerAction by view id and either open other screens or run the cancel-trip and
 * current-group requests. Fields written by these callbacks (zddCombine, list, cityCode, groupId)
 * are read later by click handlers, so their values depend on which responses have already
 * arrived.
 */
package cn.alrolix.driver.zdd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.ObjectBox;
import cn.alrolix.driver.app.ui.BaseLocationActivity;
import cn.alrolix.driver.app.ui.DWebBrowseActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.intercity.bean.CheckCityOpen;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.intercity.ui.InterCityOrderDetail2Activity;
import cn.alrolix.driver.netcar.util.ToastUtil;
import cn.alrolix.driver.user.ui.ChatMessageActivity;
import cn.alrolix.driver.user.ui.UserSelfActivity;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.driver.zdd.adapter.CommonRouteAdapter;
import cn.alrolix.driver.zdd.adapter.HistoryRouteAdapter;
import cn.alrolix.driver.zdd.bean.CancelTripInfo;
import cn.alrolix.driver.zdd.bean.Group;
import cn.alrolix.driver.zdd.bean.OncomingGroup;
import cn.alrolix.driver.zdd.bean.RouteList;
import cn.alrolix.driver.zdd.bean.StationPoint;
import cn.alrolix.driver.zdd.bean.Topic;
import cn.alrolix.driver.zdd.bean.ZddCombine;
import cn.alrolix.driver.zdd.business.ZddServer;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ta.annotation.TAInject;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布行程-首页
 */
public class ZddIndexActivity extends BaseLocationActivity {
    /**
     * Carousel whose adapter is replaced on each index response; clicks on it are resolved through
     * the banners field, not the adapter.
     */
    private Banner banner;
    private RecyclerView history_list, list_route;
    private LinearLayout ll_create_group, ll_quick, ll_menu;
    private ImageView replace_iv, iv_start, iv_waiting, iv_reach;
    private TextView tv_status, tv_start, tv_time, tv_reach, tv_passenger_num, tv_seat_num, tv_waitingforservicingnum;
    private RelativeLayout rl_parent_going;

    /**
     * One dialog shared by checkCityIsOpen, initCancel_trip and querycurrentgrouptimely, created
     * lazily by whichever runs first.
     */
    private ProgressDialog progressDialog;

    private HistoryRouteAdapter mHistoryRouteAdapter;
    private CommonRouteAdapter mCommonRouteAdapter;

    /**
     * Created lazily in zddIndex or querycurrentgrouptimely, then reused.
     */
    private ZddServer mZddServer;
    /**
     * Set in the same response that builds the banner adapter, so a click position indexes the
     * same list the carousel shows.
     */
    private List<cn.alrolix.driver.zdd.bean.Banner> banners;
    /**
     * Last non-null index response; stays null until zddIndex first succeeds, and the
     * oncoming-group actions read it.
     */
    private ZddCombine zddCombine;
    /**
     * Created lazily by whichever of checkCityIsOpen, getMessageList or initCancel_trip runs
     * first.
     */
    private InterCityServer mServer;

    @TAInject
    private TextView tv_create_grop, tv_enter_group, tv_more, tv_route_qr, tv_select_trip, tv_mine, tv_start_address;

    @TAInject
    private TextView tv_publish, tv_more_group, tv_reach_address, tv_invite, relation_deploy_tv, cancel_trip_tv;

    @TAInject
    private RelativeLayout rl_going;

    /**
     * Rebuilt from each successful city check; null until then, and passed as the start point to
     * PreCreateGroupActivity.
     */
    private StationPoint mStartPoint;
    /**
     * Filled only when an index response has an oncoming group; a later response without one
     * leaves the previous values in place.
     */
    private String groupId, groupdeparturetype;
    /**
     * True when the oncoming group's groupmodel is "2"; forwarded as "quick" to ChatListActivity.
     */
    private boolean isTimely;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zdd_index);
        banner.addBannerLifecycleObserver(this);
        setTitle("发布行程",R.drawable.new_back,R.drawable.icon_zdd_message);
        // initView must run before setListener, because setListener registers listeners on the two
        // adapters that initView creates.
        initView();
        initData();
        setListener();
    }

    @Override
    protected void titleRightonClick(TextView titleRightTView) {
        super.titleRightonClick(titleRightTView);
        // The right title icon opens the message list; getMessageList may have swapped that icon
        // to the new-message variant.
        startActivity(new Intent(this, ChatMessageActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();

        //地址为空重新定位，有地址检查站点信息
        if (TextUtils.isEmpty(AMapUtil.getLocLatlonString())) {
            // Location results come back through successLoaction, which then performs the same
            // city check as the else branch.
            startLocation();
        } else {
            checkCityIsOpen(AMapUtil.getLocLatlonString());
        }
        // Runs on every resume so the title icon tracks unread counts after returning from the
        // chat screens.
        getMessageList();
    }

    private void setListener() {
        // A history item pairs the current location-based start point, which may still be null,
        // with the tapped destination.
        mHistoryRouteAdapter.setOnItemClickListener(new HistoryRouteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(StationPoint itemBean) {
                Intent intent = new Intent(ZddIndexActivity.this, PreCreateGroupActivity.class);
                intent.putExtra("startPoint", mStartPoint);
                intent.putExtra("reachPoint", itemBean);
                startActivity(intent);
            }
        });
        // A common route item carries both ends, so its depart fields are copied into a fresh
        // start point and its reach fields into a fresh reach point, each with the same fenceid;
        // notChangeRoute tells the next screen the route is fixed.
        mCommonRouteAdapter.setOnItemClickListener(new CommonRouteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(StationPoint itemBean) {
                Intent intent = new Intent(ZddIndexActivity.this, NewPreCreateGroupActivity.class);
                StationPoint startPoint = new StationPoint();
                startPoint.setDepartlatlng(itemBean.getDepartlatlng());
                startPoint.setDepartaddress(itemBean.getDepartaddress());
                startPoint.setDepartcityname(itemBean.getDepartcityname());
                startPoint.setDepartcitycode(itemBean.getDepartcitycode());
                startPoint.setDepartcountyname(itemBean.getDepartcountyname());
                startPoint.setDepartcountycode(itemBean.getDepartcountycode());
                startPoint.setDepartaddressmsg(itemBean.getDepartaddressmsg());
                startPoint.setFenceid(itemBean.getFenceid());
                StationPoint reachPoint = new StationPoint();
                reachPoint.setReachcityname(itemBean.getReachcityname());
                reachPoint.setReachlatlng(itemBean.getReachlatlng());
                reachPoint.setReachaddress(itemBean.getReachaddress());
                reachPoint.setReachcitycode(itemBean.getReachcitycode());
                reachPoint.setReachcountyname(itemBean.getReachcountyname());
                reachPoint.setReachcountycode(itemBean.getReachcountycode());
                reachPoint.setReachaddressmsg(itemBean.getReachaddressmsg());
                reachPoint.setFenceid(itemBean.getFenceid());
                intent.putExtra("startPoint", startPoint);
                intent.putExtra("reachPoint", reachPoint);
                intent.putExtra("notChangeRoute", true);
                startActivity(intent);
            }
        });

        //行程广告
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The carousel position is checked against banners because that list is replaced
                // separately from the adapter on each refresh.
                if (banners != null && position < banners.size()) {
                    // Banners without a hyperlink are display-only and ignore clicks.
                    if (!TextUtils.isEmpty(banners.get(position).getHyperlink())) {
                        Intent intent = new Intent(mContext, WebBrowseActivity.class);
                        intent.putExtra("url", banners.get(position).getHyperlink());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void setListenerAction(View temp) {
        switch (temp.getId()){
            case R.id.cancel_trip_tv://取消行程
               // The oncoming group's dispatch number is passed as a fallback for the failure
               // popup, in case the cancel response carries none.
               initCancel_trip(zddCombine.getOncomingGroup().getGroupid(),zddCombine.getOncomingGroup().getDispatchphonenum());
                break;
            case R.id.relation_deploy_tv://联系调度
                // Type 1 popup shows the dispatch number itself as the message; its confirm button
                // dials that number.
                initRemindPopupWindow(1,zddCombine.getOncomingGroup().getDispatchphonenum(),"拨号提示",zddCombine.getOncomingGroup().getDispatchphonenum(),"取消","呼叫",true);
                break;
            case R.id.rl_going:
                // groupId may come from an earlier response, since it is not cleared when the
                // latest one has no oncoming group.
                if (!TextUtils.isEmpty(groupId)) {
                    Topic topic = new Topic(groupId);
                    // The Topic event is posted before ChatListActivity starts, so subscribers
                    // receive the group id first.
                    EventBus.getDefault().post(topic);

                    Intent intent = new Intent(this, ChatListActivity.class);
                    intent.putExtra("quick",isTimely);
                    intent.putExtra("groupId",groupId);
                    // Forwards the isFirst extra this activity was started with, defaulting to 0
                    // when absent.
                    intent.putExtra("isFirst", getIntent().getIntExtra("isFirst", 0));
                    intent.putExtra("groupdeparturetype",groupdeparturetype);
                    startActivity(intent);
                } else {
                    MyApplication.toast("团Id不能为空！");
                }
                break;
            //创建行程
            case R.id.tv_create_grop:
                startActivity(new Intent(this, PreCreateGroupActivity.class));
                break;
            //进入行程列表
            case R.id.tv_enter_group:
                startActivity(new Intent(this, NewGroupActivity.class));
                break;
            //行程邀请
            case R.id.tv_invite:
                // The host is mapped to an env number that the invite page receives as its env
                // query parameter.
                int env = getEnv(GlobalUrlConfig.MAIN_HOST);
                Intent inviteintent = new Intent(this, DWebBrowseActivity.class);
                // Builds a local asset page URL whose query carries the third-party user id, group
                // id, price type, group status and env; String.format inserts "null" for any null
                // value.
                inviteintent.putExtra("url", String.format("file:///android_asset/jzapp/jz-sharetrip2.html?userid=%s&groupid=%s&pricetype=%s&gtype=%s&env=%s",
                        AppCacheData.getInstance().getUser().thirduserid, groupId, zddCombine.getOncomingGroup().getPricetype(),
                        zddCombine.getOncomingGroup().getGroupstatus(), String.valueOf(env)));
                inviteintent.putExtra("titlestyle", "1");
                startActivity(inviteintent);
                break;
            case R.id.tv_mine:
                startActivity(new Intent(mContext, UserSelfActivity.class));
                break;
            //更多
            case R.id.tv_more:
                startActivity(new Intent(this, NewGroupActivity.class));
                break;

            //更多行程
            case R.id.tv_more_group:
                // list is set only by zddIndex, so it is null until the first index response
                // arrives.
                if (list != null) {
                    startToRouteActivity(true, list);
                } else {
                    MyApplication.toast("当前线路为空！");
                }
                break;

            case R.id.tv_publish:
                startActivity(new Intent(mContext, PublishActivity.class));
                break;

            //修改出发地、终点
            case R.id.tv_start_address:
                Intent startIntent = new Intent(this, PreCreateGroupActivity.class);
                startIntent.putExtra("startPoint", mStartPoint);
                startActivity(startIntent);
                break;
            case R.id.tv_reach_address:
                Intent reachIntent = new Intent(this, PreCreateGroupActivity.class);
                reachIntent.putExtra("startPoint", mStartPoint);
                // Tells the next screen that a start point is already chosen whenever the city
                // check has produced one.
                reachIntent.putExtra("reachPointSelected", mStartPoint != null);
                startActivity(reachIntent);
                break;


            //已有行程，输入行程码
            case R.id.tv_route_qr:
                // cityCode is set by dealWithResult, so this button needs a completed city check.
                if (!TextUtils.isEmpty(cityCode)) {
                    querycurrentgrouptimely(cityCode);
                } else {
                    MyApplication.toast("城市编码不能为空！");
                }
                break;

            //行程中查询
            case R.id.tv_select_trip:
                Intent exchangeIntent = new Intent();
                exchangeIntent.setClass(mContext,
                        InterCityOrderDetail2Activity.class);
                // The group id is sent as the order number extra, and proxyOrderDetail decides how
                // to open the detail screen.
                exchangeIntent.putExtra("thirdinnerorderno", zddCombine.getOncomingGroup().getGroupid());
                InterCityOrderDetail2Activity.proxyOrderDetail(mContext, exchangeIntent);
                break;
        }
    }

    /**
     * 取消行程
     * @param groupid 群id
     * @param dispatchphonenum 取消失败的电话号码
     */
    private void initCancel_trip(String groupid,String dispatchphonenum){
        // Requests cancellation of the group; a status of "0000" counts as success and reloads the
        // index, while any other status or a failed call shows a type 2 popup whose confirm button
        // dials dispatch.
        if (mServer == null)
            mServer = new InterCityServer();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        mServer.getCancel_trip(groupid, new BaseHandler<CancelTripInfo>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(CancelTripInfo cancelTripInfo) {
                String status = cancelTripInfo.getStatus();
                // Only the exact "0000" status is success; any other value, including null, takes
                // the failure branch.
                if ("0000".equals(status)) {
                    ToastUtil.show(mContext, "取消成功", Toast.LENGTH_SHORT);
                    //重新请求首页 刷新数据
                    zddIndex(cityCode);
                } else {
                        CancelTripInfo.DataBean data = cancelTripInfo.getData();
                        String message = cancelTripInfo.getMessage();
                        // The number from the response is preferred; for example, an empty
                        // data.dispatchphonenum falls back to the dispatchphonenum argument from
                        // the oncoming group.
                        if (data != null) {
                            String dataphonenum = data.getDispatchphonenum();
                            if (!TextUtils.isEmpty(dataphonenum)) {
                                initRemindPopupWindow(2, dataphonenum, "取消失败", message, "取消", "联系调度", true);
                            } else {
                                initRemindPopupWindow(2, dispatchphonenum, "取消失败", message, "取消", "联系调度", true);
                            }
                        } else {
                            initRemindPopupWindow(2, dispatchphonenum, "取消失败", message, "取消", "联系调度", true);
                        }
                    }
            }
            @Override
            protected void handleFailMessage(String errorMsg) {
                // A transport or server failure uses the argument's number, with the handler's
                // error text as the message.
                initRemindPopupWindow(2, dispatchphonenum, "取消失败", errorMsg, "取消", "联系调度", true);
            }
        });
    }
    private void initView() {

        mHistoryRouteAdapter = new HistoryRouteAdapter();
        // setHasFixedSize lets RecyclerView skip relayout of the list's own size when the adapter
        // contents change.
        history_list.setHasFixedSize(true);
        history_list.setAdapter(mHistoryRouteAdapter);
        mCommonRouteAdapter = new CommonRouteAdapter();
        list_route.setHasFixedSize(true);
        list_route.setAdapter(mCommonRouteAdapter);


        // Only the history list gets the horizontal transparent divider, spacing its items side by
        // side.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.HORIZONTAL);
        mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_transparent_12_divider));
        history_list.addItemDecoration(mDividerItemDecoration);
    }

    private void initData() {
        // Glide loads the waiting icon, while the start and reach icons begin in their unfocused
        // state.
        Glide.with(this).load(R.drawable.icon_wating).into(iv_waiting);
        iv_start.setImageResource(R.drawable.icon_zdd_start_nofcous);
        iv_reach.setImageResource(R.drawable.icon_zdd_reach_nofcous);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Location stops in onStop; onResume only restarts it when no cached lat/lng exists.
        stopLoaction();
    }

    @Override
    protected void successLoaction(AMapLocation location) {
        super.successLoaction(location);
        if (location != null) {
            // Builds the "lat,lng" string, for example 30.5 and 120.1 become "30.5,120.1", and the
            // same string later becomes mStartPoint's departlatlng.
            checkCityIsOpen(location.getLatitude() + "," + location.getLongitude());
        }
    }

    /**
     * Full fence route list from the last index response; only its first six entries are shown on
     * this screen.
     */
    private ArrayList<StationPoint> list;
    private String cityCode;
    private TipDialog tipDialog;

    //打开线路列表
    private void startToRouteActivity(boolean quick, ArrayList<StationPoint> lists) {
        // With quick true, cityCode is added so the route screen can request all routes;
        // querycurrentgrouptimely passes false and omits it.
        Intent intent = new Intent(this, CommonRouteActivity.class);
        intent.putExtra("quick", quick);
        intent.putParcelableArrayListExtra("list", lists);
        if (quick) {
            //请求全部行程路线
            intent.putExtra("cityCode", cityCode);
        }
        startActivity(intent);
    }

    /**
     * 检查城市是否开通
     */
    private void checkCityIsOpen(String latLng) {

        if (mServer == null)
            mServer = new InterCityServer();

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // Only success is overridden, so a failed check leaves cityCode and mStartPoint as they
        // were and falls to BaseHandler's default handling.
        mServer.checkCityIsOpen(latLng, new BaseHandler<CheckCityOpen>() {
            @Override
            protected void showDialog(String msg) {
                super.showDialog(msg);
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                super.dismissDialog(msg);
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(CheckCityOpen checkCityOpen) {
                // A null body is ignored, and the screen keeps its previous state.
                if (checkCityOpen != null) {
                    dealWithResult(checkCityOpen, latLng);
                }
            }
        });
    }

    /**
     * 请求用户未读消息总数
     */
    private void getMessageList() {
        // Only users whose isZddDriver is "1" have unread counts fetched; Objects.equals also
        // handles a null flag.
        if (!Objects.equals(AppCacheData.getInstance().getUser().isZddDriver, "1")) {
            return;
        }
        if (mServer == null)
            mServer = new InterCityServer();
        mServer.getMessageList(AppCacheData.getInstance().getUser().thirdtoken, new BaseHandler<List<Group>>() {
            @Override
            protected void handleSuccessMessage(List<Group> groups) {
                // Adds server-side counts across all groups to the local ObjectBox count for this
                // driver; for example, 2 + 0 remote and 1 local gives 3, which selects the
                // new-message icon.
                int unReadSum = 0;
                for (int i = 0; i < groups.size(); i++) {
                    unReadSum += groups.get(i).count;
                }
                if ((unReadSum + ObjectBox.unReadSumCount(AppCacheData.getInstance().getUser().drivernum)) > 0) {
                    setTitle("发布行程",R.drawable.new_back,R.drawable.icon_zdd_has_new_message);
                }else{
                    setTitle("发布行程",R.drawable.new_back,R.drawable.icon_zdd_message);
                }

            }
        });
    }

    private void dealWithResult(CheckCityOpen checkCityOpen, String latlon) {

        // An open city uses its area city code, otherwise the server's default city code;
        // mStartPoint below always records the area city code.
        cityCode = checkCityOpen.isOpen() ? checkCityOpen.getAreaCityCode() : checkCityOpen.getDefcitycode();

        // The menu and create button are hidden on every result, while the QR and publish buttons
        // show only when their flags equal "1".
        ll_menu.setVisibility(View.GONE);
        tv_create_grop.setVisibility(View.GONE);
        tv_route_qr.setVisibility(Objects.equals(checkCityOpen.getDriverrouteqrcode(), "1") ? View.VISIBLE : View.GONE);
        tv_publish.setVisibility(Objects.equals(checkCityOpen.getDrivergroup(), "1") ? View.VISIBLE : View.GONE);
        // Starts the index request before filling the start point; that request's callback does
        // not read mStartPoint.
        zddIndex(cityCode);
        tv_start_address.setText(checkCityOpen.getPositionName());
        // A new StationPoint replaces the old one on each check, so screens already started keep
        // the earlier instance.
        mStartPoint = new StationPoint();
        mStartPoint.setDepartaddress(checkCityOpen.getPositionName());
        mStartPoint.setDepartaddressmsg(checkCityOpen.getAddressDetailed());
        mStartPoint.setDepartcountyname(checkCityOpen.getAdname());
        mStartPoint.setDepartcountycode(checkCityOpen.getAdcode());
        mStartPoint.setDepartcityname(checkCityOpen.getCityName());
        mStartPoint.setDepartcitycode(checkCityOpen.getAreaCityCode());
        mStartPoint.setDepartlatlng(latlon);
    }



    //获取首页信息
    private void zddIndex(String cityCode) {
        if (mZddServer == null)
            mZddServer = new ZddServer();
        // Index data is keyed by city code and the driver number from the cached user.
        mZddServer.zddIndex(cityCode,AppCacheData.getInstance().getUser().drivernum,new BaseHandler<ZddCombine>() {
            @Override
            protected void handleSuccessMessage(ZddCombine mZddCombine) {
                if (mZddCombine != null) {
                    zddCombine = mZddCombine;
                    mHistoryRouteAdapter.setList(mZddCombine.getStationPoints());
                    // A new adapter is built on every response so banner data always matches the
                    // latest list; the lifecycle observer added in onCreate still applies.
                    banner.setAdapter(new ImageAdapter(mZddCombine.getBanners()));
                    // An empty or null banner list swaps the carousel for a static placeholder
                    // image.
                    if (mZddCombine.getBanners() != null && mZddCombine.getBanners().size() > 0) {
                        banner.setVisibility(View.VISIBLE);
                        replace_iv.setVisibility(View.GONE);
                    } else {
                        banner.setVisibility(View.GONE);
                        replace_iv.setVisibility(View.VISIBLE);
                    }
                    // Both fields are stored after the adapter is set; the banner click listener
                    // and the tv_more_group click read them.
                    list = mZddCombine.getFencelinelist();
                    banners = mZddCombine.getBanners();
                    banner.setIndicatorGravity(1);//居中
                    banner.setIndicator(new CircleIndicator(ZddIndexActivity.this));
                    banner.start();

                    // The cast requires ll_quick's parent to be a LinearLayout; the margin is
                    // mutated and then reapplied with setLayoutParams.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_quick.getLayoutParams();
                    if (mZddCombine.getOncomingGroup() != null) {
                        groupId = mZddCombine.getOncomingGroup().getGroupid();
                        isTimely = "2".equals(mZddCombine.getOncomingGroup().getGroupmodel());//行程类型：2 即时
                        groupdeparturetype = mZddCombine.getOncomingGroup().getGroupdeparturetype();//出发类型
                        fillGoingGroupData(mZddCombine.getOncomingGroup());
                        rl_parent_going.setVisibility(View.VISIBLE);
                        // A -2dp top margin pulls the quick-route block up against the
                        // ongoing-trip card, while 12dp leaves a gap when there is no card.
                        layoutParams.topMargin = DensityUtil.dp2px(-2f);
                        ll_quick.setLayoutParams(layoutParams);
                    } else {
                        rl_parent_going.setVisibility(View.GONE);
                        layoutParams.topMargin = DensityUtil.dp2px(12f);
                        ll_quick.setLayoutParams(layoutParams);
                    }

                    // More than six routes shows the first six plus the more link; for example, 8
                    // routes shows indices 0–5, and the link opens all 8. One to six routes shows
                    // them all without the link, and null or empty hides the block.
                    if (list != null && list.size() > 6) {
                        mCommonRouteAdapter.setList(list.subList(0, 6));
                        ll_quick.setVisibility(View.VISIBLE);
                        tv_more_group.setVisibility(View.VISIBLE);
                    } else if (list != null && list.size() != 0) {
                        mCommonRouteAdapter.setList(list);
                        ll_quick.setVisibility(View.VISIBLE);
                        tv_more_group.setVisibility(View.GONE);
                    } else {
                        ll_quick.setVisibility(View.GONE);
                        tv_more_group.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void fillGoingGroupData(OncomingGroup oncomingGroup) {
        tv_start.setText(oncomingGroup.getDepartaddress());
        tv_reach.setText(oncomingGroup.getReachaddress());
        // Start date and time interval are joined with no separator.
        tv_time.setText(oncomingGroup.getStartdate() + oncomingGroup.getStarttimeinterval());
        tv_status.setText(oncomingGroup.getTipsinfo());
        tv_passenger_num.setText(oncomingGroup.getPeoplenumnow());
        tv_waitingforservicingnum.setText(oncomingGroup.getTransportation_info());
        tv_seat_num.setText(oncomingGroup.getRemainingseats());
        List<OncomingGroup.ButtonBean> buttonlists = oncomingGroup.getButtonlist();

        boolean has_invite = false;//是否有邀请权限
        boolean has_relation_deploy = false;//是否有联系调度权限
        boolean has_cancel_trip = false;//是否有取消行程权限
        boolean has_select_trip = false;//是否有行程中查询权限
        // Each button code from the server enables one action; unknown codes are ignored, and a
        // missing or empty list hides all four.
        if (buttonlists != null && oncomingGroup.getButtonlist().size() > 0) {
            for (OncomingGroup.ButtonBean button : oncomingGroup.getButtonlist()) {
                switch (button.getButtoncode()) {
                    case "invite"://行程邀请
                        has_invite = true;
                        break;
                    case "contact_scheduling"://联系调度
                        has_relation_deploy = true;
                        break;
                    case "cancel_route"://取消行程
                        has_cancel_trip = true;
                        break;
                    case "search_route"://行程中查询
                        has_select_trip = true;
                        break;
                }
            }
        }
        // All four visibilities are set on every call, so buttons from a previous group do not
        // linger.
        tv_invite.setVisibility(has_invite ? View.VISIBLE : View.GONE);
        relation_deploy_tv.setVisibility(has_relation_deploy ? View.VISIBLE : View.GONE);
        cancel_trip_tv.setVisibility(has_cancel_trip ? View.VISIBLE : View.GONE);
        tv_select_trip.setVisibility(has_select_trip ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks whether the driver already has a current group in this city. "0" in havegroup opens the
     * full route list, a current group opens MyRouteActivity with it, and anything else toasts an
     * error.
     */
    private void querycurrentgrouptimely(final String cityCode) {
        if (mZddServer == null)
            mZddServer = new ZddServer();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        mZddServer.querycurrentgrouptimely(cityCode,AppCacheData.getInstance().getUser().drivernum, new BaseHandler<RouteList>() {
            @Override
            protected void showDialog(String msg) {
                super.showDialog(msg);
                progressDialog.show(msg);
            }

            @Override
            protected void handleSuccessMessage(RouteList routeList) {
                if (routeList != null) {
                    if (Objects.equals(routeList.getHavegroup(), "0")) {//无当前线路
                        //请求全部行程路线
                        startToRouteActivity(false, routeList.getFencelinelist());
                    } else if (routeList.getCurrentgroup() != null) {//有当前线路
                        //请求我的行程路线
                        Intent currentIntent = new Intent(ZddIndexActivity.this, MyRouteActivity.class);
                        currentIntent.putExtra("route", routeList.getCurrentgroup());
                        currentIntent.putExtra("list", routeList.getFencelinelist());
                        startActivity(currentIntent);
                    } else {
                        MyApplication.toast("数据异常，请稍后重试！");
                    }
                }
            }

            @Override
            protected void dismissDialog(String msg) {
                super.dismissDialog(msg);
                progressDialog.dismiss();
            }

            @Override
            protected void handleFailMessage(String msg) {
                super.handleFailMessage(msg);
                // Falls back to a generic message when the server gives no text.
                MyApplication.toast(TextUtils.isEmpty(msg) ? "获取数据失败" : msg);
            }
        });
    }

    /**
     * Exact string match on the host: five known hosts map to 2 through 6, and any other host
     * keeps the default 1.
     */
    private int getEnv(String url) {
        int env = 1;//默认值 1
        switch (url) {
            case "https://test2.app.example":
                env = 2;
                break;
            case "https://test3.app.example":
                env = 3;
                break;
            case "https://test4.app.example":
                env = 4;
                break;
            case "https://mock.app.example":
                env = 5;
                break;
            case "https://www.app.example":
                env = 6;
                break;
        }
        return env;
    }


    /**
     * Inner, non-static class so Glide can be bound to the enclosing activity.
     */
    public class ImageAdapter extends BannerAdapter<cn.alrolix.driver.zdd.bean.Banner, ImageAdapter.BannerViewHolder> {

        public ImageAdapter(List<cn.alrolix.driver.zdd.bean.Banner> mDatas) {
            super(mDatas);
        }

        //创建ViewHolder，可以用layoutInflater.inflate(R.layout.adapter_banner, parent, false)加载布局
        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // The image view is built in code rather than inflated, with MATCH_PARENT as
            // ViewPager2 requires of page views.
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, cn.alrolix.driver.zdd.bean.Banner data, int position, int size) {
            // Binding Glide to the activity ties the request to its lifecycle; the same drawable
            // serves as placeholder and error image, and DiskCacheStrategy.ALL caches both source
            // and transformed data.
            Glide.with(ZddIndexActivity.this)
                    .load(data.getImgurl())
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.icon_zdd_replace)
                            .fitCenter()
                            .placeholder(R.drawable.icon_zdd_replace))
                    .into(holder.imageView);
        }

        /**
         * Holds the ImageView so onBindView can load into it without a lookup.
         */
        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }
    /**
     * 根据窗口类型，刷新对应的提示框
     */
    private void initRemindPopupWindow(int type,String drivernum,String title,String msg, String cancelText,String confirmText,boolean visible) {
        bgAlpha(0.5f);
        final PopupWindow popupWindow = new PopupWindow(this);
        View rootView = View.inflate(this, R.layout.popup_common_reminder, null);
        TextView tv_hint_title = rootView.findViewById(R.id.tv_hint_title);
        TextView tv_reminder = rootView.findViewById(R.id.tv_reminder);
        TextView tv_cancel = rootView.findViewById(R.id.tv_cancel);
        TextView tv_clock_in = rootView.findViewById(R.id.tv_clock_in);

        tv_hint_title.setText(title);
        tv_reminder.setText(msg);
        tv_cancel.setText(cancelText);
        tv_clock_in.setText(confirmText);

        // visible controls only the cancel button; the confirm button always shows.
        if(visible){
            tv_cancel.setVisibility(View.VISIBLE);
        }else{
            tv_cancel.setVisibility(View.GONE);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
            }
        });
        tv_clock_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
                switch (type){
                    case 1://联系调度
                        if (drivernum != null) {
                            MyApplication.callTelPhone(drivernum);
                        }
                        break;
                    case 2://取消失败
                        if (drivernum != null) {
                            MyApplication.callTelPhone(drivernum);
                        }
                        break;
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });

        popupWindow.setContentView(rootView);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Outside touches and back presses close the popup, which goes through the dismiss
        // listener and restores the background.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        // Anchored below rl_parent_going with no offset, and sized MATCH_PARENT in both
        // directions.
        popupWindow.showAsDropDown(rl_parent_going, 0, 0);
    }
}
