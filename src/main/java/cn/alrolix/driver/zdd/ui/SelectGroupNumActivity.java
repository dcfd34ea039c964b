/*
 * A bottom-sheet picker for group size. It asks the server for the allowed sizes for the current
 * driver number and shows them in a wheel. Confirming returns the selected string as the "data"
 * extra with RESULT_OK. The window is stretched to screen width, placed at the bottom, and given a
 * transparent background so the rounded drawable on the decor view shows.
 */
package cn.alrolix.driver.zdd.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;
import com.weigan.loopview.LoopView;

import java.util.List;

public class SelectGroupNumActivity extends BaseTranslucentActivity {


    @TAInject
    private Button confirm;
    @TAInject
    private ImageView iv_close;
    private LoopView wheel_num;
    private InterCityServer mServer;
    private ProgressDialog progressDialog;
    /**
     * Stays null until the server returns a non-empty list; confirm is ignored while it is null.
     */
    private List<String> mNumList;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        View view = getWindow().getDecorView();
        // Clearing the window background lets the rounded top corners of the decor view's drawable
        // show through.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        view.setBackgroundResource(R.drawable.bg_driver_client_white_top_15);
    }

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_group_num);
        //获取当前手机的宽度
        WindowManager windowManager = getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // Width is set to the full screen width in pixels so the sheet spans the bottom edge.
        attributes.width = displayMetrics.widthPixels;
        //修改宽度
        getWindow().setAttributes(attributes);
        //设置在底部
        getWindow().setGravity(Gravity.BOTTOM);
        initData();
    }

    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.confirm:
                if (mNumList != null) {
                    Intent intent = new Intent();
                    // The wheel's selected index matches mNumList because both were set from the
                    // same list in handleSuccessMessage.
                    intent.putExtra("data", mNumList.get(wheel_num.getSelectedItem()));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    private void initData() {
        requestData(AppCacheData.getInstance().getUser().drivernum);
    }

    private void requestData(String driverNo) {
        if(mServer==null){
            mServer = new InterCityServer();
        }
        if(progressDialog==null){
            progressDialog=new ProgressDialog(this);
        }
        mServer.selectGroupPersonNum(driverNo, new BaseHandler<List<String>>() {
            @Override
            protected void showDialog(String content) {
                progressDialog.show(content);
            }

            @Override
            protected void dismissDialog(String content) {
                progressDialog.dismiss(content);
            }

            @Override
            protected void handleSuccessMessage(List<String> o) {
                // Empty or null results leave the wheel hidden and mNumList null, so confirm does
                // nothing.
                if(o!=null&&o.size()>0){
                    mNumList=o;
                    wheel_num.setItems(o);
                    wheel_num.setVisibility(View.VISIBLE);
                }
                progressDialog.dismiss();
            }

            @Override
            protected void handleFailMessage(String errorMessage) {
                // On failure only the dialog is dismissed; no message is shown and the screen
                // stays open with no choices.
                progressDialog.dismiss();
            }
        });
    }

}
