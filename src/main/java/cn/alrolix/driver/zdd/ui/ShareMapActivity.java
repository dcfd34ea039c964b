/*
 * Shows a shared trip group on an AMap map and lets the driver send it to WeChat as a mini-program
 * card. On every resume the map is cleared and the group is fetched again from the "param" intent
 * extra. The fetched data adds start and reach markers, circular or polygonal areas and the trip
 * summary text, and starts a driving-route search. When the search returns, the route polyline is
 * drawn and the camera frames both ends. The bottom button fetches share info, loads its image
 * with Glide, shrinks it to a thumbnail and sends a WeChat request. startLatLng and reachLatLng
 * are written when the data arrives and read by the route search and by camera framing.
 */
package cn.alrolix.driver.zdd.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.driver.zdd.bean.Share;
import cn.alrolix.driver.zdd.bean.ShareMap;
import cn.alrolix.wyc.driver.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ta.annotation.TAInject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Receives driving-route results itself; the bus, ride and walk callbacks below do nothing.
 */
public class ShareMapActivity extends BaseTranslucentActivity implements RouteSearch.OnRouteSearchListener {
    @TAInject
    private ImageView iv_back;
    @TAInject
    private ImageView iv_scale;
    @TAInject
    private TextView tv_reset_fence;
    @TAInject
    private TextView tv_bottom;

    private TextView tv_passenger_top;
    private TextView pickpassenger_startAddress, pickpassenger_reachAddress;
    private LinearLayout origin_and_destination_ll;


    /**
     * Reused across route searches and cleared before each refill, so it only ever holds the path
     * of the latest successful search.
     */
    private List<LatLng> routeLinePoints = new ArrayList<>();
    private PolylineOptions polylineOptions;
    /**
     * Kept so drawRouteLine can remove the previous line before it adds a new one.
     */
    private Polyline polyline;
    /**
     * Set only by dealWithResult and never reset, so both stay null until a load supplies them;
     * scaling and route search are skipped while either is null.
     */
    private LatLng startLatLng = null, reachLatLng = null;
    private RouteSearch routeSearch;


    private InterCityServer mServer;
    private TipDialog tipDialog;
    private ProgressDialog progressDialog;

    public IWXAPI api;
    /**
     * Raw JSON from the intent, parsed once for groupid when the activity resumes and again for
     * groupid and userid when sharing.
     */
    private String param;
    private String groupId;

    private MapView mapView;
    private AMap aMap;

    /**
     * mapView.onCreate must receive the saved state before getMap is called. The style and
     * settings need aMap, so they run only after it is assigned.
     */
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_map);

        mapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mapView.getMap();
            UiSettings settings = aMap.getUiSettings();
            settings.setZoomControlsEnabled(false);
        }

        setMapStyle();
        initMap();
        initWechat();
    }

    /**
     * Each resume clears the map and reloads, so returning from ResetFenceActivity redraws the
     * areas from fresh server data.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mapView.onResume();
        // Passing true keeps the my-location overlay while removing markers, circles, polygons and
        // the route line.
        aMap.clear(true);
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Dispatches clicks by view id; ids that are not listed are ignored.
     */
    @Override
    public void setListenerAction(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scale:
                // getLatLngBounds would be handed null points if either end had not loaded yet.
                if (startLatLng != null && reachLatLng != null)
                    scaleMap();
                break;
            case R.id.tv_bottom:
                // Without WeChat a tip dialog is shown instead of a network request.
                if (!api.isWXAppInstalled()) {
                    showTipDialog();
                } else {
                    getShareGroupInfo(param);
                }
                break;
            case R.id.tv_reset_fence:
                Intent intent = new Intent(this,ResetFenceActivity.class);
                intent.putExtra("groupId",groupId);
                startActivity(intent);
                break;
        }
    }

    /**
     * If the extra is missing or not valid JSON, the exception is caught, groupId keeps its
     * earlier value and no request is sent.
     */
    private void initData() {
        param = getIntent().getStringExtra("param");
        JSONObject jb;
        try {
            jb = new JSONObject(param);
            groupId = jb.optString("groupid");
            requestData(groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            routeSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // The listener must be set before a route query is sent, or onDriveRouteSearched would
        // never be called.
        routeSearch.setRouteSearchListener(this);
    }

    /**
     * Hides the reset-fence button only when pricetype is "1"; any other value, including null,
     * shows it.
     */
    private void upLoadFence(String pricetype){
        int visibility = "1".equals(pricetype)? View.GONE:View.VISIBLE;
        tv_reset_fence.setVisibility(visibility);
    }

    /**
     * The handle created here serves two uses: the install check in setListenerAction and sending
     * the request in shareWeChat.
     */
    private void initWechat() {
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID",
                true);
        api.registerApp("WECHAT_APP_ID");
    }

    private void initMap() {
        aMap.getUiSettings().setLogoPosition(2);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);

        MyLocationStyle  myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_curent_position));
        //设置圆形的边框颜色  透明
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //设置圆形的填充颜色  透明
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.setLoadOfflineData(true);


        // Centers on startLatLng at zoom level 18.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, 18));
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, 18));
    }

    /**
     * Applies a custom style only when both style files already exist in the app's internal files
     * directory; if either is absent the default style stays.
     */
    public void setMapStyle() {
        String[] fileNames = new String[]{"style" + ".data", "style_extra" + ".data"};
        try {
            String filePath1 = getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + fileNames[0];
            String filePath2 = getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + fileNames[1];
            boolean exists1 = new File(filePath1).exists();
            boolean exists2 = new File(filePath2).exists();
            if (exists1 && exists2) {
                CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions()
                        .setEnable(true)
                        .setStyleDataPath(getFilesDir() + File.separator + fileNames[0])
                        .setStyleExtraPath(getFilesDir() + File.separator + fileNames[1]);
                aMap.setCustomMapStyle(customMapStyleOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the name, this draws a filled circle of radius metres around latLng with no outline.
     * The color string uses Color.parseColor's #AARRGGBB form, so the leading 26 byte makes the
     * fill translucent.
     */
    private void drawPolygon(LatLng latLng, String color, int radius) {
        CircleOptions mOverlayOptions = new CircleOptions();
        mOverlayOptions.fillColor(Color.parseColor(color));
        mOverlayOptions.center(latLng);
        mOverlayOptions.radius(radius);
        mOverlayOptions.strokeWidth(0.0f);
        aMap.addCircle(mOverlayOptions);
    }

    /**
     * Builds one filled polygon from the area's vertices in list order, with outline and fill both
     * set to the priority color.
     */
    private synchronized void drawPolygon(String priority, List<ShareMap.LatLng> points) {
        PolygonOptions polygonOptions = new PolygonOptions();
        for (int i = 0; i < points.size(); i++) {
            ShareMap.LatLng latlng = points.get(i);
            // Null vertices are skipped rather than failing the whole shape.
            if (latlng != null) {
                polygonOptions.add(new LatLng(latlng.getLatitude(), latlng.getLongitude()));
            }
        }

        polygonOptions
                .strokeWidth(0.0f)
                .strokeColor(Color.parseColor(priority))
                .fillColor(Color.parseColor(priority))
        ;
        // A z-index of 100 is used for the polygon.
        aMap.addPolygon(polygonOptions.zIndex(100f));
    }

    /**
     * The route query is asynchronous; its result comes back in onDriveRouteSearched. A distance
     * query between the same two points is also started.
     */
    private void initDriverRoute(LatLonPoint slat, LatLonPoint elat, List<LatLonPoint> list, int mode) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(slat, elat);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, list, null, "");
        routeSearch.calculateDriveRouteAsyn(query);

        DistanceSearch distanceSearch = null;

        try {
            distanceSearch = new DistanceSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
            }
        });
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        List<LatLonPoint> startList = new ArrayList<>();
        startList.add(slat);
        distanceQuery.setOrigins(startList);
        distanceQuery.setDestination(elat);
        distanceQuery.setType(1);
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
    }

    /**
     * Uses only the first path returned. It joins every step's polyline, in step order, into one
     * list of points for drawing.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Any other result code leaves the current route and camera unchanged.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    // Clearing first stops a later search from appending to the previous route.
                    routeLinePoints.clear();
                    List<DriveStep> steps = drivePath.getSteps();
                    for (DriveStep driveStep : steps) {
                        List<LatLonPoint> polyline = driveStep.getPolyline();
                        for (LatLonPoint latlon : polyline) {
                            LatLng latLng = new LatLng(latlon.getLatitude(), latlon.getLongitude());
                            routeLinePoints.add(latLng);
                        }
                    }
                    // The line is drawn first and the camera then animates to frame both ends.
                    drawRouteLine();
                    scaleMap();
                }
            }
        }
    }

    /**
     * Animates over 1000 ms so that start and reach both fit inside the padded rectangle. The
     * larger right padding and the panel-based bottom padding keep the points clear of the
     * overlaid controls.
     */
    private void scaleMap() {
        int paddingTop = DensityUtil.dp2px(100);
        int paddingLeft = DensityUtil.dp2px(100);
        int paddingRight = DensityUtil.dp2px(150);
        // Adds the origin/destination panel's current height so the framed area sits above it;
        // before layout that height is 0.
        int paddingBottom = origin_and_destination_ll.getHeight() + DensityUtil.dp2px(80);

        // Only the two end points go into the bounds, not the route points.
        LatLngBounds bounds = getLatLngBounds(null, startLatLng, reachLatLng);

        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, paddingLeft, paddingTop, paddingRight, paddingBottom), 1000, null);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Each call replaces the previous polyline. Texture index 0 applies the single blue texture to
     * the whole line, which is 40 px wide.
     */
    private void drawRouteLine() {
        polylineOptions = new PolylineOptions();
        if (this.polyline != null) {
            this.polyline.remove();
        }
        List<BitmapDescriptor> textures = new ArrayList<>();
        textures.add(BitmapDescriptorFactory.fromResource(R.drawable.map_bluealr));
        List<Integer> texIndex = new ArrayList<>();
        texIndex.add(0);//对应上面的第0个纹理
        polylineOptions.setCustomTextureList(textures);
        polylineOptions.setCustomTextureIndex(texIndex);

        this.polyline = aMap.addPolyline(polylineOptions
                .addAll(routeLinePoints)
                .width(40f)
                .setUseTexture(true)
                .geodesic(false)
                .color(Color.parseColor("#3d9af0")));
    }

    /**
     * Collects start, optional middle points, then end, and returns the smallest box holding them
     * all. Every caller shown passes null for midList, so the box spans only the two ends.
     */
    private LatLngBounds getLatLngBounds(List<LatLng> midList, LatLng startLatLng, LatLng endLatLng) {
        List<LatLng> list = new ArrayList<>();
        list.add(startLatLng);
        if (midList != null) {
            list.addAll(midList);
        }
        list.add(endLatLng);

        LatLngBounds.Builder b = LatLngBounds.builder();
        for (LatLng latLng : list) {
            b.include(latLng);
        }
        return b.build();
    }

    /**
     * Reuses the server and progress dialog created lazily by requestData. Bad JSON is caught here
     * and ends the share silently.
     */
    private void getShareGroupInfo(String params) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        JSONObject jb;
        try {
            jb = new JSONObject(params);
            String groupid = jb.optString("groupid");
            String userid = jb.optString("userid");

            // On success the Share plus this parsed JSON go on to the image load. A failure only
            // shows the server message as a toast.
            mServer.getShareGroupInfo(groupid, userid, new BaseHandler<Share>() {
                @Override
                protected void showDialog(String msg) {
                    progressDialog.show(msg);
                }

                @Override
                protected void dismissDialog(String msg) {
                    progressDialog.dismiss();
                }

                @Override
                protected void handleSuccessMessage(final Share share) {
                    try {
                        getGroupBitmap(share, jb);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                protected void handleFailMessage(String msg) {
                    MyApplication.toast(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The share image loads asynchronously and sharing continues in onResourceReady.
     */
    private void getGroupBitmap(final Share share, final JSONObject param) {
        Glide.with(this).asBitmap().load(share.getImageurl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource == null || resource.isRecycled()) {
                    MyApplication.toast("获取团图片失败");
                    return;
                }
                // Works on an RGB_565 copy so that the later recycle calls touch only this copy,
                // not the bitmap Glide handed over.
                Bitmap image = resource.copy(Bitmap.Config.RGB_565, true);
                if (image != null)
                    shareWeChat(share.getTitle(), param, image);
            }
        });
    }

    /**
     * Fills a mini-program object from the share JSON (webpageUrl, miniprogramType, path), adds
     * the title and thumbnail, then sends it through the registered WeChat handle.
     */
    private void shareWeChat(String title, JSONObject param, Bitmap bitmap) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = param.optString("webpageUrl");

        miniProgramObj.miniprogramType = Integer.parseInt(param.optString("miniprogramType"));  //作用使用什么版本小程序   0正式版  1开发版 2体验版

        miniProgramObj.userName = "MINI_PROGRAM_ID";  // 小程序初始id 内置值
        miniProgramObj.path = param.optString("path");

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                  // 小程序消息title
        msg.description = "小程序消息Desc";               // 小程序消息desc

        // comBitmapOption recycles the bitmap it is given on the way, via bmpToByteArray.
        byte[] bytes = comBitmapOption(bitmap);

        msg.thumbData = bytes;                      // 小程序消息封面图片，小于128k

        // The isRecycled check keeps the bitmap already recycled by comBitmapOption from being
        // recycled twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = 0;
        api.sendReq(req);
    }

    /**
     * Appends the millisecond clock to the type, for example "miniProgram" followed by the digits;
     * a null type yields the digits alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Returns PNG bytes no larger than 128 * 1024 = 131072 bytes. The input bitmap is recycled and
     * must not be used afterwards.
     */
    private byte[] comBitmapOption(Bitmap mBitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);// 把压缩后的数据存放到baos中

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // First try at full size; bmpToByteArray recycles mBitmap here.
        byte[] bytes = bmpToByteArray(mBitmap, true);
        ByteArrayInputStream isBm = null;

        // 逐步增大采样率，直到图片数据不超过128k
        while (bytes.length > 128 * 1024) {
            // Each pass raises the sample size by one and decodes again from the PNG kept in baos.
            // BitmapFactory rounds sample sizes down to a power of two, so a 1000x1000 image at
            // size 2 or 3 decodes to 500x500, and at 4 to 250x250.
            options.inSampleSize += 1;

            isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
            mBitmap = BitmapFactory.decodeStream(isBm, null, options);// 把ByteArrayInputStream数据生成图片

            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            bytes = bmpToByteArray(mBitmap, true);
        }

        try {
            baos.close();
            if (isBm != null) {
                isBm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every bitmap reaching this point was already recycled by bmpToByteArray, so the check
        // stops a repeated recycle.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        return bytes;
    }

    /**
     * Encodes to PNG; the quality value has no effect since PNG is lossless. When needRecycle is
     * true the caller loses the bitmap.
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Lazily creates the server and progress dialog that getShareGroupInfo shares. A success hands
     * the ShareMap to dealWithResult, and a failure shows a toast.
     */
    private void requestData(String groupId) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        mServer.shareWithMap(groupId, new BaseHandler<ShareMap>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(ShareMap shareMap) {
                dealWithResult(shareMap);
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
            }
        });
    }

    /**
     * Places markers, starts the route search, sets fence visibility, draws the areas and fills
     * the address and summary text, in that order.
     */
    private void dealWithResult(ShareMap shareMap) {
        List<ShareMap.Point> points = shareMap.getAddresslist();
        for (ShareMap.Point point : points) {
            // Only points marked ishead become markers. isup decides start or reach, and a later
            // matching point overwrites an earlier one.
            if (point.isIshead()) {
                try {
                    // Expects "latitude,longitude", e.g. "30.5,114.3" gives LatLng(30.5, 114.3). A
                    // malformed string is caught and that point is skipped.
                    String[] latLngStr = point.getLatLng().split(",");
                    LatLng marker = new LatLng(Double.parseDouble(latLngStr[0]), Double.parseDouble(latLngStr[1]));
                    if (point.isIsup()) {
                        startLatLng = marker;
                    } else {
                        reachLatLng = marker;
                    }
                    View markerView = ViewGroup.inflate(this, R.layout.share_map_marker_view, null);
                    // Measuring with 0 (UNSPECIFIED) gives natural sizes, which the anchor
                    // calculation below needs.
                    markerView.measure(0, 0);

                    ImageView imageView = markerView.findViewById(R.id.img_marker);
                    TextView textView = markerView.findViewById(R.id.tv_address);

                    Drawable drawable = getResources().getDrawable(point.isIsup() ? R.drawable.icon_share_start_marker : R.drawable.icon_share_reach_marker);

                    imageView.setImageDrawable(drawable);
                    textView.setText(point.getAddress());
                    MarkerOptions options = new MarkerOptions().position(marker).icon(BitmapDescriptorFactory.fromView(markerView));
                    // The image's height as a fraction of the whole view, e.g. a 60 px image in a
                    // 100 px view gives 0.6. The coordinate then sits 60% down the view, centered
                    // horizontally.
                    float anchorY = (imageView.getMeasuredHeight() * 1f) / markerView.getMeasuredHeight();
                    aMap.addMarker(options).setAnchor(0.5f, anchorY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The number 10 is passed through as the drive query's mode.
        if (startLatLng != null && reachLatLng != null) {
            initDriverRoute(
                    new LatLonPoint(startLatLng.latitude, startLatLng.longitude),
                    new LatLonPoint(reachLatLng.latitude, reachLatLng.longitude),
                    null,
                    10
            );
        }

        upLoadFence(shareMap.getPricetype());

        List<ShareMap.Area> pointareas = shareMap.getPointarea();
        drawPolygonList(pointareas);

        pickpassenger_startAddress.setText(shareMap.getDepartaddress());
        pickpassenger_reachAddress.setText(shareMap.getReachaddress());

        StringBuilder sb = new StringBuilder();
        // With routesize 3, peoplenumnow 5 and totalmileage 120 this yields the start time, then
        // "3单 5人 全程120公里".
        sb.append(shareMap.getStartdatetime()).append(" ").append(shareMap.getRoutesize()).append("单 ").append(shareMap.getPeoplenumnow()).append("人 ");
        String onWayMil = "全程" + shareMap.getTotalmileage() + "公里";
        sb.append(onWayMil);

        tv_passenger_top.setText(sb);
    }

    /**
     * Each area has its own try block, so one malformed area or color does not stop the others
     * from drawing.
     */
    private void drawPolygonList(List<ShareMap.Area> pointareas) {
        for (ShareMap.Area ar : pointareas) {
            try {
                // Shape type "1" is a circle built from a center string and a radius; every other
                // value is drawn as a polygon from the vertex list.
                if (Objects.equals(ar.getShapetype(), "1")) {
                    String[] latLngStr = ar.getLatLng().split(",");
                    LatLng marker = new LatLng(Double.parseDouble(latLngStr[0]), Double.parseDouble(latLngStr[1]));
                    // Priority "1" gets one translucent color and any other priority gets the
                    // other one.
                    String color = "1".equals(ar.getPriority()) ? "#26ff9600" : "#260182fc";
                    drawPolygon(marker, color, ar.getRadius());
                } else {

                    String priorityAima = "1".equals(ar.getPriority()) ? "#26ff9600" : "#260182fc";
                    drawPolygon(priorityAima, ar.getLatlonList());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the dialog once and reuses it; its single button dismisses it.
     */
    private void showTipDialog() {
        if (tipDialog == null) {
            tipDialog = new TipDialog(this, "温馨提示", "您好，您没有安装微信，暂时无法分享好友，请安装微信后再试。", new String[]{"知道了"}, new View.OnClickListener[]{new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            }});
            tipDialog.setCancelColor();
        }
        tipDialog.show();
    }
}
