package cn.alrolix.driver.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.alrolix.driver.app.tool.ActivityManagerTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

/**
 * 通用工具：屏幕、文件路径、图片编码、号码校验
 */
public class Util {
    private static final Pattern HANDSET = Pattern.compile("^1[3-9]\\d{9}$");

    /** 设置窗口背景透明度（弹窗时置暗） */
    public static void bgAlpha(float alpha, Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /** 是否含空白字符 */
    public static boolean checkStr(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (Character.isWhitespace(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** 是否手机号 */
    public static boolean isHandset(String phone) {
        return phone != null && HANDSET.matcher(phone.trim()).matches();
    }

    public static boolean deleteFile(String path) {
        if (StringUtil.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }

    public static int dp2px(Activity activity, int dp) {
        return DrawableUtil.dp2px(activity, dp);
    }

    /** 缓存目录：有外部存储用外部缓存，否则用内部缓存 */
    public static String getDiskCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }

    /** 拍照文件（以文件名保存在外部缓存目录）的绝对路径，不存在时为空串 */
    public static String getRealPathFromURI(Context context, String fileName) {
        if (context == null || StringUtil.isEmpty(fileName)) {
            return "";
        }
        File f = new File(fileName);
        if (f.isAbsolute() && f.exists()) {
            return f.getAbsolutePath();
        }
        File[] dirs = {context.getExternalCacheDir(), context.getCacheDir(),
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)};
        for (File dir : dirs) {
            if (dir != null) {
                File file = new File(dir, fileName);
                if (file.exists()) {
                    return file.getAbsolutePath();
                }
            }
        }
        return "";
    }

    /** 相册返回的 Uri 转为文件路径；取不到路径时复制到缓存目录 */
    public static String getRealPathFromALBUM(Context context, Uri uri) {
        if (context == null || uri == null) {
            return "";
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    String path = cursor.getString(index);
                    if (StringUtil.isNotEmpty(path) && new File(path).exists()) {
                        return path;
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("Util", "album query " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File out = new File(getDiskCacheDir(context), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return "";
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            Logger.e("Util", "album copy " + e.getMessage());
            return "";
        }
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /** 状态栏高度 */
    public static int getStateBar(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 图片文件转 Base64（不换行），失败为空串 */
    public static String imageToBase64(String path) {
        if (StringUtil.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return Base64.encodeToString(data, 0, off, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.e("Util", "imageToBase64 " + e.getMessage());
            return "";
        }
    }

    /** 是否安装了某应用 */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 栈顶界面是否为给定类名（简单名或全名） */
    public static boolean isTopActivity(Activity activity, String className) {
        Activity top = ActivityManagerTool.getInstance().currentActivity();
        if (top == null) {
            top = activity;
        }
        if (top == null || className == null) {
            return false;
        }
        return className.equals(top.getClass().getSimpleName()) || className.equals(top.getClass().getName());
    }
}
