/*
 * Test menu that lists shortcut labels and, on a tap, matches the tapped label's text to either
 * open one registration or info-completion screen or show a host-switch dialog. The label strings
 * are also the switch keys in itemClick. The class implements HostSwitchInterface for the
 * host-switch manager: clearCache clears the cached user and the application cache, and
 * saveServerIP does nothing.
 */
package cn.alrolix.driver.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.user.ui.ImproveCardInfoActivity;
import cn.alrolix.driver.user.ui.ImproveDriverLicenseActivity;
import cn.alrolix.driver.user.ui.ImproveDriverPermitActivity;
import cn.alrolix.driver.user.ui.ImproveEmergencyContactActivity;
import cn.alrolix.driver.user.ui.ImproveInsruceInfoActivity;
import cn.alrolix.driver.user.ui.ImproveNetCarLicenseActivity;
import cn.alrolix.driver.user.ui.ImproveSubmitsSuccessActivity;
import cn.alrolix.driver.user.ui.ImproveTrafficeLicenseActivity;
import cn.alrolix.driver.user.ui.ImproveVaccinInfoActivity;
import cn.alrolix.driver.user.ui.LookPictureActivity;
import cn.alrolix.driver.user.ui.NewPreTakePhotoActivity;
import cn.alrolix.driver.user.ui.RegisterStepsActivity;
import cn.alrolix.wyc.driver.R;

import com.zyq.hostswitch.HostSwitchInterface;
import com.zyq.hostswitch.HostSwithManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:这里存放了测试环境地址下的一些聚合方法跳转，便于测试
 */

public class TestUIActivity extends BaseTranslucentActivity implements HostSwitchInterface {

    private ListView lv_ui;
    /**
     * Backs the list adapter and is read again in itemClick, so its order maps each tapped
     * position to a label.
     */
    List<String> menuStrings;
    private TextView tv_show;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        setTitle("测试列表");
        setContentView(R.layout.activity_testui);
        menuStrings = initMenus();
        lv_ui.setAdapter(new ArrayAdapter<String>(this, R.layout.item_singletext,
                menuStrings));
        lv_ui.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    itemClick(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Shows the host currently stored in GlobalUrlConfig.MAIN_HOST so the tester can see which
        // environment is active.
        tv_show.setText("当前环境是\n(" + GlobalUrlConfig.MAIN_HOST + "）");
    }

    @Override
    public void setListenerAction(View v) {

    }

    /**
     * Each label here must match a case label in itemClick exactly; a label with no matching case
     * does nothing when tapped.
     */
    private List<String> initMenus() {
        List<String> list = new ArrayList<>();
        list.add("切换环境");
        list.add("注册完善信息");
        list.add("完善身份证信息");
        list.add("完善驾驶证信息");
        list.add("完善行程驶证信息");
        list.add("完善网约车从业资格证信息");
        list.add("完善网约车运输证信息");
        list.add("完善保险信息");
        list.add("完善紧急联系人信息");
        list.add("疫苗接种信息");
        list.add("完善信息提交成功");
        list.add("查看大图");
        list.add("拍照");
        return list;
    }

    ;

    /**
     * A position outside the list throws, the exception is printed and menuName keeps "切换环境". For
     * example, position 20 with these 13 labels opens the host-switch dialog.
     */
    private void itemClick(int position) {
        String menuName = "切换环境";
        try {
            menuName = menuStrings.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (menuName) {

            case "切换环境":
                // Display names and host values are parallel arrays, with six entries each; index
                // i of items is shown for the host at index i of itemValues, so both must change
                // together.
                String[] items = new String[]{"开发 wwwd", "测试 wwwt", "测试2 www2", "模拟 mraw", "灰度 onlinesinum", "正式 www"};
                String[] itemValues = new String[]{"https://wwwd.ridehail.example", "https://wwwt.ridehail.example", "https://wwwt2.ridehail.example", "https://mraw.ridehail.example", "https://onlinesinum.ridehail.example", "https://www.ridehail.example"};
                // This activity is passed as the HostSwitchInterface, so the manager calls back
                // into saveServerIP and clearCache here.
                new HostSwithManager(this).showChoiceDialog(this, items, itemValues);
                break;

            case "注册完善信息":
                startOneActivity(RegisterStepsActivity.class);
                break;
            case "完善身份证信息":
                startOneActivity(ImproveCardInfoActivity.class);
                break;
            case "完善驾驶证信息":
                startOneActivity(ImproveDriverLicenseActivity.class);
                break;
            case "完善网约车运输证信息":
                startOneActivity(ImproveTrafficeLicenseActivity.class);
                break;
            case "拍照":
                startOneActivity(NewPreTakePhotoActivity.class);
                break;
            case "完善行程驶证信息":
                startOneActivity(ImproveDriverPermitActivity.class);
                break;
            case "完善网约车从业资格证信息":
                startOneActivity(ImproveNetCarLicenseActivity.class);
                break;
            case "完善保险信息":
                startOneActivity(ImproveInsruceInfoActivity.class);
                break;
            case "完善紧急联系人信息":
                startOneActivity(ImproveEmergencyContactActivity.class);
                break;
            case "疫苗接种信息":
                startOneActivity(ImproveVaccinInfoActivity.class);
                break;
            case "完善信息提交成功":
                startOneActivity(ImproveSubmitsSuccessActivity.class);
                break;
            case "查看大图":
                startOneActivity(LookPictureActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Left empty, so this class does not store the chosen server address itself.
     */
    @Override
    public void saveServerIP(String serverIP) {

    }

    /**
     * Clears the cached user first, then the application-wide cache.
     */
    @Override
    public void clearCache() {
        AppCacheData.getInstance().clearUser();
        MyApplication.cleanCach();
    }
}
