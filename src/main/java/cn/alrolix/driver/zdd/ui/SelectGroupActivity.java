/*
 * Lets a driver choose a boarding point, drop-off point, time and group size, shows the computed
 * income, then creates a group. On start it uses the cached current location, or starts locating,
 * and asks the server whether that city is open; if it is, the reply becomes the start address.
 * Each result from SelectAddressActivity or SelectActivity updates the fields and calls
 * requestComputeIncome. That call reopens SelectActivity until the dates and size are set, then
 * requests the income. mServer and progressDialog are created on first use and shared by every
 * request.
 */
package cn.alrolix.driver.zdd.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.ObjectBox;
import cn.alrolix.driver.app.ui.BaseLocationActivity;
import cn.alrolix.driver.intercity.bean.Address;
import cn.alrolix.driver.intercity.bean.CheckCityOpen;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.bean.City;
import cn.alrolix.driver.zdd.bean.Topic;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.ta.annotation.TAInject;

import org.greenrobot.eventbus.EventBus;

public class SelectGroupActivity extends BaseLocationActivity {

    private LinearLayout bottom_layout;
    @TAInject
    private Button create_group;
    private VipUser user;
    @TAInject
    private TextView reach_city;
    @TAInject
    private TextView start_city;
    private TextView default_position;
    /**
     * 是否只需要定位一次
     */
    private boolean onlyLocationOnce = true;
    private static final int SELECT_START_ADDRESS = 2;
    private static final int SELECT_REACH_ADDRESS = 4;
    /**
     * Start and drop-off addresses; both must be non-null before time selection, income
     * computation or group creation can go ahead.
     */
    private Address startVo;
    private Address reachVo;
    /**
     * These and the position and hour/minute fields come from the last SelectActivity result and
     * are passed back to it so it reopens at the previous choice.
     */
    private String startDate;
    private String reachDate;
    private int datePosition;
    private int hourPosition;
    private int minutePosition;
    private String hour;
    private String minute;
    private String date;
    /**
     * Group size as a string, for example "4", shown as "4人团" and sent to the income and
     * create-group requests.
     */
    private String num;
    @TAInject
    private TextView select_time;
    @TAInject
    private TextView select_person;
    private TextView income;
    private static final int SELECT_GROUP_TIME_NUM = 1;
    private InterCityServer mServer;
    private ProgressDialog progressDialog;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_group);
        setTitle("选择团信息", R.drawable.back, -1);
        initData();
    }

    @Override
    public void setListenerAction(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.start_city:
                intent = new Intent(this, SelectAddressActivity.class);
                intent.putExtra("isDepart", true);
                startActivityForResult(intent, SELECT_START_ADDRESS);
                break;
            case R.id.reach_city:
                intent = new Intent(this, SelectAddressActivity.class);
                intent.putExtra("isDepart", false);
                startActivityForResult(intent, SELECT_REACH_ADDRESS);
                break;
            case R.id.create_group:
                createGroup();
                break;

            case R.id.select_time:
            case R.id.select_person:
                // The time and size picker needs the start city code, so both points must be
                // chosen first.
                if (this.startVo == null) {
                    MyApplication.toast("请选择上车点");
                } else if (this.reachVo == null) {
                    MyApplication.toast("请选择下车点");
                } else {
                    intent = new Intent(this, SelectActivity.class);
                    intent.putExtra("fromWeb", false);
                    intent.putExtra("num", num);
                    intent.putExtra("cityCode", this.startVo.getCitycode());
                    intent.putExtra("position", datePosition);
                    intent.putExtra("hour_position", hourPosition);
                    intent.putExtra("minute_position", minutePosition);
                    intent.putExtra("hour", hour);
                    intent.putExtra("minute", minute);
                    intent.putExtra("date", date);
                    startActivityForResult(intent, SELECT_GROUP_TIME_NUM);
                }
                break;
        }
    }

    private void initData() {
        if(AppLiveData.currentLocation!=null){
            start_city.setText(AppLiveData.currentLocation.getAddress());
            default_position.setVisibility(View.VISIBLE);
            // The cached location's address fills the start field at once; the server reply then
            // replaces it with the position name and builds startVo.
            checkCityIsOpen(AMapUtil.getLocLatlonString(), AppCacheData.getInstance().getUser().thirduserid, AppLiveData.currentLocation.getAddress(),false);
        }else{
            // Without a cached location, the start point is filled later in successLoaction.
            startLocation();
        }
        // user is read again in createGroup and addSearchHistory for the phone number and
        // third-party user id.
        user = AppCacheData.getInstance().getUser();
    }

    @Override
    protected void successLoaction(AMapLocation amapLocation) {
        super.successLoaction(amapLocation);
        // Only the first location fix fills the start field and triggers the open-city check;
        // later fixes only reach the superclass.
        if(onlyLocationOnce){
            start_city.setText(amapLocation.getAddress());
            checkCityIsOpen(AMapUtil.getLocLatlonString(),AppCacheData.getInstance().getUser().thirduserid,amapLocation.getAddress(),false);
            onlyLocationOnce=false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed sub-screens leave all fields unchanged; on RESULT_OK, data is read
        // without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_REACH_ADDRESS:
                    reachVo = data.getParcelableExtra("data");
                    reach_city.setText(reachVo.getAddress());
                    // Each selection re-runs the income flow, which may open the time/size picker
                    // automatically if that is still missing.
                    requestComputeIncome();
                    break;
                case SELECT_START_ADDRESS:
                    startVo = data.getParcelableExtra("data");
                    start_city.setText(startVo.getAddress());
                    // The "default position" hint is hidden once the driver picks a start point by
                    // hand.
                    default_position.setVisibility(View.GONE);
                    requestComputeIncome();
                    break;

                case SELECT_GROUP_TIME_NUM:
                    startDate = data.getStringExtra("startDate");
                    reachDate = data.getStringExtra("reachDate");
                    datePosition = data.getIntExtra("position", 0);
                    hourPosition = data.getIntExtra("hour_position", 0);
                    minutePosition = data.getIntExtra("minute_position", 0);
                    hour = data.getStringExtra("hour");
                    minute = data.getStringExtra("minute");
                    date = data.getStringExtra("date");

                    // Keeps the full start date and only the part of the reach date after its
                    // first space, for example a reachDate ending in " 18点30分" gives "...-18点30分".
                    // If there is no space, indexOf returns -1, so the whole reach date is used.
                    String showTime = startDate + "-" + reachDate.substring(reachDate.indexOf(" ") + 1);
                    if(!TextUtils.isEmpty(showTime)){
                        // Turns "18点30分" into "18:30" by replacing 点 with a colon and dropping 分.
                        showTime= showTime.replaceAll("点", ":").replaceAll("分", "");
                    }

                    num = data.getStringExtra("num");
                    select_time.setText(showTime);
                    select_person.setText(num + "人团");
                    requestComputeIncome();
                    break;
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private void checkCityIsOpen(final String latLng, final String driverId, final String address, final boolean needCheckCache) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        mServer.checkCityIsOpen(latLng, new BaseHandler<CheckCityOpen>() {
            @Override
            protected void showDialog(String content) {
                progressDialog.show(content);
            }

            @Override
            protected void dismissDialog(String content) {
                progressDialog.dismiss(content);
            }

            @Override
            protected void handleSuccessMessage(CheckCityOpen checkCityOpen) {
                // The position name is shown whether or not the city is open; startVo is only
                // built when it is open.
                start_city.setText(checkCityOpen.getPositionName());
                if (checkCityOpen.isOpen()) {
                    startVo = new Address();
                    // setAddress is called again below with the address argument, so startVo ends
                    // up holding the location's address string, not the detailed address from the
                    // reply.
                    startVo.setAddress(checkCityOpen.getAddressDetailed());
                    startVo.setCityname(checkCityOpen.getCityName());
                    startVo.setCitycode(checkCityOpen.getAreaCityCode());
                    // latLng is the coordinate string that later goes to computeIncome and
                    // createGroup as the start location.
                    startVo.setLocation(latLng);
                    startVo.setAddress(address);
                    startVo.setAddressname(checkCityOpen.getPositionName());
                    startVo.setCountryCode(checkCityOpen.getAdcode());
                    startVo.setCountryName(checkCityOpen.getAdname());
                } else {
                    // startVo is left as it was, so time selection and group creation keep asking
                    // for a boarding point.
                    MyApplication.toast("当前城市暂未开通");
                }
                progressDialog.dismiss();
            }

            @Override
            protected void handleFailMessage(String errorMessage) {
                progressDialog.dismiss();
                MyApplication.toast(errorMessage);
            }
        });
    }

    /**
     * Runs three checks in order: both addresses set, then both dates set, then group size set.
     * Each missing step stops the flow, and only when all are present is the income requested.
     */
    private void requestComputeIncome() {
        if (this.startVo == null) return;
        if (this.reachVo == null) return;
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(reachDate)) {
            // Reopens the picker without the previous position extras, so it starts from its own
            // defaults.
            Intent intent = new Intent(this, SelectActivity.class);
            intent.putExtra("fromWeb", false);
            intent.putExtra("cityCode", this.startVo.getCitycode());
            intent.putExtra("num", num);
            startActivityForResult(intent, SELECT_GROUP_TIME_NUM);
            return;
        }
        if (TextUtils.isEmpty(num)) {
            Intent intent = new Intent(this, SelectActivity.class);
            intent.putExtra("fromWeb", false);
            intent.putExtra("num", num);
            intent.putExtra("cityCode", this.startVo.getCitycode());
            startActivityForResult(intent, SELECT_GROUP_TIME_NUM);
            return;
        }

        // Start and end are sent as the coordinate strings stored in each Address.
        computeIncome(this.startVo.getCitycode(), this.startVo.getLocation(), this.reachVo.getLocation(), num);
    }

    @SuppressLint("HandlerLeak")
    private void computeIncome(String cityCode, String startAddress, String endAddress, String drivenum) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        mServer.computeIncome(cityCode, startAddress, endAddress, drivenum, new BaseHandler<String>() {
            @Override
            protected void showDialog(String content) {
                progressDialog.show(content);
            }

            @Override
            protected void dismissDialog(String content) {
                progressDialog.dismiss(content);
            }

            @Override
            protected void handleSuccessMessage(String t) {
                income.setText(t);
                progressDialog.dismiss();
                // The bottom layout with the income and create button appears only after a
                // successful income reply.
                bottom_layout.setVisibility(View.VISIBLE);
            }

            @Override
            protected void handleFailMessage(String errorMessage) {
                progressDialog.dismiss();
                MyApplication.toast(errorMessage);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private void createGroup() {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // Dates, group size and user are not checked here; they are sent as they stand from the
        // last picker result and initData.
        if (this.startVo == null) {
            MyApplication.toast("请选择上车点");
            return;
        }
        if (this.reachVo == null) {
            MyApplication.toast("请选择下车点");
            return;
        }
        mServer.createGroup(this.startVo.getAddress(), this.startVo.getLocation(), this.startVo.getCityname(), this.startVo.getCitycode(), this.startVo.getCountryName(),
                this.startVo.getCountryCode(), this.reachVo.getAddress(), this.reachVo.getLocation(), this.reachVo.getCityname(), this.reachVo.getCitycode(),
                this.reachVo.getCountryName(), this.reachVo.getCountryCode(), startDate, reachDate, user.phonenum, num, startVo.getAddressname(), reachVo.getAddressname(),
                new BaseHandler<String>() {
                    @Override
                    protected void showDialog(String content) {
                        progressDialog.show(content);
                    }

                    @Override
                    protected void dismissDialog(String content) {
                        progressDialog.dismiss(content);
                    }

                    @Override
                    protected void handleSuccessMessage(String groupId) {
                        // addSearchHistory runs first, then startChatActivity. finish() there does
                        // not end this method, so insertCacheCity still runs afterwards.
                        progressDialog.dismiss();
                        addSearchHistory();
                        startChatActivity(groupId);
                        insertCacheCity();
                    }

                    @Override
                    protected void handleFailMessage(String errorMessage) {
                        progressDialog.dismiss();
                        MyApplication.toast(errorMessage);
                    }
                });
    }

    /**
     * 保存上车点和下车点的搜索记录
     */
    private void addSearchHistory() {
        // addSearchHistory may also be called from the createGroup reply, so it creates the server
        // itself if needed.
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (startVo != null && reachVo != null) {
            mServer.addSearchHistory(user.thirduserid, startVo, reachVo);
        } else {
            MyApplication.toast("起点或者终点数据不能为空");
        }
    }

    /**
     * Stores each non-null point as a City for the driver number, marked as departure or arrival.
     */
    private void insertCacheCity() {
        if (startVo != null) {
            City depart = convertToCity(startVo, true);
            ObjectBox.insertOrUpdateCity( AppCacheData.getInstance().getUser().drivernum, depart);
        }
        if (reachVo != null) {
            City arrive = convertToCity(reachVo, false);
            ObjectBox.insertOrUpdateCity( AppCacheData.getInstance().getUser().drivernum, arrive);
        }
    }

    /**
     * Copies only location, city code and city name from the address, adding the departure flag
     * and the current driver number.
     */
    private City convertToCity(Address address, boolean isDepart) {
        City depart = new City();
        depart.location = address.getLocation();
        depart.cityCode = address.getCitycode();
        depart.isDepart = isDepart;
        depart.driverNo = AppCacheData.getInstance().getUser().drivernum;
        depart.cityName = address.getCityname();
        return depart;
    }

    private void startChatActivity(String groupId) {
        Topic topic = new Topic(groupId);
        // Posts the new group id as a Topic on EventBus before opening the chat list for that
        // group.
        EventBus.getDefault().post(topic);
        Intent intent = new Intent(this, ChatListActivity.class);
        intent.putExtra("groupId", groupId);
        // Passes isFirst as 1, then closes this screen so going back does not return to the
        // finished selection.
        intent.putExtra("isFirst", 1);
        startActivity(intent);
        finish();
    }
}
