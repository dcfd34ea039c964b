/*
 * Lets a driver publish a trip from a starting fence by picking a date tab, a time slot on that
 * date and a passenger count, then submitting them to the server. onCreateFinish reads the start
 * and reach points from the intent, binds the adapter to the shared mList and fires two
 * independent requests: adjustmentTime fills up to three date tabs with their slot lists, and
 * selectNumTime supplies the maximum seat count that hides surplus count buttons. Taps arrive
 * through setListenerAction (tabs, count buttons, submit) and through the adapter callback
 * NewPreCreateGroupClick (slots), which together fill number, starttime, endtime and
 * mScheduleFlag. Submitting validates these, derives a charter flag in newCreateGroup and, on
 * success, posts a Topic on EventBus and finishes with result 100.
 */
package cn.alrolix.driver.zdd.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.view.UISwitchButton;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.driver.zdd.adapter.NewPreCreateGroupAdapter;
import cn.alrolix.driver.zdd.bean.NewPreCreateGroupBean;
import cn.alrolix.driver.zdd.bean.StationPoint;
import cn.alrolix.driver.zdd.bean.TimeSetNum;
import cn.alrolix.driver.zdd.bean.Topic;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布行程
 */
public class NewPreCreateGroupActivity extends BaseTranslucentActivity implements NewPreCreateGroupAdapter.NewPreCreateGroupClickListener {

    /**
     * Date tabs, one per entry of the server's date list; the second and third are hidden when the
     * response carries fewer dates.
     */
    @TAInject
    private LinearLayout new_pre_create_group_time_ll1;
    @TAInject
    private LinearLayout new_pre_create_group_time_ll2;
    @TAInject
    private LinearLayout new_pre_create_group_time_ll3;

    /**
     * Passenger count buttons for 1 to 6 people; dealWithData hides those above the maximum seat
     * count and clickSetMenu highlights the chosen one.
     */
    @TAInject
    private TextView new_pre_create_group_number_tv1;
    @TAInject
    private TextView new_pre_create_group_number_tv2;
    @TAInject
    private TextView new_pre_create_group_number_tv3;
    @TAInject
    private TextView new_pre_create_group_number_tv4;
    @TAInject
    private TextView new_pre_create_group_number_tv5;
    @TAInject
    private TextView new_pre_create_group_number_tv6;

    /**
     * Shows whichever day's slots are currently in mList.
     */
    private RecyclerView new_pre_create_group_rv;

    @TAInject
    private TextView new_pre_create_group_bt;

    /**
     * Day name and date labels for the three tabs, recoloured to mark the active tab.
     */
    private TextView new_pre_create_group_time_tv1_1, new_pre_create_group_time_tv1_2, new_pre_create_group_time_tv2_1, new_pre_create_group_time_tv2_2, new_pre_create_group_time_tv3_1, new_pre_create_group_time_tv3_2;
    /**
     * Underline markers; only the active tab's marker is visible.
     */
    private View new_pre_create_group_time_view1, new_pre_create_group_time_view2, new_pre_create_group_time_view3;

    private TextView new_pre_create_group_path_tv;

    /**
     * Both points come from intent extras and are read without null checks, so the caller must
     * supply both.
     */
    private StationPoint mStartPoint;
    private StationPoint mReachPoint;

    private NewPreCreateGroupAdapter newPreCreateGroupAdapter;
    private boolean notChangeRoute;

    /**
     * Holds the maximum seat count; it stays null until selectNumTime succeeds, and clickSetMenu
     * and newCreateGroup read it.
     */
    private TimeSetNum timeSetNum;

    private InterCityServer mServer;
    private ProgressDialog progressDialog;

    /**
     * Start and end of the chosen slot as the date, a space and a clock time; both stay null until
     * a slot is tapped, which the submit check relies on.
     */
    private String starttime;
    private String endtime;
    /**
     * Chosen passenger count as the text "1" to "6", sent to the server as is.
     */
    private String number;

    /**
     * Slot lists of the first, second and third date, kept so that switching tabs can refill mList
     * and so stale selection flags can be cleared across days.
     */
    private List<NewPreCreateGroupBean.DataBean.DatatimelistBean.SlotlistBean> slotlist1;
    private List<NewPreCreateGroupBean.DataBean.DatatimelistBean.SlotlistBean> slotlist2;
    private List<NewPreCreateGroupBean.DataBean.DatatimelistBean.SlotlistBean> slotlist3;

    private LinearLayout ll_box;
    private LinearLayout ll_supportcharterflag;
    private UISwitchButton switch_supportcharterflag;
    private TipDialog confirmDialog;

    /**
     * Last adjustmentTime payload; NewPreCreateGroupClick reads the date of the active tab from
     * it.
     */
    private NewPreCreateGroupBean.DataBean dataBean;

    /**
     * Index of the active date tab (0 to 2), matching the index into the date list and into
     * slotlist1..3.
     */
    private int mPosition;//选择时间标识
    private boolean reachPointSelected = false;//是否选择到达地

    /**
     * Single list instance owned by the adapter; it is cleared and refilled rather than replaced
     * so the adapter keeps seeing the same object.
     */
    private List<NewPreCreateGroupBean.DataBean.DatatimelistBean.SlotlistBean> mList = new ArrayList<>();

    /**
     * Zero-based index of the chosen count button, -1 until one is tapped; mPeopleNum + 1 is the
     * passenger count.
     */
    private int mPeopleNum = -1;
    /**
     * Taken from the tapped slot; -1 until then, and the value 3 suppresses the charter option.
     */
    private int mScheduleFlag = -1;//班次标识

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("发布行程", "", "", R.drawable.new_back, 0);
        setContentView(R.layout.activity_new_pre_create_group);
        // The four extras must be read before anything below uses the points.
        mStartPoint = getIntent().getParcelableExtra("startPoint");
        mReachPoint = getIntent().getParcelableExtra("reachPoint");
        notChangeRoute = getIntent().getBooleanExtra("notChangeRoute", false);
        reachPointSelected = getIntent().getBooleanExtra("reachPointSelected", false);

        new_pre_create_group_path_tv.setText(mStartPoint.getDepartaddress() + "-" + mReachPoint.getReachaddress());

        new_pre_create_group_rv.setLayoutManager(new LinearLayoutManager(this));
        newPreCreateGroupAdapter = new NewPreCreateGroupAdapter(this, mList);
        new_pre_create_group_rv.setAdapter(newPreCreateGroupAdapter);

        newPreCreateGroupAdapter.setNewPreCreateGroupClickListener(this);

        // Watches the charter switch so that switching it off asks for confirmation.
        switch_supportcharterflag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the off transition shows the popup; cancelling sets the switch back on,
                // which re-enters this listener with b true and so shows nothing more, while
                // confirming leaves it off.
                if (!b) {
                    initRemindPopupWindow("关闭包车，首个加入的乘客只能选择拼车，不可以选择包车，你确认关闭吗？", "取消", "确认", true, new PopupCallBack() {
                        @Override
                        public void cancelEvent() {
                            switch_supportcharterflag.setChecked(true);
                        }

                        @Override
                        public void confirmEvent() {

                        }
                    });
                }
            }
        });

        // The two requests run independently, so the slot data and the seat limit may arrive in
        // either order.
        initAcquisition_time();

        //数据获取到时填写到控件中
        requestData(mReachPoint.getReachcitycode());
    }

    /**
     * Loads the date tabs and their slot lists for the start fence and shows the first day by
     * default.
     */
    private void initAcquisition_time() {
        if (mServer == null) {
            mServer = new InterCityServer();
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        // The handler shows and hides the shared progress dialog around the call and reports
        // failures with a toast.
        mServer.adjustmentTime(mStartPoint.getFenceid(), "", new BaseHandler<NewPreCreateGroupBean>() {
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
            protected void handleSuccessMessage(NewPreCreateGroupBean r) {
                //时间选择UI写在了里面

                dataBean = r.getData();
                // Resets to the first tab because mList is refilled from slotlist1 below, and
                // NewPreCreateGroupClick uses mPosition to read the date.
                mPosition = 0;
                if (dataBean != null) {
                    List<NewPreCreateGroupBean.DataBean.DatatimelistBean> datatimelist = dataBean.getDatatimelist();
                    // Branches by how many dates arrived: three or more fill all tabs (any beyond
                    // the third are ignored), exactly two hide the third tab, exactly one hides
                    // the second and third; an empty or null list leaves the tabs as laid out.
                    if (datatimelist != null && datatimelist.size() > 2) {
                        new_pre_create_group_time_tv1_1.setText(datatimelist.get(0).getDayname());
                        new_pre_create_group_time_tv1_2.setText(datatimelist.get(0).getDate());

                        new_pre_create_group_time_tv2_1.setText(datatimelist.get(1).getDayname());
                        new_pre_create_group_time_tv2_2.setText(datatimelist.get(1).getDate());

                        new_pre_create_group_time_tv3_1.setText(datatimelist.get(2).getDayname());
                        new_pre_create_group_time_tv3_2.setText(datatimelist.get(2).getDate());

                        slotlist1 = datatimelist.get(0).getSlotlist();
                        slotlist2 = datatimelist.get(1).getSlotlist();
                        slotlist3 = datatimelist.get(2).getSlotlist();

                        //默认显示选择列表一
                        mList.clear();
                        // An empty first day leaves mList cleared, so the list shows no slots.
                        if (slotlist1 != null && slotlist1.size() > 0) {
                            mList.addAll(slotlist1);
                            newPreCreateGroupAdapter.notifyDataSetChanged();
                        }
                    } else if (datatimelist != null && datatimelist.size() > 1) {
                        // The slotlist3 field stays null in this branch, so tapping a slot clears
                        // nothing for it.
                        new_pre_create_group_time_ll3.setVisibility(View.GONE);

                        new_pre_create_group_time_tv1_1.setText(datatimelist.get(0).getDayname());
                        new_pre_create_group_time_tv1_2.setText(datatimelist.get(0).getDate());

                        new_pre_create_group_time_tv2_1.setText(datatimelist.get(1).getDayname());
                        new_pre_create_group_time_tv2_2.setText(datatimelist.get(1).getDate());

                        slotlist1 = datatimelist.get(0).getSlotlist();
                        slotlist2 = datatimelist.get(1).getSlotlist();

                        //默认显示选择列表一
                        mList.clear();
                        if (slotlist1 != null && slotlist1.size() > 0) {
                            mList.addAll(slotlist1);
                            newPreCreateGroupAdapter.notifyDataSetChanged();
                        }
                    } else if (datatimelist != null && datatimelist.size() > 0) {
                        // Only slotlist1 is assigned here; slotlist2 and slotlist3 stay null.
                        new_pre_create_group_time_ll2.setVisibility(View.GONE);
                        new_pre_create_group_time_ll3.setVisibility(View.GONE);

                        new_pre_create_group_time_tv1_1.setText(datatimelist.get(0).getDayname());
                        new_pre_create_group_time_tv1_2.setText(datatimelist.get(0).getDate());

                        slotlist1 = datatimelist.get(0).getSlotlist();

                        //默认显示选择列表一
                        mList.clear();
                        if (slotlist1 != null && slotlist1.size() > 0) {
                            mList.addAll(slotlist1);
                            newPreCreateGroupAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
            }
        });
    }

    /**
     * Fetches the seat limit for the destination city; a null payload or a failure leaves
     * timeSetNum null and every count button visible.
     */
    private void requestData(String reachcitycode) {

        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // Unlike the first request, this handler does not call the superclass dialog hooks and
        // only drives the shared progress dialog.
        mServer.selectNumTime(reachcitycode, new BaseHandler<TimeSetNum>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(TimeSetNum r) {
                if (r != null) {
                    dealWithData(r);
                }
            }

            @Override
            protected void handleFailMessage(String msg) {

            }
        });
    }

    /**
     * 根据最大座位数隐藏多余的人数选项
     */
    private void dealWithData(TimeSetNum timeSetNum) {
        // Stored for later checks, then used to hide count buttons above the limit; for example, a
        // limit of 3 hides tv4 to tv6 and leaves 1 to 3. A limit of 6 or more, or below 1, hides
        // nothing, and buttons are never made visible again.
        this.timeSetNum = timeSetNum;
        int maxseatnum = timeSetNum.getMaxseatnum();

        switch (maxseatnum) {
            case 1:
                new_pre_create_group_number_tv2.setVisibility(View.GONE);
                new_pre_create_group_number_tv3.setVisibility(View.GONE);
                new_pre_create_group_number_tv4.setVisibility(View.GONE);
                new_pre_create_group_number_tv5.setVisibility(View.GONE);
                new_pre_create_group_number_tv6.setVisibility(View.GONE);
                break;
            case 2:
                new_pre_create_group_number_tv3.setVisibility(View.GONE);
                new_pre_create_group_number_tv4.setVisibility(View.GONE);
                new_pre_create_group_number_tv5.setVisibility(View.GONE);
                new_pre_create_group_number_tv6.setVisibility(View.GONE);
                break;
            case 3:
                new_pre_create_group_number_tv4.setVisibility(View.GONE);
                new_pre_create_group_number_tv5.setVisibility(View.GONE);
                new_pre_create_group_number_tv6.setVisibility(View.GONE);
                break;
            case 4:
                new_pre_create_group_number_tv5.setVisibility(View.GONE);
                new_pre_create_group_number_tv6.setVisibility(View.GONE);
                break;
            case 5:
                new_pre_create_group_number_tv6.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Handles every injected click: count buttons, date tabs and the submit button.
     */
    @Override
    public void setListenerAction(View v) {

        // Each count button passes its zero-based index to clickSetMenu and stores the one-based
        // count as text, e.g. tv4 gives index 3 and number "4".
        switch (v.getId()) {
            case R.id.new_pre_create_group_number_tv1:
                clickSetMenu(0);
                number = "1";
                break;
            case R.id.new_pre_create_group_number_tv2:
                clickSetMenu(1);
                number = "2";
                break;
            case R.id.new_pre_create_group_number_tv3:
                clickSetMenu(2);
                number = "3";
                break;
            case R.id.new_pre_create_group_number_tv4:
                clickSetMenu(3);
                number = "4";
                break;
            case R.id.new_pre_create_group_number_tv5:
                clickSetMenu(4);
                number = "5";
                break;
            case R.id.new_pre_create_group_number_tv6:
                clickSetMenu(5);
                number = "6";
                break;
            // Selecting a tab recolours all three labels, moves the underline and swaps mList to
            // that day's slots.
            case R.id.new_pre_create_group_time_ll1:
                new_pre_create_group_time_tv1_1.setTextColor(Color.parseColor("#ff7400"));
                new_pre_create_group_time_tv1_2.setTextColor(Color.parseColor("#ff7400"));

                new_pre_create_group_time_tv2_1.setTextColor(Color.parseColor("#999999"));
                new_pre_create_group_time_tv2_2.setTextColor(Color.parseColor("#999999"));

                new_pre_create_group_time_tv3_1.setTextColor(Color.parseColor("#999999"));
                new_pre_create_group_time_tv3_2.setTextColor(Color.parseColor("#999999"));

                new_pre_create_group_time_view1.setVisibility(View.VISIBLE);
                new_pre_create_group_time_view2.setVisibility(View.GONE);
                new_pre_create_group_time_view3.setVisibility(View.GONE);

                // The first notify refreshes the list even when the new day has no slots, so the
                // previous day's rows do not linger.
                mList.clear();
                newPreCreateGroupAdapter.notifyDataSetChanged();
                if (slotlist1 != null && slotlist1.size() > 0) {
                    mList.addAll(slotlist1);
                    newPreCreateGroupAdapter.notifyDataSetChanged();
                }
                // Updated after the list swap so later slot taps read this day's date and clear
                // the other days' selections.
                mPosition = 0;
                new_pre_create_group_rv.getChildLayoutPosition(new_pre_create_group_rv.getChildAt(0));

                break;
            case R.id.new_pre_create_group_time_ll2:

                new_pre_create_group_time_tv1_1.setTextColor(Color.parseColor("#999999"));
                new_pre_create_group_time_tv1_2.setTextColor(Color.parseColor("#999999"));

                new_pre_create_group_time_tv2_1.setTextColor(Color.parseColor("#ff7400"));
                new_pre_create_group_time_tv2_2.setTextColor(Color.parseColor("#ff7400"));

                new_pre_create_group_time_tv3_1.setTextColor(Color.parseColor("#999999"));
                new_pre_create_group_time_tv3_2.setTextColor(Color.parseColor("#999999"));

                new_pre_create_group_time_view1.setVisibility(View.GONE);
                new_pre_create_group_time_view2.setVisibility(View.VISIBLE);
                new_pre_create_group_time_view3.setVisibility(View.GONE);

                mList.clear();
                newPreCreateGroupAdapter.notifyDataSetChanged();
                if (slotlist2 != null && slotlist2.size() > 0) {
                    mList.addAll(slotlist2);
                    newPreCreateGroupAdapter.notifyDataSetChanged();
                }
                mPosition = 1;
                new_pre_create_group_rv.getChildLayoutPosition(new_pre_create_group_rv.getChildAt(0));
                break;
            case R.id.new_pre_create_group_time_ll3:

                new_pre_create_group_time_tv1_1.setTextColor(Color.parseColor("#999999"));
                new_pre_create_group_time_tv1_2.setTextColor(Color.parseColor("#999999"));

                new_pre_create_group_time_tv2_1.setTextColor(Color.parseColor("#999999"));
                new_pre_create_group_time_tv2_2.setTextColor(Color.parseColor("#999999"));

                new_pre_create_group_time_tv3_1.setTextColor(Color.parseColor("#ff7400"));
                new_pre_create_group_time_tv3_2.setTextColor(Color.parseColor("#ff7400"));

                new_pre_create_group_time_view1.setVisibility(View.GONE);
                new_pre_create_group_time_view2.setVisibility(View.GONE);
                new_pre_create_group_time_view3.setVisibility(View.VISIBLE);

                mList.clear();
                newPreCreateGroupAdapter.notifyDataSetChanged();
                if (slotlist3 != null && slotlist3.size() > 0) {
                    mList.addAll(slotlist3);
                    newPreCreateGroupAdapter.notifyDataSetChanged();
                }
                mPosition = 2;
                new_pre_create_group_rv.getChildLayoutPosition(new_pre_create_group_rv.getChildAt(0));
                break;
            // Checks the count first and then the time, and shows only the first missing item;
            // starttime and endtime stay empty until a slot is tapped.
            case R.id.new_pre_create_group_bt:
                if (TextUtils.isEmpty(number)) {
                    showToast(this, "请选择可乘车人数");

                    return;
                }

                if (TextUtils.isEmpty(starttime) || TextUtils.isEmpty(endtime)) {
                    showToast(this, "请选择发布行程的时间");
                    return;
                }
                newCreateGroup();
                break;
            default:
        }
    }


    /**
     * Publishes the trip with the chosen times, count, start fence and derived charter flag; on
     * success the returned string becomes a Topic.
     */
    private void newCreateGroup() {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        String charterflag;
        // Charter is "1" only when the count equals the seat limit, the switch is on and the
        // schedule flag is not 3; e.g. limit 4, number "4", switch on, flag 1 gives "1", while
        // number "3" gives "0". This repeats the visibility rule because the switch can stay
        // checked while its row is hidden.
        if (timeSetNum != null && Integer.valueOf(number) == timeSetNum.getMaxseatnum() && switch_supportcharterflag.isChecked() && mScheduleFlag != 3) {
            charterflag = "1";
        } else {
            charterflag = "0";
        }

        // Because a slot must be tapped before submitting, mScheduleFlag has always been taken
        // from a slot when it is sent here.
        mServer.newCreateGroup(starttime, endtime, number, mStartPoint.getFenceid(), "2", charterflag, String.valueOf(mScheduleFlag), new BaseHandler<String>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss(msg);
            }

            @Override
            protected void handleSuccessMessage(String r) {
                // Both paths dismiss the progress dialog themselves before reacting to the result.
                progressDialog.dismiss();
                startChatActivity(r);//创建成功，发送事件后关闭页面
            }

            @Override
            protected void handleFailMessage(String msg) {
                progressDialog.dismiss();
                // An empty server message falls back to a generic failure text.
                showToast(NewPreCreateGroupActivity.this, TextUtils.isEmpty(msg) ? "建团失败" : msg);

            }
        });
    }

    /**
     * Broadcasts the new group's id as a Topic event, returns the original intent with result code
     * 100 to the caller and closes the screen.
     */
    private void startChatActivity(String r) {
        Topic topic = new Topic(r);
        EventBus.getDefault().post(topic);
        setResult(100, getIntent());
        finish();
    }


    /**
     * 点击选中
     */
    private void clickSetMenu(int position) {
        // Recorded before the visibility check below, which reads it.
        mPeopleNum = position;
        // Array order matches the index passed in, so position 0 is the one-person button.
        TextView[] tvs = {new_pre_create_group_number_tv1, new_pre_create_group_number_tv2, new_pre_create_group_number_tv3, new_pre_create_group_number_tv4, new_pre_create_group_number_tv5, new_pre_create_group_number_tv6};
        for (int i = 0; i < tvs.length; i++) {
            if (i == position) {
                tvs[i].setBackgroundResource(R.drawable.shape_select_num_selected);
                tvs[i].setTextColor(Color.parseColor("#ff8000"));
            } else {
                tvs[i].setBackgroundResource(R.drawable.shape_select_num);
                tvs[i].setTextColor(Color.parseColor("#333333"));
            }
        }
        // Re-evaluated here and after a slot tap because the charter row depends on both the count
        // and the schedule flag.
        isShowSupportCharterView();
    }

    /**
     * Shows the charter row when the chosen count equals the seat limit and the flag is not 3;
     * e.g. limit 6 and the sixth button (index 5) gives 5 + 1 == 6, so it is shown.
     */
    private void isShowSupportCharterView() {
        //人数为最大人数且班次标识不为3时显示包车选项
        ll_supportcharterflag.setVisibility(timeSetNum != null && mPeopleNum + 1 == timeSetNum.getMaxseatnum() && mScheduleFlag != 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a centred toast around a custom TextView with 13 dp side padding, 5 dp top and bottom
     * padding and a 40 dp minimum height.
     */
    private void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView toastView = new TextView(context);

        toastView.setTextColor(Color.WHITE);
        toastView.setMinHeight(DensityUtil.dp2px(40f));
        toastView.setPadding(DensityUtil.dp2px(13f), DensityUtil.dp2px(5f), DensityUtil.dp2px(13f), DensityUtil.dp2px(5f));
        toastView.setBackgroundResource(R.drawable.toast_bg);
        toastView.setText(msg);
        toastView.setGravity(Gravity.CENTER);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Called by the adapter when a slot row is tapped; it turns the slot text into starttime and
     * endtime on the active tab's date.
     */
    @Override
    public void NewPreCreateGroupClick(int position, NewPreCreateGroupBean.DataBean.DatatimelistBean.SlotlistBean item) {
        starttime = "";
        endtime = "";
        // Clears the selection flags of the two other days' lists so a slot chosen earlier on
        // another day is not shown as selected when that tab is reopened; the active day's flags
        // are left as the adapter set them.
        if (mPosition == 0) {
            if (slotlist2 != null && slotlist2.size() > 0) {
                for (int i = 0; i < slotlist2.size(); i++) {
                    slotlist2.get(i).setSelect(false);
                }
            }
            if (slotlist3 != null && slotlist3.size() > 0) {
                for (int i = 0; i < slotlist3.size(); i++) {
                    slotlist3.get(i).setSelect(false);
                }
            }
        } else if (mPosition == 1) {
            if (slotlist1 != null && slotlist1.size() > 0) {
                for (int i = 0; i < slotlist1.size(); i++) {
                    slotlist1.get(i).setSelect(false);
                }
            }
            if (slotlist3 != null && slotlist3.size() > 0) {
                for (int i = 0; i < slotlist3.size(); i++) {
                    slotlist3.get(i).setSelect(false);
                }
            }
        } else if (mPosition == 2) {
            if (slotlist1 != null && slotlist1.size() > 0) {
                for (int i = 0; i < slotlist1.size(); i++) {
                    slotlist1.get(i).setSelect(false);
                }
            }
            if (slotlist2 != null && slotlist2.size() > 0) {
                for (int i = 0; i < slotlist2.size(); i++) {
                    slotlist2.get(i).setSelect(false);
                }
            }
        }

        // The date comes from the active tab and the slot text from the tapped row of mList, which
        // holds that same tab's slots.
        String date = dataBean.getDatatimelist().get(mPosition).getDate();
        String slot = mList.get(position).getSlot();

        // Expects the slot as two five-character times split by one character, e.g. "08:00-09:30"
        // gives s1 "08:00" and s2 "09:30"; a slot shorter than 6 characters throws.
        String s1 = slot.substring(0, 5);
        String s2 = slot.substring(6, slot.length());

        // With date D and the example above, starttime is "D 08:00" and endtime is "D 09:30".
        starttime = date + " " + s1;
        endtime = date + " " + s2;
        // Redraws rows so the cleared flags and the adapter's new selection show.
        newPreCreateGroupAdapter.notifyDataSetChanged();

        //记录班次标识
        mScheduleFlag = item.getScheduleflag();
        // Must follow the flag update because the charter row depends on the new flag.
        isShowSupportCharterView();

        //发布底部按钮根据用户选择的结束时间进行动态展示
        new_pre_create_group_bt.setText("确定发布最晚" + s2 + "出发的拼车行程");

    }

    /**
     * Shows a full-screen confirmation popup with the given text and button labels; the cancel
     * button is hidden when isShowcancle is false.
     */
    private void initRemindPopupWindow(String content, String cancle, String confirm, boolean isShowcancle, final PopupCallBack popupCallBack) {
        // The background is dimmed while the popup is open and restored to 1f on every way it
        // closes.
        bgAlpha(0.5f);//设置透明度
        final PopupWindow popupWindow = new PopupWindow(NewPreCreateGroupActivity.this);
        View popuView = View.inflate(NewPreCreateGroupActivity.this, R.layout.popup_common_reminder, null);
        TextView tv_reminder = popuView.findViewById(R.id.tv_reminder);
        TextView tv_cancel = popuView.findViewById(R.id.tv_cancel);
        TextView tv_clock_in = popuView.findViewById(R.id.tv_clock_in);

        tv_reminder.setText(content);
        tv_cancel.setText(cancle);
        tv_clock_in.setText(confirm);

        if (isShowcancle) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }

        // Both buttons restore the background, dismiss the popup and then call the matching
        // callback, which may be null.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
                if (popupCallBack != null) {
                    popupCallBack.cancelEvent();
                }
            }
        });

        tv_clock_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
                if (popupCallBack != null) {
                    popupCallBack.confirmEvent();
                }
            }
        });

        // Also restores the background when the popup closes by an outside touch, which bypasses
        // both buttons and their callbacks.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置透明度
                bgAlpha(1f);
            }
        });

        popupWindow.setContentView(popuView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        // Anchored to ll_box only to obtain a window; with MATCH_PARENT size it covers the whole
        // screen.
        popupWindow.showAtLocation(ll_box, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Callback for the two popup buttons; neither runs when the popup is dismissed by touching
     * outside it.
     */
    interface PopupCallBack {
        void cancelEvent();

        void confirmEvent();
    }
}
