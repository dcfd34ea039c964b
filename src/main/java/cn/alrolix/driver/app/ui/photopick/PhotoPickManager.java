/*
 * Runs the photo-pick flow for a host Activity and hands each outcome to the current
 * PhotoPickStrategy. A pick starts from the bottom sheet, openAlbum, takePhoto or
 * openCaptureActivity. Each first passes a permission check, then launches an Activity for result
 * under one of the request codes. The host must forward its onActivityResult here: a non-OK result
 * becomes handleCancel, and an OK one is sent by request code to the matching strategy method. The
 * camera file name and Uri are kept between launch and result. A cancelled dialog, denied
 * permission or missing data also end in handleCancel.
 */
package cn.alrolix.driver.app.ui.photopick;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.FileProvider;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.util.PermissionManager;
import cn.alrolix.driver.app.util.PermissionStatusManager;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.user.ui.CaptureActivity;
import cn.alrolix.driver.user.ui.ClipImageActivity;
import cn.alrolix.wyc.driver.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

/**
 * 图片选取管理器
 * 统一处理拍照、相册选取、裁剪等图片选取业务
 */
public class PhotoPickManager {

    private static final String TAG = "PhotoPickManager";

    /**
     * 请求码定义
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 10001;
    /**
     * Each code is passed to startActivityForResult and matched in onActivityResult. A host
     * request that reuses one of these values would be routed here.
     */
    public static final int REQUEST_CODE_ALBUM = 10002;
    public static final int REQUEST_CODE_CROP = 10003;
    public static final int REQUEST_CODE_CAPTURE = 10004;

    /**
     * 宿主 Activity
     */
    private Activity activity;

    /**
     * 当前策略
     */
    private PhotoPickStrategy currentStrategy;

    /**
     * 拍照时的 URI
     */
    private Uri takePhotoUri;

    /**
     * 照片文件名
     */
    private String photoFileName;

    /**
     * 裁剪时的源 URI
     */
    private Uri cropSourceUri;

    /**
     * 显示名称（传给自定义拍照界面）
     */
    private String showName = "";

    /**
     * 底部弹窗
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * 构造方法
     * @param activity 宿主 Activity
     */
    public PhotoPickManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置当前策略
     * @param strategy 图片选取策略
     */
    public void setStrategy(PhotoPickStrategy strategy) {
        this.currentStrategy = strategy;
    }

    /**
     * 获取当前策略
     * @return 当前策略
     */
    public PhotoPickStrategy getStrategy() {
        return currentStrategy;
    }

    /**
     * 当前是否为 Input 方法
     * @return 是否为 Input 方法
     */
    public boolean isInputMode() {
        // Strategies are identified by their getStrategyType string, so any strategy returning
        // "INPUT" counts as input mode.
        return currentStrategy != null && "INPUT".equals(currentStrategy.getStrategyType());
    }

    /**
     * 当前是否为 JsCall 方法
     * @return 是否为 JsCall 方法
     */
    public boolean isJsCallMode() {
        return currentStrategy != null && "JS_CALL".equals(currentStrategy.getStrategyType());
    }

    /**
     * 显示底部选择弹窗
     */
    public void showBottomSheetDialog() {
        // The dialog is built once and reused. release clears it, so the next show rebuilds it.
        if (bottomSheetDialog == null) {
            createBottomSheetDialog();
        }
        // Touching outside does nothing, but the back key still cancels, which fires the cancel
        // listener and notifies the strategy.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.show();
    }

    /**
     * 创建底部弹窗
     */
    private void createBottomSheetDialog() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_bottomsheet_dialog2, null);

        bottomSheetDialog = new BottomSheetDialog(activity);

        contentView.findViewById(R.id.btn_select).setOnClickListener(v -> {
            // dismiss() does not fire the cancel listener, so choosing an option does not report a
            // cancel.
            bottomSheetDialog.dismiss();
            openAlbum();
        });

        contentView.findViewById(R.id.btn_take).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            takePhoto();
        });

        contentView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            if (currentStrategy != null) {
                // Reported here directly, because dismiss() alone does not reach the cancel
                // listener.
                currentStrategy.handleCancel();
            }
        });

        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.setOnCancelListener(dialog -> {
            if (currentStrategy != null) {
                currentStrategy.handleCancel();
            }
        });
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        // The first Runnable runs when permission is granted and opens the album. The second runs
        // the denial path, which also cancels the strategy.
        PermissionStatusManager.getInstance().checkAlbumPermission(activity, new Runnable() {
            @Override
            public void run() {
                doOpenAlbum();
            }
        }, new Runnable() {
            @Override
            public void run() {
                onAlbumPermissionDenied();
            }
        });
    }

    /**
     * 执行打开相册操作
     */
    private void doOpenAlbum() {
        // ACTION_PICK over external image media. The returned data Uri is read in
        // handleAlbumResult.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        PermissionStatusManager.getInstance().checkCameraPermission(activity, new Runnable() {
            @Override
            public void run() {
                doTakePhoto();
            }
        }, new Runnable() {
            @Override
            public void run() {
                onCameraPermissionDenied();
            }
        });
    }

    /**
     * 执行拍照操作
     */
    private void doTakePhoto() {
        // Example: a launch at time t milliseconds creates photo_t.jpg in the external cache
        // directory. The same name is later used to resolve the camera path and to build the
        // crop_photo_t.jpg path.
        photoFileName = "photo_" + System.currentTimeMillis() + ".jpg";
        File photoFile = new File(activity.getExternalCacheDir(), photoFileName);
        if (!photoFile.getParentFile().exists()) {
            photoFile.getParentFile().mkdirs();
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // From API 24, the file is shared through a FileProvider content Uri, with read permission
        // granted to the receiving app. Earlier versions pass a plain file Uri.
        if (Build.VERSION.SDK_INT >= 24) {
            takePhotoUri = FileProvider.getUriForFile(activity, StringUtil.getFileProvider(), photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            takePhotoUri = Uri.fromFile(photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
        }

        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("orientation", 0);

        // If no app handles the capture intent, nothing is launched and the strategy gets a
        // cancel.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
        } else if (currentStrategy != null) {
            currentStrategy.handleCancel();
        }
    }

    /**
     * 打开自定义拍照界面
     */
    public void openCaptureActivity() {
        // Uses whatever showName the last named call set; it starts empty.
        ensureCameraPermissionForCapture();
    }

    /**
     * 打开自定义拍照界面（带显示名称）
     * @param showName 显示名称
     */
    public void openCaptureActivity(String showName) {
        this.showName = showName;
        ensureCameraPermissionForCapture();
    }

    /**
     * 确保拍照权限
     */
    private void ensureCameraPermissionForCapture() {
        PermissionStatusManager.getInstance().checkCameraPermission(activity, new Runnable() {
            @Override
            public void run() {
                // Only a JsCallPhotoStrategy in a mode other than health clock opens
                // CaptureActivity. Health-clock mode and every other strategy use the system
                // camera through doTakePhoto.
                if (currentStrategy instanceof JsCallPhotoStrategy) {
                    // JsCall 方法根据模式决定使用哪个拍照方式
                    JsCallPhotoStrategy jsStrategy = (JsCallPhotoStrategy) currentStrategy;
                    if (jsStrategy.getMode() == JsCallPhotoStrategy.MODE_HEALTH_CLOCK) {
                        doTakePhoto();
                    } else {
                        doOpenCaptureActivity();
                    }
                } else {
                    // 其他策略使用系统相机
                    doTakePhoto();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                onCameraPermissionDenied();
            }
        });
    }

    /**
     * 执行打开自定义拍照界面
     */
    public void doOpenCaptureActivity() {
        Intent intent = new Intent(activity, CaptureActivity.class);
        // CaptureActivity gets the current showName. Its result path is read back under
        // CaptureActivity.RESULT_PATH in handleCaptureResult.
        intent.putExtra("showName", showName);
        activity.startActivityForResult(intent, REQUEST_CODE_CAPTURE);
    }

    /**
     * 打开裁剪界面
     * @param uri 源图片 URI
     */
    public void openCropActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        cropSourceUri = uri;
        Intent intent = new Intent(activity, ClipImageActivity.class);
        intent.putExtra("uri", uri);
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /**
     * 处理 ActivityResult 回调
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result is treated as a cancel before the switch, whatever its request code,
        // including codes not defined here.
        if (resultCode != Activity.RESULT_OK) {
            if (currentStrategy != null) {
                currentStrategy.handleCancel();
            }
            return;
        }

        // An OK result with any other request code matches no case and is ignored.
        switch (requestCode) {
            case REQUEST_CODE_ALBUM:
                handleAlbumResult(data);
                break;
            case REQUEST_CODE_TAKE_PHOTO:
                handleTakePhotoResult();
                break;
            case REQUEST_CODE_CROP:
                handleCropResult();
                break;
            case REQUEST_CODE_CAPTURE:
                handleCaptureResult(data);
                break;
        }
    }

    /**
     * 处理相册选择结果
     */
    private void handleAlbumResult(Intent data) {
        if (data == null) {
            MyApplication.toast("选取照片失败");
            if (currentStrategy != null) {
                currentStrategy.handleCancel();
            }
            return;
        }

        Uri uri = data.getData();
        // getStringExtra returns null when the extra is absent, so strategies must accept a null
        // path.
        String sourcePath = data.getStringExtra(ClipImageActivity.RESULT_PATH);

        if (currentStrategy != null) {
            currentStrategy.handleAlbumResult(uri, sourcePath);
        }
    }

    /**
     * 处理拍照结果
     */
    private void handleTakePhotoResult() {
        // This only checks that a camera launch set the Uri; it does not check the file itself.
        if (takePhotoUri == null) {
            MyApplication.toast("拍照失败");
            if (currentStrategy != null) {
                currentStrategy.handleCancel();
            }
            return;
        }

        // The path is resolved from photoFileName, not from takePhotoUri, and then passed to
        // handleCameraResult.
        String filePath = Util.getRealPathFromURI(activity, photoFileName);

        if (currentStrategy != null) {
            currentStrategy.handleCameraResult(filePath);
        }
    }

    /**
     * 处理裁剪结果
     */
    private void handleCropResult() {
        if (currentStrategy != null) {
            // The crop path is built from the cache directory and the last photo file name.
            // Example: photo_t.jpg gives cache/crop_photo_t.jpg. It depends on photoFileName set
            // by the last doTakePhoto.
            String cropPath = activity.getExternalCacheDir() + "/crop_" + photoFileName;
            currentStrategy.handleCropResult(cropPath);
        }
    }

    /**
     * 处理自定义拍照结果
     */
    private void handleCaptureResult(Intent data) {
        if (data == null) {
            if (currentStrategy != null) {
                currentStrategy.handleCancel();
            }
            return;
        }

        String imagePath = data.getStringExtra(CaptureActivity.RESULT_PATH);
        // The cancel flag defaults to false, so a result without it is treated as a real capture.
        boolean isCancel = data.getBooleanExtra("cancel", false);

        if (currentStrategy != null) {
            currentStrategy.handleCaptureResult(imagePath, isCancel);
        }
    }

    /**
     * 相册权限被拒绝
     */
    private void onAlbumPermissionDenied() {
        // The denial dialog is shown, and then cancel is reported so the strategy can answer its
        // waiting page.
        PermissionStatusManager.getInstance().showPermissionDeniedDialog(
            activity,
            PermissionManager.getAlbumPermissionType()
        );
        if (currentStrategy != null) {
            currentStrategy.handleCancel();
        }
    }

    /**
     * 相机权限被拒绝
     */
    private void onCameraPermissionDenied() {
        PermissionStatusManager.getInstance().showPermissionDeniedDialog(
            activity,
            PermissionManager.PermissionType.CAMERA
        );
        // Reporting cancel here means an input-mode callback receives null instead of waiting
        // forever.
        if (currentStrategy != null) {
            currentStrategy.handleCancel();
        }
    }

    /**
     * 获取拍照 URI
     * @return 拍照 URI
     */
    public Uri getTakePhotoUri() {
        return takePhotoUri;
    }

    /**
     * 获取照片文件名
     * @return 照片文件名
     */
    public String getPhotoFileName() {
        return photoFileName;
    }

    /**
     * 释放资源
     */
    public void release() {
        // After this the activity reference is null, so this manager should not be used again;
        // create a new one.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        currentStrategy = null;
        activity = null;
    }
}
