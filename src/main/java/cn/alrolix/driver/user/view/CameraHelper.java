package cn.alrolix.driver.user.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 证件拍照用的相机(后置摄像头)。预览画面由 MaskSurfaceView 提供,
 * 拍照后只保留遮罩框内的部分,保存为 JPEG,通过 OnCaptureCallback 回传路径。
 */
@SuppressWarnings("deprecation")
public class CameraHelper {

    private static final String TAG = "CameraHelper";
    private static CameraHelper instance;

    private Camera camera;
    private SurfaceHolder holder;
    private Context context;
    private boolean previewing;
    private boolean taking;
    // 预览控件尺寸与遮罩框(控件坐标)
    private int viewWidth, viewHeight;
    private Rect maskRect;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CameraHelper() {
    }

    public static synchronized CameraHelper getInstance() {
        if (instance == null) {
            instance = new CameraHelper();
        }
        return instance;
    }

    /**
     * 预览界面就绪时由 MaskSurfaceView 调用
     */
    void setSurface(Context context, SurfaceHolder holder, int width, int height) {
        this.context = context.getApplicationContext();
        this.holder = holder;
        this.viewWidth = width;
        this.viewHeight = height;
        startPreview();
    }

    /**
     * 遮罩框位置变化时由 MaskSurfaceView 调用
     */
    void setMaskRect(Rect rect, int width, int height) {
        this.maskRect = rect == null ? null : new Rect(rect);
        this.viewWidth = width;
        this.viewHeight = height;
    }

    /**
     * 预览界面销毁
     */
    void surfaceDestroyed(SurfaceHolder holder) {
        if (this.holder == holder) {
            releaseCamera();
            this.holder = null;
        }
    }

    private boolean openCamera() {
        if (camera != null) {
            return true;
        }
        try {
            camera = Camera.open();
            if (camera == null && Camera.getNumberOfCameras() > 0) {
                camera = Camera.open(0);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera failed", e);
            camera = null;
        }
        if (camera == null) {
            return false;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            Camera.Size picture = largest(params.getSupportedPictureSizes());
            if (picture != null) {
                params.setPictureSize(picture.width, picture.height);
            }
            params.setPictureFormat(android.graphics.ImageFormat.JPEG);
            camera.setParameters(params);
        } catch (RuntimeException e) {
            Log.w(TAG, "set camera parameters failed", e);
        }
        camera.setDisplayOrientation(isPortrait() ? 90 : 0);
        return true;
    }

    private static Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                if (best == null || s.width * s.height > best.width * best.height) {
                    best = s;
                }
            }
        }
        return best;
    }

    private boolean isPortrait() {
        return context != null && context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 开始(或重新开始)预览
     */
    public void startPreview() {
        if (holder == null || !openCamera()) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            previewing = true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start preview failed", e);
            previewing = false;
        }
    }

    /**
     * 拍照:结果在主线程回调
     */
    public void tackPicture(final OnCaptureCallback callback) {
        if (taking) {
            return;
        }
        if (camera == null || !previewing) {
            startPreview();
        }
        if (camera == null) {
            if (callback != null) callback.onCapture(false, null);
            return;
        }
        taking = true;
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(final byte[] data, Camera cam) {
                    previewing = false;
                    new Thread(() -> {
                        final String path = savePicture(data);
                        mainHandler.post(() -> {
                            taking = false;
                            if (callback != null) callback.onCapture(path != null, path);
                        });
                    }, "capture-save").start();
                }
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "take picture failed", e);
            taking = false;
            if (callback != null) callback.onCapture(false, null);
        }
    }

    /**
     * 释放相机
     */
    public void releaseCamera() {
        taking = false;
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    /**
     * 旋转到与预览一致的方向,裁出遮罩框内的部分并保存
     */
    private String savePicture(byte[] data) {
        if (data == null || data.length == 0 || context == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return null;
        }
        if (isPortrait()) {
            android.graphics.Matrix m = new android.graphics.Matrix();
            m.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        if (maskRect != null && viewWidth > 0 && viewHeight > 0) {
            float sx = bitmap.getWidth() / (float) viewWidth;
            float sy = bitmap.getHeight() / (float) viewHeight;
            int left = Math.max(0, Math.round(maskRect.left * sx));
            int top = Math.max(0, Math.round(maskRect.top * sy));
            int width = Math.min(bitmap.getWidth() - left, Math.round(maskRect.width() * sx));
            int height = Math.min(bitmap.getHeight() - top, Math.round(maskRect.height() * sy));
            if (width > 0 && height > 0) {
                bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
            }
        }
        File dir = context.getExternalFilesDir("capture");
        if (dir == null) {
            dir = new File(context.getCacheDir(), "capture");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "save picture failed", e);
            return null;
        }
    }
}
