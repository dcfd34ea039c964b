/*
 * Adapts photo-pick results to a WebView file-input callback. Album, camera, capture and crop
 * results each become a single Uri passed to receiveWebValue, and every cancel passes null. The
 * callback is used once, then cleared. A new callback must be set before the next pick, or later
 * results are dropped.
 */
package cn.alrolix.driver.app.ui.photopick;

import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;

import java.io.File;

/**
 * Input 方法的图片选取策略
 * 用于使用 File Input 方式的页面
 */
public class InputPhotoStrategy implements PhotoPickStrategy {

    private static final String TAG = "InputPhotoStrategy";

    /**
     * File 输入框回调
     */
    private ValueCallback mUploadMessage;

    /**
     * 构造方法
     * @param uploadMessage File 输入框回调
     */
    public InputPhotoStrategy(ValueCallback uploadMessage) {
        this.mUploadMessage = uploadMessage;
    }

    /**
     * 设置 File 输入框回调
     * @param uploadMessage File 输入框回调
     */
    public void setUploadMessage(ValueCallback uploadMessage) {
        this.mUploadMessage = uploadMessage;
    }

    /**
     * 获取 File 输入框回调
     * @return File 输入框回调
     */
    public ValueCallback getUploadMessage() {
        return mUploadMessage;
    }

    @Override
    public void handleAlbumResult(Uri uri, String path) {
        receiveWebValue(uri);
    }

    @Override
    public void handleCameraResult(String filePath) {
        receiveWebValue(Uri.fromFile(new File(filePath)));
    }

    @Override
    public void handleCaptureResult(String imagePath, boolean isCancel) {
        // A cancelled custom capture is reported the same way as any other cancel: a null value.
        if (isCancel) {
            handleCancel();
        } else {
            receiveWebValue(Uri.parse(imagePath));
        }
    }

    @Override
    public void handleCropResult(String cropPath) {
        receiveWebValue(Uri.parse(cropPath));
    }

    @Override
    public void handleCancel() {
        receiveWebValue(null);
    }

    /**
     * 处理 Web 端文件选取回调
     * @param result 选取结果，为 null 表示取消
     */
    private void receiveWebValue(Uri result) {
        if (mUploadMessage == null) {
            return;
        }

        // On API 21 and above, a non-null result is wrapped in a one-element array. A null cancel
        // is passed unwrapped on every API level.
        if (result != null && Build.VERSION.SDK_INT >= 21) {
            // Android 5.0+ 使用 Uri[] 数组
            Uri[] results = new Uri[]{result};
            mUploadMessage.onReceiveValue(results);
        } else {
            // Android 5.0 以下或取消时使用单个 Uri
            mUploadMessage.onReceiveValue(result);
        }

        // Cleared so the same callback is never invoked twice.
        mUploadMessage = null;
    }

    @Override
    public String getStrategyType() {
        return "INPUT";
    }
}
