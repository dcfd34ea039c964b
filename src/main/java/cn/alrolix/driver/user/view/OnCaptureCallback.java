package cn.alrolix.driver.user.view;

/**
 * 拍照结果回调
 */
public interface OnCaptureCallback {
    /**
     * @param success  是否拍照并保存成功
     * @param filepath 照片文件路径
     */
    void onCapture(boolean success, String filepath);
}
