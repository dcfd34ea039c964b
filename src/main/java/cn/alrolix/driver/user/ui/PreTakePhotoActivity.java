/*
 * Shows a sample picture, a title and three shooting tips for the kind of photo chosen by the
 * "name" extra, then opens CaptureActivity when the take button is pressed. The capture comes back
 * through onActivityResult under CAMERA_WITH_DATA. The "upLoadImage" extra decides whether the
 * image path is forwarded to AuthInfoActivity or only returned to the caller. With the "isAgain"
 * extra set, this screen skips its setup and opens the camera at once. showName, chosen during
 * setup, is the only state carried from setup to the camera launch.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

public class PreTakePhotoActivity extends BaseTranslucentActivity {
    @TAInject
    private ImageView btn_back;
    @TAInject
    private Button btn_take;

    private ImageView iv_card;
    private TextView tv_name;
    private TextView tv_ask_one;
    private TextView tv_ask_two;
    private TextView tv_ask_three;

    private String name;
    /**
     * Passed to CaptureActivity as the "showName" extra. It is not set when isAgain skips setup,
     * and that path launches the camera without it.
     */
    private String showName;

    /**
     * When true, a successful capture is forwarded to AuthInfoActivity instead of only being
     * returned to the caller.
     */
    private boolean upLoadImage;
    /**
     * 是否重新认证
     */
    private boolean isAgain;
    /**
     * Request code shared by both camera launches; onActivityResult ignores results that carry any
     * other code.
     */
    private final int CAMERA_WITH_DATA = 1;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // The layout must be set before initData, because initData fills its views.
        setContentView(R.layout.activity_pre_take_photo);
        initData();
    }

    private void initData() {
        upLoadImage = getIntent().getBooleanExtra("upLoadImage", false);
        isAgain = getIntent().getBooleanExtra("isAgain", false);
        // Re-verification goes straight to the camera and leaves the sample picture, texts and
        // height unset. If the capture is cancelled, this screen stays open without them.
        if (isAgain) {
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, CAMERA_WITH_DATA);
            return;

        }
        setSefaultImageAndName(getIntent().getStringExtra("name"));
        // The width is only known after layout, so the height is set in a posted runnable. For
        // example, a 400 px wide view gets 400 * 5 / 8 = 250 px, and integer division drops any
        // fraction.
        iv_card.post(new Runnable() {
            @Override
            public void run() {
                // 按 8:5 比例设置证件示例图高度
                int width = iv_card.getWidth();
                ViewGroup.LayoutParams layoutParams = iv_card.getLayoutParams();
                layoutParams.height = width * 5 / 8;
                iv_card.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * The three generic card tips are written before the switch, so only the "clzp" and "rchz"
     * cases replace them. showName is sometimes shorter than the title text.
     */
    private void setSefaultImageAndName(String name) {
        tv_ask_one.setText("·证件置于拍摄框内，无遮挡");
        tv_ask_two.setText("·置于光线明亮处，避免照片模糊");
        tv_ask_three.setText("·将证件从保护套中取出，避免反光");
        // Any unknown key falls back to the same picture and texts as "sfzzm".
        switch (name) {
            case "sfzzm":
                iv_card.setBackgroundResource(R.drawable.icon_card_sfzzm);
                tv_name.setText("身份证人像面照片");
                showName = "身份证人像面";
                break;
            case "sfzfm":
                iv_card.setBackgroundResource(R.drawable.icon_card_sfzfm);
                tv_name.setText("身份证国徽面照片");
                showName = "身份证国徽面";
                break;
            case "xszfy":
                iv_card.setBackgroundResource(R.drawable.icon_card_xszfy);
                tv_name.setText("行驶证副页照片");
                showName = "行驶证副页照片";
                break;
            case "jsz":
                iv_card.setBackgroundResource(R.drawable.icon_card_jsz);
                tv_name.setText("驾驶证正面照片");
                showName = "驾驶证正面照片";
                break;
            case "xsz":
                iv_card.setBackgroundResource(R.drawable.icon_card_xsz);
                tv_name.setText("行驶证正面照片");
                showName = "行驶证正面照片";
                break;
            case "clzp":
                iv_card.setBackgroundResource(R.drawable.icon_card_clzp);
                tv_name.setText("车辆45度照片");
                tv_ask_one.setText("·车身完整，车标可见，车牌清晰");
                tv_ask_two.setText("·置于光线明亮处，避免照片模糊");
                tv_ask_three.setText("·要求照片为45度角拍摄车辆");
                showName = "车辆45度照片";
                break;
            case "rchz":
                iv_card.setBackgroundResource(R.drawable.icon_card_rchz);
                tv_name.setText("人车合影照片");
                tv_ask_one.setText("·车身完整，车标可见，车牌清晰");
                tv_ask_two.setText("·人像全身，面部清晰无遮挡，无配饰(墨镜）");
                tv_ask_three.setText("·车辆和人像同框");
                showName = "人车合影照片";
                break;
            // "ysz" and "jsyzgz" share one sample drawable and differ only in their texts.
            case "ysz":
                iv_card.setBackgroundResource(R.drawable.icon_card_jsyzgz_and_ysz);
                tv_name.setText("网约车运输证照片");
                showName = "网约车运输证";
                break;
            case "jsyzgz":
                iv_card.setBackgroundResource(R.drawable.icon_card_jsyzgz_and_ysz);
                tv_name.setText("网约车驾驶员资格证照片");
                showName = "网约车驾驶员资格证";
                break;
            case "jqxbd":
                iv_card.setBackgroundResource(R.drawable.icon_card_jqxbd);
                tv_name.setText("交强险保单照片");
                showName = "交强险保单照片";
                break;
            case "syxbd":
                iv_card.setBackgroundResource(R.drawable.icon_card_syxbd);
                tv_name.setText("商业险保单照片");
                showName = "商业险保单";
                break;
            default:
                iv_card.setBackgroundResource(R.drawable.icon_card_sfzzm);
                tv_name.setText("身份证人像面照片");
                showName = "身份证人像面";
                break;
        }
    }

    @Override
    public void setListenerAction(View v) {
        // Clicks are dispatched by view id, and any other id is ignored.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_take:
                // showName tells the capture screen which document is being shot.
                Intent intent = new Intent(mContext, CaptureActivity.class);
                intent.putExtra("showName", showName);
                startActivityForResult(intent, CAMERA_WITH_DATA);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a different request code leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == CAMERA_WITH_DATA) {
            // This path copies "imagetype" and "cancel" from this activity's own launch intent.
            // The plain path below reads "cancel" from the capture result instead.
            if (upLoadImage) {
                Intent intent = new Intent(this, AuthInfoActivity.class);
                String path = data.getStringExtra(ClipImageActivity.RESULT_PATH);
                intent.putExtra(ClipImageActivity.RESULT_PATH, path);
                intent.putExtra("imagetype", getIntent().getStringExtra("imagetype"));
                intent.putExtra("cancel", getIntent().getBooleanExtra("cancel", false));
                // One intent serves both as the result for the caller and as the launch intent for
                // AuthInfoActivity.
                setResult(RESULT_OK, intent);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                String path = data.getStringExtra(ClipImageActivity.RESULT_PATH);
                intent.putExtra(ClipImageActivity.RESULT_PATH, path);
                intent.putExtra("cancel", data.getBooleanExtra("cancel", false));
                setResult(RESULT_OK, intent);
            }
            // Both branches close this screen once a result has been set.
            finish();
        }
    }


}
