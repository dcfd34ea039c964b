/*
 * Sends picked images either to a JavaScript function on the WebView or to an OcrCallback, chosen
 * by mode. setMode picks the route and sets needOrc; cancel paths later clear needOrc. In OCR and
 * health-clock modes, camera and crop results go to the callback. Capture results, and camera and
 * album results outside those routes, are encoded by Util.imageToBase64 on a background thread and
 * passed to callbackFunction on the UI thread. Call setMode, setOcrParams and setOcrCallback
 * before starting a pick, because the handlers read them only when the result arrives.
 */
package cn.alrolix.driver.app.ui.photopick;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;

/**
 * JsCall 方法的图片选取策略
 * 用于使用 JavaScript 回调方式的页面
 */
public class JsCallPhotoStrategy implements PhotoPickStrategy {

    private static final String TAG = "JsCallPhotoStrategy";

    /**
     * 基础模式：仅选择图片，不进行 OCR
     */
    public static final int MODE_SELECT_ONLY = 0;

    /**
     * OCR 模式：选择图片并调用 OCR 识别
     */
    public static final int MODE_OCR = 1;

    /**
     * 健康打卡模式：选择图片后进行健康打卡
     */
    public static final int MODE_HEALTH_CLOCK = 2;

    /**
     * Activity 上下文，用于读取图片路径和切回主线程
     */
    private Context context;

    /**
     * WebView 引用，用于执行 JavaScript
     */
    private WebView webView;

    /**
     * JavaScript 回调函数名
     */
    private String callbackFunction = "onPhotoBase64Data";

    /**
     * 操作模式
     */
    private int mode = MODE_SELECT_ONLY;

    /**
     * OCR 相关参数
     */
    private boolean needOrc = false;
    /**
     * Passed through unchanged, together with requestParam, to OcrCallback.performOcr. Both stay
     * null until setOcrParams is called.
     */
    private String photoKey;
    private String requestParam;

    /**
     * OCR 回调接口，用于通知 Activity 执行 OCR
     */
    private OcrCallback ocrCallback;

    /**
     * OCR 回调接口
     */
    public interface OcrCallback {
        /**
         * performOcr receives the camera or crop image path along with the OCR parameters.
         * performHealthClock receives only the path.
         */
        void performOcr(String imagePath, String photoKey, String requestParam);
        void performHealthClock(String imagePath);
    }

    /**
     * 构造方法
     *
     * @param context   Activity 上下文
     * @param webView   WebView 引用
     */
    public JsCallPhotoStrategy(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * 设置 JavaScript 回调函数名
     * @param callbackFunction 回调函数名
     */
    public void setCallbackFunction(String callbackFunction) {
        this.callbackFunction = callbackFunction;
    }

    /**
     * 设置操作模式
     * @param mode 操作模式
     */
    public void setMode(int mode) {
        this.mode = mode;
        // needOrc is set from mode only here. handleCancel, a cancelled capture and resetOrc clear
        // it but leave mode unchanged. So in OCR mode with needOrc false, camera and crop results
        // never reach performOcr until setMode runs again.
        this.needOrc = (mode == MODE_OCR);
    }

    /**
     * 设置 OCR 参数
     * @param photoKey    照片键
     * @param requestParam OCR 请求参数
     */
    public void setOcrParams(String photoKey, String requestParam) {
        this.photoKey = photoKey;
        this.requestParam = requestParam;
    }

    /**
     * 设置 OCR 回调
     * @param callback OCR 回调
     */
    public void setOcrCallback(OcrCallback callback) {
        this.ocrCallback = callback;
    }

    @Override
    public void handleAlbumResult(Uri uri, String path) {
        // OCR 模式下相册选择的结果不在此处处理
        if (mode == MODE_OCR && needOrc) {
            return;
        }
        
        // A null uri is reported only as a failure toast; the page is not notified.
        if (uri != null) {
            getImageBase64Data(uri);
        } else {
            MyApplication.toast("选取照片失败");
        }
    }

    @Override
    public void handleCameraResult(String filePath) {
        // Example: MODE_OCR with needOrc true calls performOcr(filePath, photoKey, requestParam).
        // MODE_HEALTH_CLOCK calls performHealthClock(filePath). Any other value, including unknown
        // ones, goes to the Base64 path. With a null callback in the first two modes, the result
        // is dropped.
        if (mode == MODE_OCR) {
            if (needOrc && ocrCallback != null) {
                ocrCallback.performOcr(filePath, photoKey, requestParam);
            }
        } else if (mode == MODE_HEALTH_CLOCK) {
            if (ocrCallback != null) {
                ocrCallback.performHealthClock(filePath);
            }
        } else {
            convertToBase64AndCallback(filePath);
        }
    }

    @Override
    public void handleCaptureResult(String imagePath, boolean isCancel) {
        // A cancelled capture sends nothing to JavaScript; it only clears needOrc.
        if (isCancel) {
            needOrc = false;
            return;
        }

        if (StringUtil.isEmpty(imagePath)) {
            MyApplication.toast("获取图片信息失败!");
            return;
        }

        // Capture results always take the Base64 route, whatever the mode.
        convertToBase64AndCallback(imagePath);
    }

    @Override
    public void handleCropResult(String cropPath) {
        // In select-only mode, or with no callback set, a crop result does nothing.
        if (mode == MODE_OCR && needOrc && ocrCallback != null) {
            ocrCallback.performOcr(cropPath, photoKey, requestParam);
        } else if (mode == MODE_HEALTH_CLOCK && ocrCallback != null) {
            ocrCallback.performHealthClock(cropPath);
        }
    }

    @Override
    public void handleCancel() {
        // Nothing is sent to the page on cancel; only the OCR flag is reset.
        needOrc = false;
    }

    /**
     * 是否需要执行 OCR
     * @return 是否需要 OCR
     */
    public boolean isNeedOrc() {
        return needOrc;
    }

    /**
     * 重置 OCR 状态
     */
    public void resetOrc() {
        needOrc = false;
    }

    /**
     * 获取操作模式
     * @return 操作模式
     */
    public int getMode() {
        return mode;
    }

    /**
     * 从相册获取图片 Base64 数据
     * @param uri 图片 URI
     */
    private void getImageBase64Data(final Uri uri) {
        if (uri == null || webView == null) {
            return;
        }

        // The path lookup runs on a new thread, and convertToBase64AndCallback starts its own
        // thread for encoding, so one album pick uses two background threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String imagePath = Util.getRealPathFromALBUM(context, uri);
                    convertToBase64AndCallback(imagePath);
                } catch (Exception e) {
                    Log.e(TAG, "获取图片 Base64 失败", e);
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyApplication.toast("处理图片失败");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 转换图片为 Base64 并回调给 JavaScript
     * @param imagePath 图片路径
     */
    private void convertToBase64AndCallback(final String imagePath) {
        // An empty path or a missing WebView ends here silently, with no toast.
        if (StringUtil.isEmpty(imagePath) || webView == null) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String base64Img = Util.imageToBase64(imagePath);
                    // A null encoding also ends silently. Only an exception shows the error toast.
                    if (base64Img != null) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // From KitKat on, evaluateJavascript is used. Older versions run
                                // the same javascript: string through loadUrl.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    webView.evaluateJavascript(makeCallString(callbackFunction, base64Img), null);
                                } else {
                                    webView.loadUrl(makeCallString(callbackFunction, base64Img));
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e(TAG, "转换图片 Base64 失败", e);
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyApplication.toast("处理图片失败");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 构造 JavaScript 调用字符串
     * @param funcName 函数名
     * @param args     参数
     * @return JavaScript 调用字符串
     */
    private String makeCallString(String funcName, String... args) {
        // Each argument is wrapped in single quotes and inserted as-is, and arguments are
        // separated by commas. Example: onPhotoBase64Data with the argument abc gives
        // javascript:onPhotoBase64Data('abc'). With no arguments it gives
        // javascript:onPhotoBase64Data().
        StringBuilder callString = new StringBuilder("javascript:");
        callString.append(funcName).append("(");
        if (args != null && args.length > 0) {
            for (int i = 0; i < args.length; i++) {
                String arg = args[i];
                callString.append("'").append(arg).append("'");
                if (i < args.length - 1) {
                    callString.append(",");
                }
            }
        }
        callString.append(")");
        return callString.toString();
    }

    @Override
    public String getStrategyType() {
        // PhotoPickManager.isJsCallMode compares against this string to recognise this strategy.
        return "JS_CALL";
    }
}
