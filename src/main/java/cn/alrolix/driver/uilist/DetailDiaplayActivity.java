/*
 * Displays the activity_detail_diaplay layout and nothing more: onCreateFinish only sets the
 * content view, and setListenerAction attaches no listeners.
 */
package cn.alrolix.driver.uilist;

import android.os.Bundle;
import android.view.View;

import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.wyc.driver.R;

public class DetailDiaplayActivity extends BaseTranslucentActivity {
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail_diaplay);

    }

    @Override
    public void setListenerAction(View contentView) {

    }
}
