package cn.alrolix.driver.netcar.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.AgreementMessageCode;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.baidu.aip.face.TexturePreviewView;
import com.ta.annotation.TAInject;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 出车人脸识别:前置摄像头预览,脸放进圈内后拍照,照片上传(UserServer.getUploadPicture)后
 * 用图片地址做人脸身份验证(faceIdentify)。成功回 RESULT_OK("setjsdata" 为服务端返回),失败显示重试面板。
 */
public class RuncarFaceIDActivty extends BaseTranslucentActivity {
    private static final String TAG = "RuncarFaceIDActivty";
    /** 预览稳定后再拍照 */
    private static final long CAPTURE_DELAY = 2000;

    @TAInject
    private View closeIv, closeIv_fail, tv_again;
    private TexturePreviewView preview_view;
    private RelativeLayout rl_face, rl_face_fail;
    private TextView tv_tip, name_text_view;
    private View success_image;

    private Camera camera;
    private boolean identifying;
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected DriverclientServer driverclientServer;
    private UserServer userServer;
    private ProgressDialog progressDialog;

    private final Runnable captureRunnable = new Runnable() {
        @Override
        public void run() {
            capture();
        }
    };

    /** 布局 */
    protected int layoutId() {
        return R.layout.activity_netcar_runcar_faceid;
    }

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setBaseContentView(layoutId());
        // 父类只按 getClass() 自己声明的字段绑定，子类(钱包人脸)拿不到这里的 View，故在此按 id 绑定
        preview_view = findViewById(R.id.preview_view);
        rl_face = findViewById(R.id.rl_face);
        rl_face_fail = findViewById(R.id.rl_face_fail);
        tv_tip = findViewById(R.id.tv_tip);
        name_text_view = findViewById(R.id.name_text_view);
        success_image = findViewById(R.id.success_image);
        closeIv = findViewById(R.id.closeIv);
        closeIv_fail = findViewById(R.id.closeIv_fail);
        tv_again = findViewById(R.id.tv_again);
        for (View v : new View[]{closeIv, closeIv_fail, tv_again}) {
            if (v != null) v.setOnClickListener(this);
        }
        driverclientServer = DriverclientServer.getInstance();
        userServer = new UserServer();
        progressDialog = new ProgressDialog(this);
        VipUser user = AppCacheData.getInstance().getUser();
        if (name_text_view != null && user != null) {
            name_text_view.setText(user.drivername);
        }
        showFacePanel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!identifying) {
            startCameraWithPermission();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    public void setListenerAction(View v) {
        int id = v.getId();
        if (id == R.id.closeIv || id == R.id.closeIv_fail) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.tv_again) {
            showFacePanel();
            startCameraWithPermission();
        }
    }

    private void startCameraWithPermission() {
        if (EasyPermission.build().hasPermission(Manifest.permission.CAMERA)) {
            startCamera();
            return;
        }
        EasyPermission.build().mRequestCode(REQUEST_CODE_CAMERA)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_CAMERA.getPermissionAlertInfo())
                .mPerms(Manifest.permission.CAMERA).mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        startCamera();
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        showFail("相机权限被拒绝,无法进行人脸识别");
                    }
                }).requestPermission();
    }

    private void startCamera() {
        releaseCamera();
        try {
            camera = Camera.open(frontCameraId());
            camera.setDisplayOrientation(90);
            final TextureView textureView = preview_view.getTextureView();
            if (textureView.isAvailable()) {
                camera.setPreviewTexture(textureView.getSurfaceTexture());
            } else {
                textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                        try {
                            if (camera != null) {
                                camera.setPreviewTexture(surface);
                                camera.startPreview();
                            }
                        } catch (Exception e) {
                            Logger.e(TAG, "预览失败:" + e);
                        }
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                        return true;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                    }
                });
            }
            camera.startPreview();
        } catch (Exception e) {
            Logger.e(TAG, "相机打开失败:" + e);
            releaseCamera();
            showFail("相机打开失败,请重试");
            return;
        }
        tv_tip.setText("请将脸部移入圈内,保持不动");
        handler.removeCallbacks(captureRunnable);
        handler.postDelayed(captureRunnable, CAPTURE_DELAY);
    }

    private int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    private void capture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                releaseCamera();
                if (data == null || data.length == 0) {
                    showFail("拍照失败,请重试");
                    return;
                }
                File file = new File(getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                } catch (Exception e) {
                    showFail("照片保存失败,请重试");
                    return;
                }
                upload(file);
            }
        });
    }

    private void upload(final File file) {
        identifying = true;
        tv_tip.setText("正在验证,请稍候");
        progressDialog.show("正在上传");
        userServer.getUploadPicture(file, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String imageUrl) {
                file.delete();
                identify(imageUrl, new FaceHandler());
            }

            @Override
            protected void handleFailMessage(String msg) {
                file.delete();
                progressDialog.dismiss();
                showFail(msg);
            }
        });
    }

    /** 用上传后的图片地址做身份验证 */
    protected void identify(String imageUrl, BaseHandler<String> handler) {
        if (AppLiveData.currentLocation == null) {
            progressDialog.dismiss();
            showFail("定位失败,请稍后重试");
            return;
        }
        driverclientServer.faceIdentify(imageUrl, handler);
    }

    /** 验证结果 */
    private class FaceHandler extends BaseHandler<String> {
        @Override
        protected void showDialog(String msg) {
            progressDialog.show(msg);
        }

        @Override
        protected void dismissDialog(String msg) {
            progressDialog.dismiss();
        }

        @Override
        protected void handleSuccessMessage(String response) {
            progressDialog.dismiss();
            identifying = false;
            String message = "人脸识别成功";
            try {
                String text = new JSONObject(response).optString("message");
                if (text.length() > 0) {
                    message = text;
                }
            } catch (Exception e) {
                Logger.e(TAG, "结果解析失败:" + e);
            }
            tv_tip.setText(message);
            if (success_image != null) {
                success_image.setVisibility(View.VISIBLE);
            }
            MyApplication.toast(message);
            Intent intent = new Intent();
            intent.putExtra("setjsdata", response);
            setResult(RESULT_OK, intent);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }

        @Override
        protected void handleFailMessage(String msg) {
            progressDialog.dismiss();
            showFail(msg);
        }
    }

    private void showFacePanel() {
        identifying = false;
        rl_face.setVisibility(View.VISIBLE);
        rl_face_fail.setVisibility(View.GONE);
        if (success_image != null) {
            success_image.setVisibility(View.GONE);
        }
    }

    private void showFail(String msg) {
        identifying = false;
        handler.removeCallbacks(captureRunnable);
        rl_face.setVisibility(View.GONE);
        rl_face_fail.setVisibility(View.VISIBLE);
        tv_tip.setText(msg == null || msg.length() == 0 ? "人脸识别失败,请重试" : msg);
    }

    private void releaseCamera() {
        handler.removeCallbacks(captureRunnable);
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (Exception e) {
                Logger.e(TAG, "停止预览异常:" + e);
            }
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        releaseCamera();
        super.onDestroy();
    }
}
