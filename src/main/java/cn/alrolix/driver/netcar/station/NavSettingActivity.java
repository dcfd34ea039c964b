/*
 * Lets the driver choose map direction, day/night/auto map mode, voice and auto-navigation, stored
 * through Sp under the Constant keys. initView checks the radio groups and switches from stored
 * values before setListener attaches listeners, so the initial check calls do not write back. Each
 * later change is written by one of the two onCheckedChanged callbacks. The RadioButtonSet enum
 * keeps the buttons of each group with this activity's context so the checked button is drawn
 * white and the rest grey; onDestroy clears that shared state.
 */
package cn.alrolix.driver.netcar.station;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.view.UISwitchButton;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

public class NavSettingActivity extends BaseTranslucentActivity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    private ProgressDialog progressDialog;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nav_setting);
        setTitle("导航设置", R.drawable.new_back, 0);
        initView();
        setListener();
        // Must run before setRadioButtonText, which iterates the enum's button lists.
        initRadioButton();
        // Colours the initially checked buttons, since the checks made in initView happened before
        // any listener was set.
        setRadioButtonText(directionGroup.getCheckedRadioButtonId());
        setRadioButtonText(mapModeGroup.getCheckedRadioButtonId());

    }

    private void initRadioButton() {
        List<RadioButton> followtype = new ArrayList<>();
        RadioButton map_north = (RadioButton) findViewById(R.id.map_north);
        RadioButton car_south = (RadioButton) findViewById(R.id.car_south);
        followtype.add(map_north);
        followtype.add(car_south);
        RadioButtonSet.followType.setData(this, followtype);
        List<RadioButton> showtype = new ArrayList<>();
        RadioButton auto = (RadioButton) findViewById(R.id.auto);
        RadioButton day = (RadioButton) findViewById(R.id.day);
        RadioButton night = (RadioButton) findViewById(R.id.night);
        showtype.add(auto);
        showtype.add(day);
        showtype.add(night);
        RadioButtonSet.showType.setData(this, showtype);
    }

    private DriverclientServer driverclientServer;
    private RadioGroup directionGroup, mapModeGroup;
    private UISwitchButton mVoiceSwitch, mNavSwitch;

    private void initView() {
        directionGroup = (RadioGroup) findViewById(R.id.direction);
        mapModeGroup = (RadioGroup) findViewById(R.id.map_mode);
        mVoiceSwitch = (UISwitchButton) findViewById(R.id.voice_switch);
        mNavSwitch = (UISwitchButton) findViewById(R.id.nav_switch);
        int def = 0;
        int direction = (int) Sp.getValue(this, Constant.DIRECTION, def);
        // The default 0 selects car_south and any other value selects map_north, matching the 0
        // and 1 written on change.
        int selectId = direction == def ? R.id.car_south : R.id.map_north;
        directionGroup.check(selectId);

        boolean auto = (boolean) Sp.getValue(this, Constant.AUTO, false);
        boolean night = (boolean) Sp.getValue(this, Constant.NIGHT, false);

        // Auto wins over night: auto=true with night=true shows auto, and only auto=false,
        // night=true shows night.
        int mapMode = auto ? R.id.auto : night ? R.id.night : R.id.day;
        mapModeGroup.check(mapMode);


        boolean voice = (boolean) Sp.getValue(this, Constant.VOICE, true);
        mVoiceSwitch.setChecked(voice);

        boolean traffic = (boolean) Sp.getValue(this, Constant.TRAFFIC, false);

        boolean autoNav = (boolean) Sp.getValue(this, Constant.AUTO_NAV, false);

        mNavSwitch.setChecked(autoNav);


        initData();
    }


    private void initData() {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

    }


    private void setListener() {
        directionGroup.setOnCheckedChangeListener(this);
        mapModeGroup.setOnCheckedChangeListener(this);
        mVoiceSwitch.setOnCheckedChangeListener(this);
        mNavSwitch.setOnCheckedChangeListener(this);

    }

    @Override
    public void setListenerAction(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Enum constants are static and live for the whole process, so clearing them stops them
        // holding this destroyed activity and its buttons; the context check avoids wiping data
        // set by a newer instance.
        for (RadioButtonSet set : RadioButtonSet.values()) {
            if (set.context == this) {
                set.setData(null, null);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.voice_switch:
                Sp.putValue(this, Constant.VOICE, isChecked);
                break;

            case R.id.nav_switch:
                Sp.putValue(this, Constant.AUTO_NAV, isChecked);
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.map_mode:
                // Any map-mode change clears AUTO first; the auto case below sets it again, while
                // picking day or night leaves it off. Choosing auto does not change the stored
                // NIGHT value.
                Sp.putValue(this, Constant.AUTO, false);
                break;
        }
        setRadioButtonText(checkedId);
        switch (checkedId) {
            case R.id.car_south:
                Sp.putValue(this, Constant.DIRECTION, 0);
                break;

            case R.id.map_north:
                Sp.putValue(this, Constant.DIRECTION, 1);
                break;
            case R.id.day:
                Sp.putValue(this, Constant.NIGHT, false);
                break;
            case R.id.night:
                Sp.putValue(this, Constant.NIGHT, true);
                break;
            case R.id.auto:
                Sp.putValue(this, Constant.AUTO, true);
                break;
        }
    }

    private void setRadioButtonText(int id) {
        // followType is tried first, then showType; an id in neither list, such as -1 when nothing
        // is checked, changes nothing.
        if (RadioButtonSet.followType.havaView(id)) {
            RadioButtonSet.followType.setChecked(id);
        } else if (RadioButtonSet.showType.havaView(id)) {
            RadioButtonSet.showType.setChecked(id);
        }
    }

    /**
     * One constant per radio group; context and radioButtonList are shared by every instance of
     * the activity and must be set by setData before setChecked or havaView runs.
     */
    enum RadioButtonSet {
        followType, showType;
        Context context;
        List<RadioButton> radioButtonList;

        public void setData(Context context, List<RadioButton> mRadioButtonList) {
            this.context = context;
            this.radioButtonList = mRadioButtonList;
        }

        /**
         * Recolours every button in the group: the one with checkId white, all others
         * common_text_3.
         */
        public void setChecked(int checkId) {
            for (RadioButton radioButton : radioButtonList) {
                if (radioButton.getId() == checkId) {
                    radioButton.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    radioButton.setTextColor(context.getResources().getColor(R.color.common_text_3));

                }
            }
        }

        /**
         * Scans the whole list without stopping early and returns true if any button has the id.
         */
        public boolean havaView(int checkId) {
            boolean have = false;
            for (RadioButton radioButton : radioButtonList) {
                if (radioButton.getId() == checkId) {
                    have = true;
                }
            }
            return have;
        }
    }
}
