/*
 * Collects a driver's registration data and submits it through UserServer. The data covers service
 * city, ID card, driving licence, vehicle licence, a person-and-vehicle photo, plate, brand,
 * colour, seats and dates. Three CardAdapter grids hold the certificate image slots. A slot tap
 * records which grid and position was hit, then a bottom sheet offers camera or album. The chosen
 * image comes back through onActivityResult, and getUserAction sends it for recognition. setData
 * then copies the recognised fields into the form and reveals the matching sections. Those section
 * visibilities, plus a few fields, are what neriflcationInfo later checks before updateMessage
 * posts everything. When started with a review status, the form is prefilled from the server's
 * user info instead.
 */
package cn.alrolix.driver.user.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.bean.AgreementMessageCode;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.inter.CustomClickSpan;
import cn.alrolix.driver.app.ui.BaseLocationActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.user.adapter.CardAdapter;
import cn.alrolix.driver.user.bean.CertificateDataBean;
import cn.alrolix.driver.user.bean.DateBean;
import cn.alrolix.driver.user.bean.UserinfoBean;
import cn.alrolix.driver.user.bean.VehicleBrandBean;
import cn.alrolix.driver.user.bean.VehicleColorBean;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.user.view.DateDialog;
import cn.alrolix.driver.user.view.GridSpacingItemDecoration;
import cn.alrolix.driver.user.view.LicensePlatePrefixDialog;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.shanyan.util.AbScreenUtils;
import com.ta.annotation.TAInject;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户认证信息
 */
public class AuthInfoActivity extends BaseLocationActivity {
    private EditText et_card_name;
    private EditText et_car_number;
    private EditText et_car_name;
    @TAInject
    private RelativeLayout select_city_rl;
    @TAInject
    private RelativeLayout select_company_rl;
    @TAInject
    private LinearLayout ll_card_date;
    @TAInject
    private LinearLayout ll_driver_date;
    @TAInject
    private LinearLayout ll_car_date;
    private TextView tv_card_date;
    private TextView tv_driver_date;
    /**
     * Image grids: personAdapter holds the two ID card sides, cardAdapter the single driving
     * licence slot, and netCarAdapter the vehicle licence plus the person-and-vehicle photo.
     */
    private CardAdapter<String> personAdapter, cardAdapter, netCarAdapter;
    /**
     * Upload type codes sent to recognition: imagetype takes one of the three certificate codes,
     * and the page codes go as the operatepage argument.
     */
    private static final String PEOPLE = "people";//图片上传类型->人车合影
    private static final String IDCARD_CODE = "idcard";//图片上传类型->身份证
    private static final String DRIVING_LICENSE_CODE = "vehiclelicense";//图片上传类型->行驶证
    private static final String DRIVE_LICENSE_CODE = "drivinglicense";//图片上传类型->驾驶证
    private static final String HOMEPAGE = "homepage";//主界面
    private static final String SUBPAGE = "subpage";//副界面
    /**
     * Request codes for startActivityForResult. Together with the city, brand and colour codes
     * below, they are all distinct (5, 2, 3, 1, 8, 6), so onActivityResult can route each result
     * by code alone.
     */
    private final int START_ALBUM_REQUESTCODE = 5;
    private static final int CODE_TAKE_PHOTO_CODE = 0x2;
    private final int CROP_RESULT_CODE = 0x3;
    private RecyclerView person_grid;
    private RecyclerView car_grid;
    private RecyclerView net_car_grid;
    private BottomSheetDialog dialog;
    private String curname;
    @TAInject
    private LinearLayout ll_car_plate;
    private TextView tv_license_plate;
    @TAInject
    private LinearLayout ll_car_brand;
    private TextView tv_car_brand;
    /**
     * Value sent as the service city. It holds either the citycode from a city list or a "lat,lon"
     * string taken from a location fix.
     */
    private String cityCode;
    /**
     * Local path of the last photo or crop result. getUserAction encodes it and places it into the
     * tapped slot.
     */
    private String path;
    /**
     * Set by the adapter click listeners. Together with currentSelectAdapterType, it tells
     * onActivityResult which slot the returned image belongs to.
     */
    private int currentPosition = 0;//当前点击的ImageView位置
    private static final int SELECT_CITY_CODE = 0x1;
    private static final int SELECT_BRAND_CODE = 0x8;
    private static final int SELECT_COLOR_CODE = 0x6;
    private ADAPTER_TYPE currentSelectAdapterType = ADAPTER_TYPE.PERSON;
    /**
     * Maps each grid type to its adapter, so setAdapterBitmapPosition can find the adapter from
     * currentSelectAdapterType without a switch.
     */
    private HashMap<ADAPTER_TYPE, CardAdapter> hashMap = new HashMap<>(3);
    /**
     * Cleared after the first location fix or after a manual city pick. Later fixes then no longer
     * overwrite the city shown.
     */
    private boolean onlyLocationOnce = true;
    private LinearLayout ll_person_grid;
    private LinearLayout ll_car_grid;
    private LinearLayout ll_net_car_grid;
    @TAInject
    private LinearLayout ll_car_color;
    private TextView tv_car_color;
    private String drivingimgurl;//行驶证标识
    private String peoplevehicle;//人车合影标识
    private VehicleBrandBean.VehiclebrandListBean.ListBean carBrand = new VehicleBrandBean.VehiclebrandListBean.ListBean();
    private VehicleColorBean.DictionariesBean carColor = new VehicleColorBean.DictionariesBean();
    @TAInject
    private LinearLayout ll_car_seat;
    private TextView tv_car_seat;
    private String seatNumber;//座位数
    private TextView tv_car_date;
    /**
     * Becomes true once the person-and-vehicle photo is recognised or already known from saved
     * user info. The form cannot be submitted while it is false.
     */
    private boolean isUpLoadingPeopleVehicle = false;//默认未上传
    private TextView tv_car_required;
    private TextView tv_net_car_required;
    private EditText et_card_number;
    private LinearLayout ll_card;
    private LinearLayout ll_card_name;
    private TextView tv_cityname;
    private String drivercarno;//驾驶证档案编号
    private String drivertype;//准驾车型
    private DateBean cardDate;
    private DateBean driveDate;
    private DateBean drivingDate;
    private UserinfoBean userinfoBeans;
    private LinearLayout ll_driving_info;
    /**
     * Plate prefix (first character of the plate). It seeds the prefix dialog and is kept in step
     * with tv_license_plate.
     */
    private String licensePlate;
    /**
     * Certificate type of the image currently being recognised. It is set in onActivityResult and
     * read again inside the recognition callback and setData.
     */
    private String imagetype;//识别图片类型

    @Override
    public void onCreateFinish(Bundle bundle) {
        setContentView(R.layout.activity_auth_info);
        setTitle("司机注册", R.drawable.new_back, -1);
        initView();
    }

    @Override
    protected void titleLeftonClick(TextView tvLeft) {
        super.titleLeftonClick(tvLeft);
    }

    @Override
    protected void successLoaction(AMapLocation aMapLocation) {
        super.successLoaction(aMapLocation);
        // The city label and cityCode are filled from the first fix only. For example, a fix at
        // 30.25, 120.16 sets cityCode to "30.25,120.16".
        if (onlyLocationOnce) {
            tv_cityname.setText(aMapLocation.getCity());
            cityCode = aMapLocation.getLatitude() + "," + aMapLocation.getLongitude();
            onlyLocationOnce = false;//只显示一次默认城市定位结果
        }
    }

    private void initView() {
        userServer = new UserServer();
        progressDialog = new ProgressDialog(this);
        // A non-empty reviewstatus means the driver has registered before, so the form is filled
        // from the server rather than from the city passed in.
        String reviewstatus = getIntent().getStringExtra("reviewstatus");
        initAdapter();
        //判断是否有状态，是否需要调用用户信息
        if (StringUtil.isNotEmpty(reviewstatus)) {
            getUserinfo(false);
        } else {
            setCityName();
        }
    }

    /**
     * 获取城市名称
     */
    private void setCityName() {
        //获取城市列表传递的城市名称，城市代码
        String citydata = getIntent().getStringExtra("citydata");
        // citydata is expected to be JSON with cityname and citycode. On a JSONException the label
        // and cityCode stay unchanged and only the stack trace is printed.
        try {
            JSONObject jsonObject = new JSONObject(citydata);
            String cityname = jsonObject.optString("cityname");//城市名称
            cityCode = jsonObject.optString("citycode");//城市代码
            if (StringUtil.isNotEmpty(cityname)) {
                tv_cityname.setText(cityname);
            } else {
                // Without a city name from the caller, the cached AMap city is used if one exists.
                // Otherwise the label shows a locating message, and successLoaction fills it when
                // a fix arrives.
                if (StringUtil.isEmpty(AMapUtil.getLocCity())) {
                    tv_cityname.setText("定位中");
                    startLocation();
                } else {
                    tv_cityname.setText(AMapUtil.getLocCity());
                    cityCode = AMapUtil.getLocLatlonString();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //初始化证件图片列表
    private void initAdapter() {
        // Two empty strings act as placeholder paths. The subList calls below give the grids two,
        // one and two empty slots respectively.
        String sss[] = {"", ""};
        List<String> stringList = new ArrayList(2);
        Collections.addAll(stringList, sss);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each card's width is half of the screen width minus 60dp of spacing, and its height is
        // five eighths of that width. On a 1080px screen at density 3: (1080 - 180) / 2 = 450
        // wide, 450 * 5 / 8 = 281 high, using integer division.
        int width = dm.widthPixels - AbScreenUtils.dp2px(60);//item宽度屏幕宽度减去间隔
        width = width / 2;
        int height = width * 5 / 8;
        // The two array resources are passed to CardAdapter alongside the slot list and the
        // computed card size.
        personAdapter = new CardAdapter<String>(stringList.subList(0, 2), R.array.card_redact_item, R.array.card_select_item, width, height);
        person_grid.addItemDecoration(new GridSpacingItemDecoration(2, AbScreenUtils.dp2px(12), false));
        person_grid.setAdapter(personAdapter);
        person_grid.setLayoutManager(new GridLayoutManager(this, 2));
        hashMap.put(ADAPTER_TYPE.PERSON, personAdapter);

        cardAdapter = new CardAdapter<String>(stringList.subList(0, 1), R.array.card_drive_item, R.array.card_drivers_item, width, height);
        car_grid.setLayoutManager(new GridLayoutManager(this, 2));
        car_grid.addItemDecoration(new GridSpacingItemDecoration(2, AbScreenUtils.dp2px(12), false));
        car_grid.setAdapter(cardAdapter);
        hashMap.put(ADAPTER_TYPE.CAR, cardAdapter);

        netCarAdapter = new CardAdapter<String>(stringList.subList(0, 2), R.array.driving_head__item, R.array.driving_content_item, width, height);
        net_car_grid.setLayoutManager(new GridLayoutManager(this, 2));
        net_car_grid.addItemDecoration(new GridSpacingItemDecoration(2, AbScreenUtils.dp2px(12), false));
        net_car_grid.setAdapter(netCarAdapter);
        hashMap.put(ADAPTER_TYPE.NET_CAR, netCarAdapter);
        netCarAdapter.notifyDataSetChanged();
        setListener();
    }

    private void getUserdata() {
        // Reads the JSON that getUserinfo cached under "user_userinfo". If nothing is cached, the
        // form is left as is.
        String userinfo = MyApplication.getConfig().getString("user_userinfo", "");
        if (StringUtil.isEmpty(userinfo)) {
            return;
        }
        UserinfoBean userinfoBean = new Gson().fromJson(userinfo, UserinfoBean.class);
        drivercarno = userinfoBean.data.drivercarno;//驾驶证档案编号
        drivertype = userinfoBean.data.drivertype;//准驾车型
        personAdapter.setData(userinfoBean.getPersonlist());
        cardAdapter.setData(userinfoBean.getCardlist());
        netCarAdapter.setData(userinfoBean.getNetcarlist());
        // Revealing these sections marks the matching certificate as already uploaded.
        // neriflcationInfo tests these visibilities, so a returning driver need not upload again.
        if (StringUtil.isNotEmpty(userinfoBean.data.idcardimgurl)) {
            ll_card.setVisibility(View.VISIBLE);
            ll_card_name.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(userinfoBean.data.idcardimgreverse)) {
            ll_card.setVisibility(View.VISIBLE);
            ll_card_date.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(userinfoBean.data.licencescanurl)) {
            ll_driver_date.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(userinfoBean.data.drivingimgurl)) {
            ll_driving_info.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(userinfoBean.data.peoplevehicle)) {
            isUpLoadingPeopleVehicle = true;
        }

        // Restores the saved city and the personal fields. StringUtil.getString is applied to each
        // value before it is shown.
        cityCode = StringUtil.getString(userinfoBean.data.citycode);
        tv_cityname.setText(StringUtil.getString(userinfoBean.data.cityname));
        et_card_name.setText(StringUtil.getString(userinfoBean.data.drivername));
        et_card_number.setText(StringUtil.getString(userinfoBean.data.idcardno));
        tv_card_date.setText(StringUtil.getString(userinfoBean.data.idcardvalidity));
        tv_driver_date.setText(StringUtil.getString(userinfoBean.data.getDirverLicenseDate));
        String plateno = userinfoBean.data.defaultvehicleno;//车牌
        // The saved plate is split into its first character, which becomes the prefix label and
        // licensePlate, and the remainder for the edit text. For a seven-character plate, one
        // character goes to the prefix and six to the input.
        licensePlate = plateno.substring(0, 1);
        tv_license_plate.setText(plateno.substring(0, 1));
        et_car_number.setText(plateno.substring(1, plateno.length()));
        carBrand.setId(userinfoBean.data.vehiclebrandid);
        carBrand.setBrandname(userinfoBean.data.brandname);
        carBrand.setTypeName(userinfoBean.data.model);
        carBrand.setTypeId(userinfoBean.data.vehiclebrandtypeid);
        if (StringUtil.isNotEmpty(carBrand.getBrandname()) && StringUtil.isNotEmpty(carBrand.getTypeName())) {
            tv_car_brand.setTextColor(ContextCompat.getColor(this, R.color.common_text));
            tv_car_brand.setText(carBrand.getBrandname() + "-" + carBrand.getTypeName());
        }
        carColor.setValue(userinfoBean.data.vehiclecolor);
        if (StringUtil.isNotEmpty(carColor.getValue())) {
            tv_car_color.setTextColor(ContextCompat.getColor(this, R.color.common_text));
            tv_car_color.setText(StringUtil.getString(carColor.getValue()));
        }
        seatNumber = userinfoBean.data.fixseatnum;//座位数
        if (StringUtil.isNotEmpty(seatNumber)) {
            // Seat count "5" shows as five seats, and any other non-empty value shows as seven
            // seats.
            tv_car_seat.setText(seatNumber.equals("5") ? "五座" : "七座");
            tv_car_seat.setTextColor(ContextCompat.getColor(this, R.color.common_text));
        }
        if (StringUtil.isNotEmpty(userinfoBean.data.vehregisdate)) {
            tv_car_date.setTextColor(ContextCompat.getColor(this, R.color.common_text));
            tv_car_date.setText(StringUtil.getString(userinfoBean.data.vehregisdate));
        }
        et_car_name.setText(StringUtil.getString(userinfoBean.data.mastername));
    }

    /**
     * 监听点击事件
     */
    private void setListener() {
        // Each listener stores the tapped position and grid type before opening the picker sheet.
        // onActivityResult depends on both when the image returns.
        personAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String path) {
                currentPosition = position;//设置点击的ImageView位置
                currentSelectAdapterType = ADAPTER_TYPE.PERSON;
                setEasyPermission(path);
            }
        });
        cardAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String path) {
                currentPosition = position;//设置点击的ImageView位置
                currentSelectAdapterType = ADAPTER_TYPE.CAR;
                setEasyPermission(path);
            }
        });
        netCarAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String path) {
                currentPosition = position;//设置点击的ImageView位置
                currentSelectAdapterType = ADAPTER_TYPE.NET_CAR;
                setEasyPermission(path);
            }
        });

    }

    @TAInject
    private Button btn_commit;
    private LicensePlatePrefixDialog plateDialog;
    private Dialog seatDialog;

    @Override
    public void setListenerAction(View view) {
        // Each date row sets dateType before showDateDialog, because the dialog's year range,
        // restored value and target label are all chosen from dateType.
        switch (view.getId()) {
            case R.id.select_city_rl://选择城市
                startActivityForResult(new Intent(this, UserSelectCityActivity.class), SELECT_CITY_CODE);
                break;
            case R.id.btn_commit:
                updateMessage();
                break;
            case R.id.ll_card_date:
                dateType = 1;
                showDateDialog();
                break;
            case R.id.ll_driver_date:
                dateType = 2;
                showDateDialog();
                break;
            case R.id.ll_car_plate:
                showLicensePlatePrefixDialog();
                break;
            case R.id.ll_car_brand:
                Intent intent = new Intent(this, SelectVehicleBrandActivity.class);
                startActivityForResult(intent, SELECT_BRAND_CODE);
                break;
            case R.id.ll_car_color:
                Intent colorIntent = new Intent(this, SelectVehicleColorActivity.class);
                startActivityForResult(colorIntent, SELECT_COLOR_CODE);
                break;
            case R.id.ll_car_seat:
                showSelectSeat();
                break;
            case R.id.ll_car_date:
                dateType = 3;
                showDateDialog();
                break;
        }
    }

    private DateDialog dateDialog;

    private void updateMessage() {
        String idCardHead = et_card_name.getText().toString();//姓名
        String driveNumber = et_card_number.getText().toString();
        String labourCertificate = tv_card_date.getText().toString();//身份证有限期
        String drivingLicense = tv_driver_date.getText().toString();//驾驶证初次录入时间
        String drivingNumber = tv_license_plate.getText().toString() + et_car_number.getText().toString();//车牌号码
        String owner = et_car_name.getText().toString();
        String drivingDate = tv_car_date.getText().toString();
        String fixseatnum = seatNumber;
        String vehiclebrand = carBrand.getId();//品牌ID
        String brandName = carBrand.getBrandname();//品牌名称
        String vehiclebrandtype = carBrand.getTypeId();//品牌型号ID
        String vehiclebrandTypeName = carBrand.getTypeName();//品牌型号名称
        String vehiclecolor = carColor.getValue();//车身颜色
        // This is the displayed city name, used only to check that a city was chosen. The request
        // itself sends the cityCode field.
        String citycode = tv_cityname.getText().toString();
        // Validation stops at the first failing rule and shows its message. Nothing is sent unless
        // every rule passes.
        if (!neriflcationInfo(idCardHead, driveNumber, labourCertificate, drivingLicense,
                owner, drivingDate, fixseatnum, citycode)) return;

        //网络请求
        userServer.updateMessage(idCardHead, driveNumber, labourCertificate, drivingLicense, drivingNumber, owner, drivingDate, fixseatnum,
                vehiclebrand, brandName, vehiclecolor, cityCode, vehiclebrandtype, vehiclebrandTypeName, drivingimgurl, peoplevehicle, drivercarno, drivertype, new BaseHandler<String>() {
                    // Both dialog hooks are empty, so no progress indicator is shown during
                    // submission.
                    @Override
                    protected void showDialog(String msg) {
                    }

                    @Override
                    protected void dismissDialog(String msg) {
                    }

                    @Override
                    protected void handleSuccessMessage(String msg) {
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            boolean status = jsonObject.optBoolean("status");
                            String message = jsonObject.optString("message");
                            String tel = jsonObject.optString("tel");
                            boolean registerflag = jsonObject.optBoolean("registerflag");
                            // A true status opens the enterprise page and closes this form. When
                            // status is false, registerflag chooses between the failure dialog
                            // with a dialable phone number and a plain toast of the message.
                            if (status) {
                                startOneActivity(JoinEnterpriseWebActivity.class);
                                finish();
                            } else {
                                if (registerflag) {//该标识为true 弹出 错误提示框 并提供拨打电话
                                    failDialogShow(message, tel);
                                } else {
                                    showToast(AuthInfoActivity.this, message);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void handleFailMessage(String msg) {
                        showToast(AuthInfoActivity.this, msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. A cancelled picker, camera or crop screen leaves
        // the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_CITY_CODE:
                    // The city picker may return a "location" string. When present, it takes
                    // precedence over "citycode" as the value sent.
                    if (StringUtil.isEmpty(data.getStringExtra("location"))) {
                        cityCode = data.getStringExtra("citycode");//服务城市
                    } else {
                        cityCode = data.getStringExtra("location");//服务城市
                    }
                    String cityname = data.getStringExtra("cityname");
                    tv_cityname.setText(cityname);
                    // Clearing the flag stops a late location fix from replacing the city the user
                    // just picked.
                    onlyLocationOnce = false;
                    break;
                case CODE_TAKE_PHOTO_CODE://拍照
                    if (data == null) {
                        return;
                    } else {
                        path = data.getStringExtra(ClipImageActivity.RESULT_PATH);
                    }
                    // The photo screen can report a cancel flag. In that case nothing is
                    // recognised, even though a path may have been stored.
                    boolean isCancel = data.getBooleanExtra("cancel", false);//是否取消了选择
                    if (isCancel) {
                        return;
                    } else {
                        if (StringUtil.isEmpty(path)) {
                            showToast(this, "获取图片信息失败!");
                            return;
                        } else {
                            // Routing by grid and slot gives these combinations. ID card slot 0 is
                            // recognised as the front page with name and number, and slot 1 as the
                            // back page with validity. Driving licence slot 0 is the licence front
                            // page. Vehicle licence slot 0 is the licence front page, and slot 1
                            // is the person-and-vehicle photo. The second flag is true for the
                            // first slot of each grid.
                            switch (currentSelectAdapterType) {
                                case PERSON:
                                    imagetype = IDCARD_CODE;
                                    if (currentPosition == 0) {
                                        getUserAction(HOMEPAGE, true, true);
                                    } else if (currentPosition == 1) {
                                        getUserAction(SUBPAGE, false, true);
                                    }
                                    break;
                                case CAR:
                                    // The driving licence grid has a single slot, so only position
                                    // 0 triggers recognition.
                                    if (currentPosition == 0) {
                                        imagetype = DRIVE_LICENSE_CODE;
                                        getUserAction(HOMEPAGE, true, true);
                                    }
                                    break;
                                case NET_CAR:
                                    imagetype = DRIVING_LICENSE_CODE;
                                    if (currentPosition == 0) {
                                        getUserAction(HOMEPAGE, true, true);
                                    } else if (currentPosition == 1) {
                                        getUserAction(PEOPLE, false, true);
                                    }
                                    break;
                            }

                        }
                    }
                    break;
                // Album images arrive here after cropping, and are routed exactly like camera
                // photos. The only difference is that the last argument is false instead of true.
                case CROP_RESULT_CODE://裁剪
                    if (data != null) {
                        path = data.getStringExtra(ClipImageActivity.RESULT_PATH);
                        switch (currentSelectAdapterType) {
                            case PERSON:
                                imagetype = IDCARD_CODE;
                                if (currentPosition == 0) {
                                    getUserAction(HOMEPAGE, true, false);
                                } else if (currentPosition == 1) {
                                    getUserAction(SUBPAGE, false, false);
                                }
                                break;
                            case CAR:
                                if (currentPosition == 0) {
                                    imagetype = DRIVE_LICENSE_CODE;
                                    getUserAction(HOMEPAGE, true, false);
                                }
                                break;
                            case NET_CAR:
                                imagetype = DRIVING_LICENSE_CODE;
                                if (currentPosition == 0) {
                                    getUserAction(HOMEPAGE, true, false);
                                } else if (currentPosition == 1) {
                                    getUserAction(PEOPLE, false, false);
                                }
                                break;
                        }
                    } else {
                        showToast(this, "选取照片失败");
                    }
                    break;
                // An album pick does not go straight to recognition. It is first handed to the
                // crop screen, which returns under the crop request code.
                case START_ALBUM_REQUESTCODE://相册
                    if (data != null) {
                        startCropImageActivity(data.getData());
                    } else {
                        showToast(this, "选取照片失败");
                    }
                    break;
                case SELECT_BRAND_CODE://品牌
                    if (data != null) {
                        carBrand = (VehicleBrandBean.VehiclebrandListBean.ListBean) data.getSerializableExtra("brand");
                        // A missing brand extra leaves the label unchanged. carBrand is still
                        // replaced by the null value before the return.
                        if (carBrand == null) return;
                        tv_car_brand.setTextColor(ContextCompat.getColor(this, R.color.common_text));
                        tv_car_brand.setText(carBrand.getBrandname() + "-" + carBrand.getTypeName());
                    }
                    break;
                case SELECT_COLOR_CODE://颜色
                    if (data != null) {
                        carColor = (VehicleColorBean.DictionariesBean) data.getSerializableExtra("color");
                        tv_car_color.setTextColor(ContextCompat.getColor(this, R.color.common_text));
                        tv_car_color.setText(StringUtil.getString(carColor.getValue()));
                    }
                    break;
            }
        }
    }

    private UserServer userServer;

    /**
     * Sends the image at path, Base64-encoded, for recognition under the current imagetype and the
     * given page. baseDataFlag chooses which form fields setData fills. responseBaseDataFlag is
     * passed on as the isNetRequest flag when the image is placed into its slot.
     */
    public void getUserAction(String operatepage, boolean baseDataFlag, boolean responseBaseDataFlag) {
        userServer.getuseraction(imagetype, Util.imageToBase64(path), operatepage, new BaseHandler<CertificateDataBean>() {

            @Override
            protected void showDialog(String msg) {
                progressDialog.show("识别中");
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(CertificateDataBean msg) {
                // The driving licence number and class come only from recognition or saved user
                // info. They are kept here so updateMessage can send them.
                if (DRIVE_LICENSE_CODE.equals(imagetype)) {
                    drivercarno = msg.data.number;
                    drivertype = msg.data.classs;
                }
                // The image is placed into its slot only after recognition succeeds. On failure
                // the slot keeps its previous image, and only a toast is shown.
                setAdapterBitmapPosition(path, responseBaseDataFlag);
                setData(msg, baseDataFlag);
            }

            @Override
            protected void handleFailMessage(String msg) {
                showToast(AuthInfoActivity.this, msg);
            }
        });

    }

    private void setData(CertificateDataBean msg, boolean baseDataFlag) {
        try {
            // imagetype is read when the reply arrives, not copied when the request was made. It
            // therefore has to stay unchanged until the response is handled.
            switch (imagetype) {
                case IDCARD_CODE:
                    ll_card.setVisibility(View.VISIBLE);
                    // The ID card front fills name and number and reveals the name row. The back
                    // fills the validity date and reveals the date row. Either side reveals the ID
                    // card section.
                    if (baseDataFlag) {
                        ll_card_name.setVisibility(View.VISIBLE);
                        et_card_name.setText(StringUtil.getString(msg.data.name));
                        et_card_number.setText(StringUtil.getString(msg.data.idnum));
                    } else {
                        ll_card_date.setVisibility(View.VISIBLE);
                        tv_card_date.setText(StringUtil.getString(msg.data.idcardvalidity));
                    }
                    break;
                case DRIVING_LICENSE_CODE:
                    // On the vehicle licence grid, the non-base slot is the person-and-vehicle
                    // photo. Only its marker and the uploaded flag are recorded; no form fields
                    // are filled.
                    if (!baseDataFlag) {
                        isUpLoadingPeopleVehicle = true;
                        peoplevehicle = msg.data.peoplevehicle;//人车合影标识
                    } else {
                        ll_driving_info.setVisibility(View.VISIBLE);
                        drivingimgurl = msg.data.drivingimgurl;//行驶证标识
                        String plateno = msg.data.plateno;//车牌
                        // The recognised plate is split like the saved one: the first character
                        // becomes the prefix and the rest goes to the number field.
                        licensePlate = plateno.substring(0, 1);
                        tv_license_plate.setText(plateno.substring(0, 1));
                        et_car_number.setText(plateno.substring(1, plateno.length()));
                        et_car_name.setText(StringUtil.getString(msg.data.owner));
                        tv_car_date.setTextColor(ContextCompat.getColor(this, R.color.common_text));
                        tv_car_date.setText(StringUtil.getString(msg.data.registerdate));
                    }
                    break;
                case DRIVE_LICENSE_CODE:
                    ll_driver_date.setVisibility(View.VISIBLE);
                    tv_driver_date.setText(StringUtil.getString(msg.data.dateoffirstissue));//驾驶证初次录入时间
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选取照片后启动裁剪界面
     *
     * @param uri
     */
    private void startCropImageActivity(Uri uri) {
        // A null album URI is ignored without a message.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(this, ClipImageActivity.class);
        intent.putExtra("uri", uri);
        startActivityForResult(intent, CROP_RESULT_CODE);
    }

    /**
     * Identifies the three image grids. It is the key type of hashMap and of
     * currentSelectAdapterType.
     */
    public static enum ADAPTER_TYPE {
        PERSON, CAR, NET_CAR;
    }

    /**
     * 将返回的图片安置到指定的ImageView上
     *
     * @param path
     * @param isNetRequest
     */
    private void setAdapterBitmapPosition(String path, boolean isNetRequest) {
        // Applies the image to the slot last tapped. If no adapter is registered for the current
        // type, nothing happens.
        CardAdapter adapter = hashMap.get(currentSelectAdapterType);
        if (adapter != null) {
            adapter.setPathByPosition(currentPosition, path, isNetRequest);
        }
    }

    /**
     * 拍照
     */
    private void takePhoto(String cardName) {
        Intent mIntent = new Intent(this, PreTakePhotoActivity.class);
        mIntent.putExtra("name", cardName);
        // The photo screen is told which certificate it is capturing, based on the grid that was
        // tapped.
        switch (currentSelectAdapterType) {
            case PERSON:
                mIntent.putExtra("imagetype", IDCARD_CODE);
                break;
            case CAR:
                mIntent.putExtra("imagetype", DRIVE_LICENSE_CODE);
                break;
            case NET_CAR:
                mIntent.putExtra("imagetype", DRIVING_LICENSE_CODE);
                break;
        }
        mContext.getString(R.string.permission_alert_title_camera);
        mContext.getString(R.string.permission_alert_message_camera);
        // The camera screen opens only after camera permission is granted. A refusal only shows a
        // toast.
        EasyPermission.build()
                .mRequestCode(REQUEST_CODE_CAMERA)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_CAMERA.getPermissionAlertInfo())
                .mPerms("android.permission.CAMERA")
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        startActivityForResult(mIntent, CODE_TAKE_PHOTO_CODE);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> pemissions) {
                        super.onPermissionsDismiss(requestCode, pemissions);
                        MyApplication.toast("相机权限被拒绝!");
                    }
                })
                .requestPermission();
    }

    /**
     * 进入相册界面
     */
    private void selectByAlbum() {
        mContext.getString(R.string.permission_alert_title_storage);
        mContext.getString(R.string.permission_alert_message_storage);
        // Both storage permissions are requested. Once granted, the system image picker opens; a
        // refusal shows a toast and closes this whole activity.
        EasyPermission.build()
                .mRequestCode(REQUEST_CODE_EXTERNAL_STORAGE)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_EXTERNAL_STORAGE.getPermissionAlertInfo())
                .mPerms("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        Intent mIntent = new Intent(Intent.ACTION_PICK, null);
                        mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(mIntent, START_ALBUM_REQUESTCODE);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> pemissions) {
                        super.onPermissionsDismiss(requestCode, pemissions);
                        MyApplication.toast("存储权限被拒绝!");
                        finish();
                    }
                })
                .requestPermission();
    }

    /**
     * 将图片从选取界面选取后放置到指定位置
     *
     * @param adapter
     * @param position
     * @param data
     */
    private void setBitmapByPosition(CardAdapter<String> adapter, int position, Intent data) {
        if (adapter == null || data == null)
            return;
        if (position < 0) {
            return;
        }
        String path = data.getStringExtra(ClipImageActivity.RESULT_PATH);
        adapter.setPathByPosition(currentPosition, path, true);
    }

    /**
     * 显示底部Dialog
     */
    private void initBottomSheetDialog(String cardName) {
        // The picker sheet is built once and its button listeners are created only then. The
        // take-photo listener therefore reads curname, which is refreshed on every call, rather
        // than a captured argument.
        this.curname = cardName;
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_bottomsheet_dialog, null);
            dialog = new BottomSheetDialog(this);
            view.findViewById(R.id.btn_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectByAlbum();
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_take).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    takePhoto(curname);
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
        }
        // Cancelling the sheet by back press or an outside touch simply dismisses it, without
        // choosing a source.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface di) {
                di.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    private ProgressDialog progressDialog;

    /**
     * 初始化修改界面数据
     */
    private void getUserinfo(boolean isShowProgress) {
        // The progress dialog is created here only if initView has not already set it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        userServer.getUserinfo(new BaseHandler<UserinfoBean>() {

            @Override
            protected void showDialog(String msg) {
                progressDialog.show("加载中");
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(UserinfoBean userinfoBeanS) {
                // A successful reply is cached as JSON before getUserdata reads it back, so
                // getUserdata always works from the stored copy.
                if (userinfoBeanS == null) return;
                userinfoBeans = userinfoBeanS;
                String userinfo = new Gson().toJson(userinfoBeans);
                MyApplication.getConfig().setString("user_userinfo", userinfo);
                getUserdata();
            }

            @Override
            protected void handleFailMessage(String msg) {
            }
        });
    }

    //验证提交的表单
    private boolean neriflcationInfo(String name, String driveNumber, String labourCertificate, String drivingLicense,
                                     String owner, String drivingDate, String fixseatnum, String cityname) {
        // The order of these checks decides which missing item is reported first: city, ID card,
        // driving licence, vehicle licence, photo, plate, owner, dates, seats, brand, colour.
        if (StringUtil.isEmpty(cityname)) {
            showToast(this, "请选择服务城市");
            return false;
        }
        // Section visibility doubles as the upload marker: a section becomes visible only after
        // recognition or from saved user info.
        if (ll_card.getVisibility() == View.GONE) {
            showToast(this, "请上传身份证人像面");
            return false;
        }
        if (ll_card_date.getVisibility() == View.GONE) {
            showToast(this, "请上传身份证国徽面");
            return false;
        }
        if (StringUtil.isEmpty(name)) {
            showToast(this, "请填写姓名");
            return false;
        }
        if (StringUtil.isEmpty(driveNumber)) {
            showToast(this, "请填写身份证号");
            return false;
        }
        // The ID number must be exactly 17 digits followed by a digit or an uppercase X. A
        // 17-character number, or one ending in a lowercase x, is rejected.
        if (!driveNumber.matches("(^\\d{17}[0-9X]$)")) {
            showToast(this, "请填写正确的身份证号");
            return false;
        }
        if (StringUtil.isEmpty(labourCertificate)) {
            showToast(this, "请选择身分证有效期");
            return false;
        }
        if (ll_driver_date.getVisibility() == View.GONE) {
            showToast(this, "请上传驾驶证");
            return false;
        }
        if (StringUtil.isEmpty(drivingLicense)) {
            showToast(this, "请选择初次证日期");
            return false;
        }
        if (ll_driving_info.getVisibility() == View.GONE) {
            showToast(this, "请上传行驶证");
            return false;
        }
        // The person-and-vehicle photo has no visible section, so its flag is checked instead.
        if (!isUpLoadingPeopleVehicle) {
            showToast(this, "请上传人车合影");
            return false;
        }
        // The plate needs both a chosen prefix and the typed remainder.
        if (StringUtil.isEmpty(tv_license_plate.getText().toString()) || StringUtil.isEmpty(et_car_number.getText().toString())) {
            showToast(this, "请填写车牌号码");
            return false;
        }
        if (!Pattern.matches("^[A-Z]{1}[A-HJ-NP-Z0-9]{5,6}$", et_car_number.getText().toString())) {
            showToast(this, "请填写正确车牌号码");
            return false;
        }
        if (StringUtil.isEmpty(owner)) {
            showToast(this, "请填写车辆所有人");
            return false;
        }
        if (StringUtil.isEmpty(drivingDate)) {
            showToast(this, "请选择注册日期");
            return false;
        }
        if (StringUtil.isEmpty(fixseatnum)) {
            showToast(this, "请选择核定载客位");
            return false;
        }
        // All four brand values must be set; they arrive together from the brand picker or from
        // saved user info.
        if (StringUtil.isEmpty(carBrand.getBrandname()) || StringUtil.isEmpty(carBrand.getId()) || StringUtil.isEmpty(carBrand.getTypeId()) || StringUtil.isEmpty(carBrand.getTypeName())) {
            showToast(this, "请选择车辆品牌");
            return false;
        }
        if (StringUtil.isEmpty(carColor.getValue())) {
            showToast(this, "请选择车身颜色");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped before the base class tears down, so no further fixes are
        // delivered to this screen.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
        super.onDestroy();
    }

    /**
     * 显示选择图片方式
     */
    public void setEasyPermission(String cardName) {

        // Shows the camera-or-album sheet. The card name is passed on to the photo screen if the
        // camera is chosen.
        initBottomSheetDialog(cardName);

    }

    private Dialog faliDialog;
    private View failView;

    void failDialogShow(String tips, String tel) {
        // The dialog and its view are created once and reused. The text and listeners are set
        // again on every call, so the latest message and phone number are shown.
        if (faliDialog == null) faliDialog = new Dialog(this, R.style.tip_dialog);
        if (failView == null)
            failView = getLayoutInflater().inflate(R.layout.dialog_fail_driving, null);
        TextView tv_tip = failView.findViewById(R.id.tv_tip);
        Button btn = failView.findViewById(R.id.btn);
        // The shown text is the message followed by the phone number, with only the number
        // highlighted and clickable. Tapping it starts a call to that number.
        CustomClickSpan.setHighLightSpan(tv_tip, tips + tel, tel, Color.parseColor("#009eff"), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.callTelPhone(tel);
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (faliDialog != null) faliDialog.dismiss();
            }
        });
        faliDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        faliDialog.setContentView(failView);
        Window dialogWindow = faliDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is centred at 80% of the screen width, for example 864px on a 1080px screen,
        // and wraps its content height.
        lp.width = (int) (Util.getScreenWidth(this) * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        faliDialog.setCanceledOnTouchOutside(true);
        faliDialog.show();
    }

    private View seatView;

    private void showSelectSeat() {
        // The seat dialog and its view are reused across openings, and their listeners are
        // reattached each time.
        if (seatDialog == null) {
            seatDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        }
        if (seatView == null) {
            seatView = getLayoutInflater().inflate(R.layout.dialog_carry_people, null);
        }
        TextView tv_cancel = seatView.findViewById(R.id.tv_cancel);
        TextView tv_sure = seatView.findViewById(R.id.tv_sure);
        LinearLayout ll_five = seatView.findViewById(R.id.ll_five);
        LinearLayout ll_seven = seatView.findViewById(R.id.ll_seven);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seatDialog != null) {
                    seatDialog.dismiss();
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_car_seat.setTextColor(ContextCompat.getColor(AuthInfoActivity.this, R.color.common_text));
                // Confirming without tapping an option defaults the seat count to "5".
                if (StringUtil.isEmpty(seatNumber)) {
                    seatNumber = "5";//默认5座
                }
                tv_car_seat.setText(seatNumber.equals("5") ? "五座" : "七座");
                if (seatDialog != null) {
                    seatDialog.dismiss();
                }
            }
        });
        ll_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an option sets seatNumber at once and swaps the two backgrounds to show
                // which option is selected.
                seatNumber = "5";
                ll_five.setBackground(ContextCompat.getDrawable(AuthInfoActivity.this, R.drawable.circle_bg_grey_5));
                ll_seven.setBackground(ContextCompat.getDrawable(AuthInfoActivity.this, R.drawable.bg__circle_line_grey_5));
            }
        });
        ll_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seatNumber = "7";
                ll_seven.setBackground(ContextCompat.getDrawable(AuthInfoActivity.this, R.drawable.circle_bg_grey_5));
                ll_five.setBackground(ContextCompat.getDrawable(AuthInfoActivity.this, R.drawable.bg__circle_line_grey_5));
            }
        });
        // The dialog is anchored to the bottom of the screen, at full width and content height.
        seatDialog.setContentView(seatView);
        Window dialogWindow = seatDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        seatDialog.setCanceledOnTouchOutside(true);
        seatDialog.show();
    }

    private int startYear = 0;
    private int endYear = 0;
    /**
     * Selects which date a dialog is for: 1 for ID card validity, 2 for first licence date, 3 for
     * vehicle registration date. It is set by the row clicks in setListenerAction.
     */
    private int dateType = DATE_NULL;
    private static final int DATE_NULL = 0;
    private static final int CARD_DATE = 1;//身份证有限期
    private static final int DRIVER_DATE = 2;//初次领证日期
    private static final int CAR_DATE = 3;//车辆注册日期

    private void showDateDialog() {
        // The year pair given to DateDialog depends on the date type: (0, 50) for ID card
        // validity, (50, 0) for first licence date and (10, 0) for registration date. If dateType
        // matches none of these, the previous values stay.
        switch (dateType) {
            case CARD_DATE:
                startYear = 0;
                endYear = 50;
                break;
            case DRIVER_DATE:
                startYear = 50;
                endYear = 0;
                break;
            case CAR_DATE:
                startYear = 10;
                endYear = 0;
                break;
        }
        // The confirm callback reads dateType when the user confirms. It stores the chosen
        // DateBean and shows its date on the matching label.
        dateDialog = new DateDialog(this, startYear, endYear, new DateDialog.CallBack() {
            @Override
            public void confirm(DateBean dateBean) {
                switch (dateType) {
                    case CARD_DATE:
                        cardDate = dateBean;
                        tv_card_date.setText(cardDate.date);
                        break;
                    case DRIVER_DATE:
                        driveDate = dateBean;
                        tv_driver_date.setText(driveDate.date);
                        break;
                    case CAR_DATE:
                        drivingDate = dateBean;
                        tv_car_date.setTextColor(ContextCompat.getColor(AuthInfoActivity.this, R.color.common_text));
                        tv_car_date.setText(drivingDate.date);
                        break;
                }
            }
        });
        // The last chosen DateBean for this date type is handed back to the dialog, so reopening
        // it starts from the previous choice.
        switch (dateType) {
            case CARD_DATE:
                dateDialog.setLastDateBean(cardDate);
                break;
            case DRIVER_DATE:
                dateDialog.setLastDateBean(driveDate);
                break;
            case CAR_DATE:
                dateDialog.setLastDateBean(drivingDate);
                break;
        }
        dateDialog.show();
        // Only the ID card validity dialog is given isShowLongTime(true); this is called after
        // show().
        if (dateType == CARD_DATE) {
            dateDialog.isShowLongTime(true);
        } else {
            dateDialog.isShowLongTime(false);
        }
    }

    private void showLicensePlatePrefixDialog() {
        if (plateDialog == null) {
            plateDialog = new LicensePlatePrefixDialog(this);
        }
        plateDialog.show();
        // If no prefix has been stored yet, the dialog is seeded from the label's current text.
        if (StringUtil.isEmpty(licensePlate)) {
            licensePlate = tv_license_plate.getText().toString();
        }
        plateDialog.setLastLicensePlate(licensePlate);
        plateDialog.setClick(new LicensePlatePrefixDialog.Click() {
            @Override
            public void confrim(String plateNumberPrefix) {
                plateDialog.dismiss();
                // An empty choice shows a toast and keeps the previous prefix. Otherwise the
                // choice replaces both licensePlate and the label.
                if (StringUtil.isEmpty(plateNumberPrefix)) {
                    MyApplication.toast("未选择车辆归属地");
                    return;
                }
                licensePlate = plateNumberPrefix;
                tv_license_plate.setText(licensePlate);
            }
        });
    }

    private void showToast(Context context, String msg) {
        // Posted to the UI thread, so it can also be called from network callbacks. The toast is
        // centred and uses a custom padded TextView in place of the default view.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                TextView v = new TextView(context);
                v.setTextColor(Color.WHITE);
                v.setMinHeight(DensityUtil.dp2px(40));
                v.setPadding(DensityUtil.dp2px(13), DensityUtil.dp2px(5), DensityUtil.dp2px(13), DensityUtil.dp2px(5));
                v.setBackgroundResource(R.drawable.toast_bg);
                v.setText(msg);
                v.setGravity(Gravity.CENTER);
                toast.setView(v);
                toast.show();
            }
        });
    }
}
