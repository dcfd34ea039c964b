/*
 * Shows a bottom-anchored picker where the driver chooses an earliest and a latest time, each as a
 * date, an hour and a minute on three linked LoopView wheels, and hands the pair back. requestData
 * fetches the options for a city code, and parseData fills upList and downList plus the two
 * interval limits and seeds every wheel at position 0. The wheel listeners cascade, so changing a
 * date reloads its hours and minutes, and changing an hour reloads its minutes. On the next
 * button, getDate reads the wheels, and the result goes either to LocalHandler.completionHandler
 * as JSON or, after the span check in checkTime, back to the caller as activity result extras.
 */
package cn.alrolix.driver.zdd.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.TimeUtil;
import cn.alrolix.driver.intercity.bean.Date;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.util.LocalHandler;
import cn.alrolix.wyc.driver.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ta.annotation.TAInject;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class SelectTimeActivity extends BaseTranslucentActivity {

    private InterCityServer mServer;

    /**
     * The start wheels hold date names, hours and minutes from upList in that order, whatever the
     * year/month/day names say; their selected indexes are used directly as indexes into upList
     * and its nested lists.
     */
    private LoopView start_year,start_month,start_day;
    /**
     * Same layout as the start wheels, but indexing into downList.
     */
    private LoopView end_year,end_month,end_day;

    /**
     * Parsed from startearlylist and startoldlist; each Date carries a display name, a date string
     * and a list of hours, each hour with its own minute list.
     */
    private List<Date> upList;
    private List<Date> downList;

    @TAInject
    private ImageView iv_close;

    @TAInject
    private Button next;

    /**
     * Span limits in minutes as received; checkTime compares them with the span in minutes and
     * turns them into hours only for the warning text.
     */
    private String timeinterval;//最小班次间隔
    private String maximuminterval;//最大班次间隔

    /**
     * Chooses the result path in setListenerAction: true sends JSON to
     * LocalHandler.completionHandler instead of setting an activity result.
     */
    private boolean fromWeb = false;

    private ProgressDialog progressDialog;

    @Override
    public void onAttachedToWindow() {

       super.onAttachedToWindow();
       DisplayMetrics metrics = new DisplayMetrics();
       getWindowManager().getDefaultDisplay().getMetrics(metrics);
       View decorView = getWindow().getDecorView();
       // A transparent window background lets the decor view's drawable show its own shape.
       getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
       decorView.setBackgroundResource(R.drawable.bg_driver_client_white_top_15);
    }

    @Override
    public void onCreateFinish(Bundle savedInstanceState){
        setContentView(R.layout.activity_select_time);
        WindowManager m = getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);

        // Stretching the window to the screen width and pinning it to the bottom makes the
        // activity sit as a sheet over the screen below.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = d.widthPixels; // 设置宽度
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);

        fromWeb = getIntent().getBooleanExtra("fromWeb",false);
        // The wheels stay empty until the response reaches parseData.
        requestData(getIntent().getStringExtra("cityCode"));

        // Picking a date rebuilds the hour wheel from that date's entries and loads the minutes of
        // its first hour, resetting both to position 0 so the indexes stay within the new lists.
        start_year.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                List<String> mons = new ArrayList<>();
                List<Date.Time> time = upList.get(index).getList();
                for(Date.Time bean : time)
                    mons.add(bean.getHour());
                start_month.setItems(mons);
                start_month.setCurrentPosition(0);

                List<String> minlist = time.get(0).getMinlist();
                start_day.setCurrentPosition(0);
                start_day.setItems(minlist);

            }
        });

        // Picking an hour reloads only the minute wheel, looking up the date still selected on
        // start_year.
        start_month.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int y = start_year.getSelectedItem();
                start_day.setItems(upList.get(y).getList().get(index).getMinlist());
                start_day.setCurrentPosition(0);
            }
        });

        // Same cascade for the end wheels, read from downList.
        end_year.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                List<String> mons = new ArrayList<>();
                for(Date.Time bean : downList.get(index).getList())
                    mons.add(bean.getHour());
                end_month.setItems(mons);
                end_month.setCurrentPosition(0);
                end_day.setItems(downList.get(index).getList().get(0).getMinlist());
                end_day.setCurrentPosition(0);
            }
        });

        end_month.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int y = end_year.getSelectedItem();
                end_day.setItems(downList.get(y).getList().get(index).getMinlist());
                end_day.setCurrentPosition(0);
            }
        });
    }

    @Override
    public void setListenerAction(View view) {

        int id = view.getId();

        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.next) {
            // The web path sends the two full timestamps with no span check and clears the handler
            // so it is completed at most once.
            if (fromWeb && LocalHandler.completionHandler != null){
                try {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("startTime", getDate(true)[0]);
                    jsonObject.addProperty("endTime", getDate(false)[0]);
                    LocalHandler.completionHandler.complete(jsonObject.toString());
                    LocalHandler.completionHandler = null;
                    finish();
                }catch (Exception e){
                    MyApplication.toast("数据异常");
                }

            }else {
                try {
                    String[] start = getDate(true);
                    String[] end = getDate(false);

                    // The span is scaled by 1000 and 60 below, so a gap of 7,200,000 becomes 120
                    // before it meets the minute limits.
                    long sub = TimeUtil.getTime(end[0]) - TimeUtil.getTime(start[0]);
                    // A negative span, where the end is before the start, goes to checkTime
                    // unscaled only for its warning toast; the click stops here whatever it
                    // returns.
                    if (sub < 0){
                        checkTime(sub);
                        return;
                    }

                    sub = sub / 1000 / 60;
                    if (!checkTime(sub))
                        return;

                    // Each extra is the two-element array from getDate: full timestamp first,
                    // display label second.
                    Intent intent = new Intent();
                    intent.putExtra("startDate", start);
                    intent.putExtra("reachDate", end);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    MyApplication.toast("数据异常");
                }
            }
        }
    }

    //时间校验 true:通过 false:拦截
    private boolean checkTime(long time){

        // With either limit missing, every selection is refused and no toast explains why.
        if(TextUtils.isEmpty(timeinterval) || TextUtils.isEmpty(maximuminterval))
            return false;

        // Bounds are inclusive: a span exactly at either limit passes.
        if (time < Double.parseDouble(timeinterval) || time > Double.parseDouble(maximuminterval)){

            // Limits are shown in hours: a limit of 120 prints as 2, while 90 gives 1.5, which is
            // not whole and so prints as 1.50.
            double t = Double.parseDouble(timeinterval)/60f;
            int ti = (int)t;
            String s0 = t == ti ? String.valueOf(ti) : String.valueOf(new DecimalFormat("#0.00").format(t));

            t = Double.parseDouble(maximuminterval)/60f;
            ti = (int)t;
            String s1 = t == ti ? String.valueOf(ti) : String.valueOf(new DecimalFormat("#0.00").format(t));

            MyApplication.toast("最早最晚时间间隔不小于" + s0 + "小时，不大于" + s1 + "小时");
            return false;
        }
        return true;
    }

    private String[] getDate(boolean start){
        // Slot 0 gets the timestamp "date HH:mm:00" and slot 1 a shorter label for display.
        String[] result = new String[2];
        if (start){
            int y = start_year.getSelectedItem();
            int m = start_month.getSelectedItem();
            String year = upList.get(y).getDate();
            String mon = upList.get(y).getList().get(m).getHour();
            // Drops the hour item's final character, leaving the number, which is zero-padded
            // below 10, so an item of 8 plus its suffix becomes 08; a non-numeric remainder makes
            // parseInt throw to the caller's catch.
            mon = mon.substring(0,mon.length() - 1);
            if(!TextUtils.isEmpty(mon) && Integer.parseInt(mon) < 10)
                mon = "0" + mon;
            int d = start_day.getSelectedItem();
            String day = upList.get(y).getList().get(m).getMinlist().get(d);
            result[0] = year + " " + mon + ":" + day + ":00";
            result[1] = upList.get(y).getName() + " " + mon + ":" + day;
        }else {
            int y = end_year.getSelectedItem();
            int m = end_month.getSelectedItem();
            String year = downList.get(y).getDate();
            String mon = downList.get(y).getList().get(m).getHour();
            mon = mon.substring(0,mon.length() - 1);
            if(!TextUtils.isEmpty(mon) && Integer.parseInt(mon) < 10)
                mon = "0" + mon;
            int d = end_day.getSelectedItem();
            String day = downList.get(y).getList().get(m).getMinlist().get(d);

            // The end label leaves out the date name when it matches the name of the start's
            // selected date, giving just HH:mm.
            int y1 = start_year.getSelectedItem();
            String d1 = upList.get(y1).getDate();

            result[0] = year + " " + mon + ":" + day + ":00";
            if (Objects.equals(upList.get(y1).getName(), downList.get(y).getName()))
                result[1] = mon + ":" + day;
            else
                result[1] = downList.get(y).getName() + " " + mon + ":" + day ;
        }
        return result;
    }

    private void requestData(String ctiyCode) {
        // The server and dialog are created once and reused if requestData runs again.
        if (mServer == null)
            mServer = new InterCityServer();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        mServer.selectTime(ctiyCode, new BaseHandler<String>() {

            @Override
            protected void showDialog(String hintMsg) {
                // Wheels are hidden while loading so no half-filled picker is shown.
                progressDialog.show(hintMsg);
                start_year.setVisibility(View.INVISIBLE);
                start_month.setVisibility(View.INVISIBLE);
                start_day.setVisibility(View.INVISIBLE);
                end_day.setVisibility(View.INVISIBLE);
                end_month.setVisibility(View.INVISIBLE);
                end_year.setVisibility(View.INVISIBLE);
            }

            @Override
            protected void dismissDialog(String hintMsg) {
                progressDialog.dismiss(hintMsg);
            }

            @Override
            protected void handleSuccessMessage(String data) {
                progressDialog.dismiss();
                parseData(data);
                start_year.setVisibility(View.VISIBLE);
                start_month.setVisibility(View.VISIBLE);
                start_day.setVisibility(View.VISIBLE);
                end_day.setVisibility(View.VISIBLE);
                end_month.setVisibility(View.VISIBLE);
                end_year.setVisibility(View.VISIBLE);
            }

            @Override
            protected void handleFailMessage(String errorMsg) {
                // On failure only the dialog is closed; the wheels stay hidden and the lists stay
                // null, so next leads to the data-error toast.
                progressDialog.dismiss();
            }
        });
    }

    private void parseData(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only a code of 0000 is handled; any other code leaves the wheels empty without a
            // message.
            if (Objects.equals(jsonObject.optString("code"), "0000")){
                String str = jsonObject.optString("data");

                // The data field arrives as a string holding JSON, so it is parsed a second time.
                JSONObject object = new JSONObject(str);

                Gson gson = new Gson();
                String startearlylist = object.optString("startearlylist");
                String startoldlist = object.optString("startoldlist");

                timeinterval = object.optString("timeinterval");
                maximuminterval = object.optString("maximuminterval");

                // Gson needs a TypeToken to keep the List<Date> element type.
                upList = gson.fromJson(startearlylist,new TypeToken<List<Date>>(){}.getType());
                downList = gson.fromJson(startoldlist,new TypeToken<List<Date>>(){}.getType());

                List<String> upY = new ArrayList<>(0);
                List<String> downY = new ArrayList<>(0);

                for (Date d : upList) {
                    upY.add(d.getName());
                }
                for (Date d : downList) {
                    downY.add(d.getName());
                }

                start_year.setItems(upY);
                start_year.setCurrentPosition(0);

                List<String> mons = new ArrayList<>(0);
                for (Date.Time bean : upList.get(0).getList())
                    mons.add(bean.getHour());

                start_month.setItems(mons);
                start_month.setCurrentPosition(0);

                // The minute wheel is filled only when the first date has hours; an empty first
                // list throws into the catch below, leaving the later wheels unfilled.
                if (upList.get(0).getList().size() > 0){
                    start_day.setItems(upList.get(0).getList().get(0).getMinlist());
                    start_day.setCurrentPosition(0);
                }

                end_year.setItems(downY);
                end_year.setCurrentPosition(0);

                mons = new ArrayList<>(0);
                for (Date.Time bean : downList.get(0).getList())
                    mons.add(bean.getHour());

                end_month.setItems(mons);
                end_month.setCurrentPosition(0);

                if (downList.get(0).getList().size() > 0){
                    end_day.setItems(downList.get(0).getList().get(0).getMinlist());
                    end_day.setCurrentPosition(0);
                }

            }
        }catch (Exception e){
            // Parse errors are only logged, so the picker stays as far as it got.
            e.printStackTrace();
        }
    }
}
