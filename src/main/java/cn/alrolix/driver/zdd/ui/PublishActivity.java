/*
 * Lists the common routes (fence lines) for the driver's current city and opens the group
 * pre-creation screen for a tapped route. On each resume it either starts location or uses the
 * cached coordinate to check the city, then uses the returned area code in zddIndex, whose fence
 * line list fills the adapter. A tap copies the departure fields into one StationPoint and the
 * arrival fields into another, then starts NewPreCreateGroupActivity with request code 50. A
 * result code of 100 from that screen closes this one too.
 */
package cn.alrolix.driver.zdd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseLocationActivity;
import cn.alrolix.driver.intercity.bean.CheckCityOpen;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.adapter.CommonRouteAdapter;
import cn.alrolix.driver.zdd.bean.StationPoint;
import cn.alrolix.driver.zdd.bean.ZddCombine;
import cn.alrolix.driver.zdd.business.ZddServer;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;

/**
 * Description: 发布行程界面
 */
public class PublishActivity extends BaseLocationActivity {

    private RecyclerView list_publish;
    private CommonRouteAdapter mCommonRouteAdapter;
    private ZddServer mZddServer;
    /**
     * Holds the fence line list from the latest successful zddIndex and is replaced on each one.
     */
    private ArrayList<StationPoint> list;
    /**
     * Area code from the most recent city check; it is also the value passed to zddIndex.
     */
    private String cityCode;
    private InterCityServer mServer;
    private ProgressDialog progressDialog;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("发布行程", "", "", R.drawable.new_back, 0);
        setContentView(R.layout.activity_publish);

        initView();
        setListener();
    }

    @Override
    public void setListenerAction(View v) {

    }

    private void initView() {
        mCommonRouteAdapter = new CommonRouteAdapter();
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself.
        list_publish.setHasFixedSize(true);
        list_publish.setAdapter(mCommonRouteAdapter);
    }

    private void setListener() {
        mCommonRouteAdapter.setOnItemClickListener(data -> {
            Intent intent = new Intent(PublishActivity.this, NewPreCreateGroupActivity.class);
            // Each point gets only its own side's fields plus the shared fence id, so the next
            // screen receives the route split into start and end.
            StationPoint startPoint = new StationPoint();
            startPoint.setDepartlatlng(data.getDepartlatlng());
            startPoint.setDepartaddress(data.getDepartaddress());
            startPoint.setDepartcityname(data.getDepartcityname());
            startPoint.setDepartcitycode(data.getDepartcitycode());
            startPoint.setDepartcountyname(data.getDepartcountyname());
            startPoint.setDepartcountycode(data.getDepartcountycode());
            startPoint.setDepartaddressmsg(data.getDepartaddressmsg());
            startPoint.setFenceid(data.getFenceid());

            StationPoint reachPoint = new StationPoint();
            reachPoint.setReachcityname(data.getReachcityname());
            reachPoint.setReachlatlng(data.getReachlatlng());
            reachPoint.setReachaddress(data.getReachaddress());
            reachPoint.setReachcitycode(data.getReachcitycode());
            reachPoint.setReachcountyname(data.getReachcountyname());
            reachPoint.setReachcountycode(data.getReachcountycode());
            reachPoint.setReachaddressmsg(data.getReachaddressmsg());
            reachPoint.setFenceid(data.getFenceid());

            intent.putExtra("startPoint", startPoint);
            intent.putExtra("reachPoint", reachPoint);
            // Marks the route as fixed for the pre-create screen.
            intent.putExtra("notChangeRoute", true);
            // Request code 50 is what onActivityResult checks to close this screen.
            startActivityForResult(intent, 50);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the route list is fetched again each time the screen
        // returns to the front.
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
            // The coordinate is sent as latitude then longitude joined by a comma.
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
        // The shared progress dialog is shown while the check runs; only a non-null result moves
        // on to dealWithResult.
        mServer.checkCityIsOpen(latlng, new BaseHandler<CheckCityOpen>() {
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
            protected void handleSuccessMessage(CheckCityOpen object) {
                if (object != null) {
                    dealWithResult(object, latlng);
                }
            }
        });
    }

    private void dealWithResult(CheckCityOpen open, String latlng) {
        cityCode = open.getAreaCityCode();
        zddIndex(cityCode);
    }

    private void zddIndex(String value) {
        if (mZddServer == null) {
            mZddServer = new ZddServer();
        }
        mZddServer.zddIndex(value, AppCacheData.getInstance().getUser().drivernum, new BaseHandler<ZddCombine>() {
            @Override
            protected void handleSuccessMessage(ZddCombine object) {
                if (object != null) {
                    list = object.getFencelinelist();
                    // A null or empty list leaves the adapter's previous routes in place rather
                    // than clearing them.
                    if (list != null && list.size() > 0) {
                        mCommonRouteAdapter.setList(list);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a back press or any other result leaves this screen open.
        if (requestCode == 50 && resultCode == 100) {
            finish();
        }
    }
}
