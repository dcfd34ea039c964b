/*
 * Defines the handlers PhotoPickManager calls to pass each pick outcome on. getStrategyType
 * returns the string the manager compares to tell input and JS-call handling apart. For each
 * finished launch, at most one result or cancel method is called.
 */
package cn.alrolix.driver.app.ui.photopick;

import android.net.Uri;

/**
 * 图片选取策略接口
 * 用于区分 Input 方法和 JsCall 方法
 */
public interface PhotoPickStrategy {

    /**
     * 图片来源类型
     */
    int SOURCE_ALBUM = 1;      // 相册
    int SOURCE_CAMERA = 2;     // 拍照
    int SOURCE_CAPTURE = 3;    // 自定义拍照

    /**
     * 获取策略类型
     * @return 策略类型（"INPUT" 或 "JS_CALL"）
     */
    String getStrategyType();

    /**
     * 处理相册选择结果
     * @param uri   原始图片 URI
     * @param path  裁剪后的图片路径
     */
    void handleAlbumResult(Uri uri, String path);

    /**
     * 处理拍照结果
     * @param filePath 拍照图片路径
     */
    void handleCameraResult(String filePath);

    /**
     * 处理自定义拍照结果
     * @param imagePath 拍照图片路径
     * @param isCancel  是否取消
     */
    void handleCaptureResult(String imagePath, boolean isCancel);

    /**
     * 处理裁剪结果
     * @param cropPath 裁剪后的图片路径
     */
    void handleCropResult(String cropPath);

    /**
     * 处理取消操作
     */
    void handleCancel();
}
