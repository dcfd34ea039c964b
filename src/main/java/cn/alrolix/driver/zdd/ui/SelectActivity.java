/*
 * Shows a window pinned to the bottom of the screen where the user picks a passenger count and a
 * time slot across up to three days, then returns both to the caller as an activity result. On
 * creation two server requests start. selectNumTime delivers a TimeSetNum whose maxseatnum limits
 * which of the five count options (2 to 6 passengers) can be chosen. adjustmentTime loads day
 * entries whose slot lists feed the RecyclerView through the shared list mList. Day-tab clicks
 * refill mList from another day and record that day in mPosition; a slot tap turns that day's date
 * and the slot's times into startDate and reachDate, which the confirm button sends back with the
 * count.
 */
package cn.alrolix.driver.zdd.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.adapter.NewPreCreateGroupAdapter;
import cn.alrolix.driver.zdd.bean.NewPreCreateGroupBean;
import cn.alrolix.driver.zdd.bean.TimeSetNum;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's click listener in onCreateFinish, so slot taps arrive in
 * NewPreCreateGroupClick.
 */
public class SelectActivity extends BaseTranslucentActivity implements NewPreCreateGroupAdapter.NewPreCreateGroupClickListener {

    @TAInject
    private ImageView iv_close, iv_close_1;
    /**
     * Holds the chosen day's date plus the slot start time, and reachDate holds the same date plus
     * the slot end time. Both are null or empty until a slot is tapped, and the confirm button
     * returns nothing while either is empty.
     */
    private String startDate;
    private String reachDate;
    @TAInject
    private TextView text_1, text_2, text_3, text_4, text_5;
    private TextView select_tv1_1, select_tv1_2, select_tv2_1, select_tv2_2, select_tv3_1, select_tv3_2;
    @TAInject
    private LinearLayout select_ll1, select_ll2, select_ll3;
    private LinearLayout ll_time;
    private View select_view1, select_view2, select_view3;
    @TAInject
    private Button select_bt;
    private String cityCode;
    private String groupId;
    /**
     * Stays null until selectNumTime succeeds with a non-null result; until then taps on the count
     * options are ignored.
     */
    private TimeSetNum timeSetNum;
    private int currentPosition = 0;
    /**
     * Holds the passenger count put in the result as "num". It starts from the incoming count and
     * changes only when clickSetMenu selects an option, as option index plus 2.
     */
    private int selectCustomerNum = 2;
    private int minutePosition = 0;
    private int hourPosition = 0;
    /**
     * Holds the slot lists of the first, second and third day entries, set by the adjustmentTime
     * success handler. Lists for days the server did not return stay null.
     */
    private List<NewPreCreateGroupBean.DataBean.DatatimelistBean.SlotlistBean> slotlist1;
    private List<NewPreCreateGroupBean.DataBean.DatatimelistBean.SlotlistBean> slotlist2;
    private List<NewPreCreateGroupBean.DataBean.DatatimelistBean.SlotlistBean> slotlist3;
    /**
     * Serves as the single backing list handed to the adapter, so it is cleared and refilled in
     * place rather than replaced; the adapter is notified after each change.
     */
    private List<NewPreCreateGroupBean.DataBean.DatatimelistBean.SlotlistBean> mList = new ArrayList<>();
    private RecyclerView select_rv;
    private NewPreCreateGroupAdapter newPreCreateGroupAdapter;
    private NewPreCreateGroupBean.DataBean dataBean;
    /**
     * Holds the index of the day tab whose slots are in mList (0, 1 or 2). NewPreCreateGroupClick
     * also uses it as an index into datatimelist to read the date.
     */
    private int mPosition;
    /**
     * Holds the passenger count passed in by the caller, defaulting to 2; dealWithData turns it
     * back into the preselected option.
     */
    private int num;
    private String date;
    private String hour;
    private InterCityServer mServer;
    private String minute;
    private ProgressDialog progressDialog;
    private TextView tv_num_label;
    private RelativeLayout rl_num;
    /**
     * Set from the intent; when true, the seat-count area is hidden and groupId is added to the
     * result.
     */
    private boolean fromWeb;
    private ConstraintLayout cl;

    /**
     * Makes the window background transparent and gives the decor view the drawable resource, so
     * only that drawable's shape shows around the content.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        View decorView = getWindow().getDecorView();//获取Window对象中的DecorView
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
        decorView.setBackgroundResource(R.drawable.bg_driver_client_white_top_15);//设置背景
    }

    /**
     * Sizes the window to the full screen width and anchors it to the bottom. A touch outside the
     * window finishes the activity without a result.
     */
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // 设定为可以通过点击Activity外区域来关闭Activity的模式
        setFinishOnTouchOutside(true);

        //设置Activity的大小
        WindowManager windowManager = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);//通过windowManager获取dm的值
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = dm.widthPixels;//指定Activity的宽为屏幕宽
        getWindow().setAttributes(params);
        //指定Activity位于窗口底部
        getWindow().setGravity(Gravity.BOTTOM);


        // Reads the caller's extras after setContentView, because the views touched below must
        // belong to the inflated layout.
        setContentView(R.layout.activity_select);
        cityCode = getIntent().getStringExtra("cityCode");
        groupId = getIntent().getStringExtra("groupId");
        fromWeb = getIntent().getBooleanExtra("fromWeb", false);
        String num = getIntent().getStringExtra("num");
        currentPosition = getIntent().getIntExtra("position", 0);
        hourPosition = getIntent().getIntExtra("hour_position", 0);
        minutePosition = getIntent().getIntExtra("minute_position", 0);
        date = getIntent().getStringExtra("date");
        hour = getIntent().getStringExtra("hour");
        minute = getIntent().getStringExtra("minute");
        // Any non-empty num must be a decimal integer, because Integer.valueOf throws
        // NumberFormatException otherwise.
        if (TextUtils.isEmpty(num)) {
            this.num = 2;
        } else {
            this.num = Integer.valueOf(num);
        }
        selectCustomerNum = this.num;
        // In web mode the seat-count block and its label are hidden, the time list's top margin
        // drops from 31dp to 0, and the second close icon is shown instead.
        this.cl.setVisibility(fromWeb ? View.GONE : View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.ll_time.getLayoutParams();
        layoutParams.topMargin = DensityUtil.dp2px(fromWeb ? 0 : 31);
        this.ll_time.setLayoutParams(layoutParams);
        this.tv_num_label.setVisibility(fromWeb ? View.GONE : View.VISIBLE);
        this.rl_num.setVisibility(fromWeb ? View.GONE : View.VISIBLE);
        this.iv_close_1.setVisibility(fromWeb ? View.VISIBLE : View.GONE);

        // Starts the seat-limit request; its reply arrives later and applies the preselection
        // through dealWithData.
        requestData(cityCode);

        select_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before initAcquisition_time, because that request's success
        // handler notifies it.
        newPreCreateGroupAdapter = new NewPreCreateGroupAdapter(this, mList);
        select_rv.setAdapter(newPreCreateGroupAdapter);
        newPreCreateGroupAdapter.setNewPreCreateGroupClickListener(this);
        initAcquisition_time();
    }


    private void showDialog(List<String> list) {
    }

    /**
     * Loads the selectable days and their slots for groupId and shows the first day's slots. It
     * reuses the server object and progress dialog that requestData may already have created.
     */
    private void initAcquisition_time() {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // The handler mirrors the request's progress in the shared ProgressDialog and shows any
        // error message as a toast.
        mServer.adjustmentTime("", groupId, new BaseHandler<NewPreCreateGroupBean>() {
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
            protected void handleSuccessMessage(NewPreCreateGroupBean newPreCreateGroupBean) {
                // Resets mPosition to the first day, matching the slots loaded into mList below.
                dataBean = newPreCreateGroupBean.getData();
                mPosition = 0;
                if (dataBean != null) {
                    List<NewPreCreateGroupBean.DataBean.DatatimelistBean> datatimelist = dataBean.getDatatimelist();
                    // Fills at most three day tabs. With three or more entries only the first
                    // three are used; with two or one entry the unused tabs are hidden. A null or
                    // empty list leaves the tabs and mList untouched.
                    if (datatimelist != null && datatimelist.size() > 2) {

                        select_tv1_1.setText(datatimelist.get(0).getDayname());
                        select_tv1_2.setText(datatimelist.get(0).getDate());

                        select_tv2_1.setText(datatimelist.get(1).getDayname());
                        select_tv2_2.setText(datatimelist.get(1).getDate());

                        select_tv3_1.setText(datatimelist.get(2).getDayname());
                        select_tv3_2.setText(datatimelist.get(2).getDate());

                        slotlist1 = datatimelist.get(0).getSlotlist();
                        slotlist2 = datatimelist.get(1).getSlotlist();
                        slotlist3 = datatimelist.get(2).getSlotlist();

                        // The list is cleared even when the first day has no slots, leaving the
                        // list empty.
                        mList.clear();

                        if (slotlist1 != null && slotlist1.size() > 0) {
                            mList.addAll(slotlist1);
                            newPreCreateGroupAdapter.notifyDataSetChanged();
                        }


                    } else if (datatimelist != null && datatimelist.size() > 1) {
                        // Only two days exist, so the third tab is hidden and slotlist3 keeps its
                        // earlier value.
                        select_ll3.setVisibility(View.GONE);
                        select_tv1_1.setText(datatimelist.get(0).getDayname());
                        select_tv1_2.setText(datatimelist.get(0).getDate());

                        select_tv2_1.setText(datatimelist.get(1).getDayname());
                        select_tv2_2.setText(datatimelist.get(1).getDate());

                        slotlist1 = datatimelist.get(0).getSlotlist();
                        slotlist2 = datatimelist.get(1).getSlotlist();

                        mList.clear();

                        if (slotlist1 != null && slotlist1.size() > 0) {
                            mList.addAll(slotlist1);
                            newPreCreateGroupAdapter.notifyDataSetChanged();
                        }
                    } else if (datatimelist != null && datatimelist.size() > 0) {
                        select_ll2.setVisibility(View.GONE);
                        select_ll3.setVisibility(View.GONE);
                        select_tv1_1.setText(datatimelist.get(0).getDayname());
                        select_tv1_2.setText(datatimelist.get(0).getDate());

                        slotlist1 = datatimelist.get(0).getSlotlist();

                        mList.clear();

                        if (slotlist1 != null && slotlist1.size() > 0) {
                            mList.addAll(slotlist1);
                            newPreCreateGroupAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            protected void handleFailMessage(String errMsg) {
                MyApplication.toast(errMsg);
            }
        });
    }

    @Override
    public void setListenerAction(View v) {
        // Routes every click on this screen: the close icons, the five count options, the three
        // day tabs and the confirm button.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.iv_close_1:
                finish();
                break;
            case R.id.text_1:
                // Each option is guarded by its own count, text_1 being 2 and text_5 being 6. For
                // example, with maxseatnum 4, tapping text_4 (5 passengers) shows the toast and
                // keeps the current choice.
                if (timeSetNum != null) {
                    if (2 > timeSetNum.getMaxseatnum()) {
                        showToast(this, "座多多：抱歉，该车型只支持" + timeSetNum.getMaxseatnum() + "人座");
                        return;
                    }
                    // Passes hide as false, so the greyed look applied by dealWithData to options
                    // over the limit is left as it is.
                    clickSetMenu(0, false);

                }

                break;
            case R.id.text_2:
                if (timeSetNum != null) {
                    if (3 > timeSetNum.getMaxseatnum()) {
                        showToast(this, "座多多：抱歉，该车型只支持" + timeSetNum.getMaxseatnum() + "人座");
                        return;
                    }
                    clickSetMenu(1, false);
                }
                break;
            case R.id.text_3:
                if (timeSetNum != null) {
                    if (4 > timeSetNum.getMaxseatnum()) {
                        showToast(this, "座多多：抱歉，该车型只支持" + timeSetNum.getMaxseatnum() + "人座");
                        return;
                    }
                    clickSetMenu(2, false);
                }
                break;
            case R.id.text_4:
                if (timeSetNum != null) {
                    if (5 > timeSetNum.getMaxseatnum()) {
                        showToast(this, "座多多：抱歉，该车型只支持" + timeSetNum.getMaxseatnum() + "人座");
                        return;
                    }
                    clickSetMenu(3, false);
                }
                break;
            case R.id.text_5:
                if (timeSetNum != null) {
                    if (6 > timeSetNum.getMaxseatnum()) {
                        showToast(this, "座多多：抱歉，该车型只支持" + timeSetNum.getMaxseatnum() + "人座");
                        return;
                    }
                    clickSetMenu(4, false);
                }
                break;
            case R.id.select_ll1:
                // Highlights the first day in orange and greys the other two, then shows only the
                // first tab's indicator view.
                select_tv1_1.setTextColor(Color.parseColor("#ff7400"));
                select_tv1_2.setTextColor(Color.parseColor("#ff7400"));

                select_tv2_1.setTextColor(Color.parseColor("#999999"));
                select_tv2_2.setTextColor(Color.parseColor("#999999"));

                select_tv3_1.setTextColor(Color.parseColor("#999999"));
                select_tv3_2.setTextColor(Color.parseColor("#999999"));

                select_view1.setVisibility(View.VISIBLE);
                select_view2.setVisibility(View.GONE);
                select_view3.setVisibility(View.GONE);


                // Notifies once after clearing, so an empty new day still clears the list on
                // screen.
                mList.clear();

                newPreCreateGroupAdapter.notifyDataSetChanged();

                if (slotlist1 != null && slotlist1.size() > 0) {
                    mList.addAll(slotlist1);
                    newPreCreateGroupAdapter.notifyDataSetChanged();
                }

                // Records the first day so a later slot tap reads its date and resets the other
                // days' selections.
                mPosition = 0;




                select_rv.getChildLayoutPosition(select_rv.getChildAt(0));


                break;
            case R.id.select_ll2:
                select_tv1_1.setTextColor(Color.parseColor("#999999"));
                select_tv1_2.setTextColor(Color.parseColor("#999999"));

                select_tv2_1.setTextColor(Color.parseColor("#ff7400"));
                select_tv2_2.setTextColor(Color.parseColor("#ff7400"));

                select_tv3_1.setTextColor(Color.parseColor("#999999"));
                select_tv3_2.setTextColor(Color.parseColor("#999999"));

                select_view1.setVisibility(View.GONE);
                select_view2.setVisibility(View.VISIBLE);
                select_view3.setVisibility(View.GONE);

                mList.clear();

                newPreCreateGroupAdapter.notifyDataSetChanged();

                if (slotlist2 != null && slotlist2.size() > 0) {
                    mList.addAll(slotlist2);
                    newPreCreateGroupAdapter.notifyDataSetChanged();
                }

                mPosition = 1;


                select_rv.getChildLayoutPosition(select_rv.getChildAt(0));

                break;
            case R.id.select_ll3:
                select_tv1_1.setTextColor(Color.parseColor("#999999"));
                select_tv1_2.setTextColor(Color.parseColor("#999999"));

                select_tv2_1.setTextColor(Color.parseColor("#999999"));
                select_tv2_2.setTextColor(Color.parseColor("#999999"));

                select_tv3_1.setTextColor(Color.parseColor("#ff7400"));
                select_tv3_2.setTextColor(Color.parseColor("#ff7400"));

                select_view1.setVisibility(View.GONE);
                select_view2.setVisibility(View.GONE);
                select_view3.setVisibility(View.VISIBLE);

                mList.clear();

                newPreCreateGroupAdapter.notifyDataSetChanged();

                if (slotlist3 != null && slotlist3.size() > 0) {
                    mList.addAll(slotlist3);
                    newPreCreateGroupAdapter.notifyDataSetChanged();
                }
                mPosition = 2;


                select_rv.getChildLayoutPosition(select_rv.getChildAt(0));

                break;
            case R.id.select_bt:
                // Returns a result only after a slot has been tapped; otherwise the click does
                // nothing and the window stays open.
                if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(reachDate)) {
                    try {
                        Intent intent = new Intent();
                        intent.putExtra("startDate", startDate);
                        intent.putExtra("reachDate", reachDate);
                        // groupId is returned only for web callers; the others get just the dates
                        // and the count.
                        if (fromWeb) {
                            intent.putExtra("groupId", groupId);
                        }
                        // Returns the count as a String, the same form in which "num" is read from
                        // the incoming intent.
                        intent.putExtra("num", String.valueOf(selectCustomerNum));
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Updates the look of the five count options for the option at position, with counts 2 to 6.
     * Options from index maxseatnum - 1 onward are never selected. They are greyed only when hide
     * is true.
     */
    private void clickSetMenu(int position, boolean hide) {
        TextView textViews[] = new TextView[]{text_1, text_2, text_3, text_4, text_5};
        for (int i = 0; i < 5; i++) {
            // For example, with maxseatnum 4, indexes 0 to 2 (2 to 4 passengers) pass this test,
            // and indexes 3 and 4 fall into the else branch.
            if (i < timeSetNum.getMaxseatnum() - 1) {
                if (i == position) {
                    textViews[i].setBackgroundResource(R.drawable.shape_select_num_selected);
                    textViews[i].setTextColor(Color.parseColor("#ff8000"));
                    // Only the matching option changes the count, so a position outside 0 to 4 or
                    // over the limit leaves selectCustomerNum unchanged.
                    selectCustomerNum = i + 2;
                } else {
                    textViews[i].setBackgroundResource(R.drawable.shape_select_num);
                    textViews[i].setTextColor(Color.parseColor("#333333"));
                }
            } else {
                // 超出车型最大座位数的选项置灰
                if (hide) {
                    textViews[i].setBackgroundResource(R.drawable.shape_select_num_disabled);
                    textViews[i].setTextColor(Color.parseColor("#cccccc"));
                }
            }
        }
    }

    /**
     * Asks the server for the seat limit of cityCode. The server object and progress dialog are
     * created lazily and shared with initAcquisition_time, so either request may run first.
     */
    private void requestData(String cityCode) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        mServer.selectNumTime(cityCode, new BaseHandler<TimeSetNum>() {
            @Override
            protected void showDialog(String s) {
                progressDialog.show(s);
            }

            @Override
            protected void dismissDialog(String s) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(TimeSetNum timeSetNum) {
                // A null result leaves timeSetNum null, so the count options keep ignoring taps.
                if (timeSetNum != null) {
                    dealWithData(timeSetNum);
                }
            }

            @Override
            protected void handleFailMessage(String errMsg) {
                MyApplication.toast(errMsg);
            }

        });
    }

    private void dealWithData(TimeSetNum timeSetNum) {
        this.timeSetNum = timeSetNum;
        // The incoming count is turned back into an option index, so num 2 selects the first
        // option; a num outside 2 to 6 selects nothing and leaves selectCustomerNum at num.
        clickSetMenu(num - 2, true);
    }

    /**
     * Shows a short toast centred on screen, using a white-text TextView with a 40dp minimum
     * height and padding sized by DensityUtil.
     */
    private void showToast(Context context, String content) {
        Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView textView = new TextView(context);
        textView.setTextColor(0xffffffff);
        textView.setMinHeight(DensityUtil.dp2px(40));
        textView.setPadding(DensityUtil.dp2px(13), DensityUtil.dp2px(5), DensityUtil.dp2px(13), DensityUtil.dp2px(5));
        textView.setBackgroundResource(R.drawable.toast_bg);
        textView.setText(content);
        textView.setGravity(Gravity.CENTER);
        toast.setView(textView);
        toast.show();
    }

    /**
     * Called by the adapter when the slot at position in mList is tapped. It clears the selection
     * flags in the two days not shown, so at most one day can keep a selected slot. It then builds
     * startDate and reachDate from the current day's date and the slot text.
     */
    @Override
    public void NewPreCreateGroupClick(int position, NewPreCreateGroupBean.DataBean.DatatimelistBean.SlotlistBean listBean) {
        startDate = "";
        reachDate = "";

        // The shown day's own flags are not reset here; only the other two day lists are cleared,
        // skipping any that are null or empty.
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

        // Relies on mPosition being a valid index into datatimelist and on position being a valid
        // index into mList.
        String date1 = dataBean.getDatatimelist().get(mPosition).getDate();
        String slot = mList.get(position).getSlot();

        // Splits the slot text by fixed positions. For example, "08:00-09:00" gives "08:00" as the
        // start and "09:00" as the end. The slot text must have at least six characters.
        String substring = slot.substring(0, 5);
        String substring1 = slot.substring(6, slot.length());

        startDate = date1 + " " + substring;
        reachDate = date1 + " " + substring1;
        // Redraws the list so the cleared flags and any change the adapter made to the tapped item
        // appear.
        newPreCreateGroupAdapter.notifyDataSetChanged();
    }
}
