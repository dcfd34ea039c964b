package cn.alrolix.driver.app.util;

import cn.alrolix.driver.MyApplication;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** null 或空串（含仅空白） */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** null 转为空串 */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    /** 末尾 n 位（如手机尾号），不足 n 位时原样返回 */
    public static String getEndString(String str, int n) {
        if (str == null) {
            return "";
        }
        return str.length() <= n ? str : str.substring(str.length() - n);
    }

    /** FileProvider 的 authority */
    public static String getFileProvider() {
        return MyApplication.getApplication().getPackageName() + ".fileprovider";
    }

    /** 保留前 front 位与后 back 位，中间换成 * （如 138****1234） */
    public static String replaceString2Star(String str, int front, int back) {
        if (isNullOrEmpty(str) || front < 0 || back < 0 || front + back >= str.length()) {
            return getString(str);
        }
        StringBuilder sb = new StringBuilder(str.substring(0, front));
        for (int i = front; i < str.length() - back; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(str.length() - back)).toString();
    }

    /**
     * 打星号：endIsIndex 为 true 时把 [start, end) 换成 *；为 false 时保留前 start 位与后 end 位
     */
    public static String convertToStar(String str, int start, int end, boolean endIsIndex) {
        if (isNullOrEmpty(str)) {
            return getString(str);
        }
        if (!endIsIndex) {
            if (start + end >= str.length()) {
                // 太短时至少遮住第一个保留区之后的字符
                StringBuilder sb = new StringBuilder(str.substring(0, Math.min(start, str.length())));
                for (int i = sb.length(); i < str.length(); i++) {
                    sb.append('*');
                }
                if (str.length() > 1 && start == 0 && end > 0) {
                    return sb.substring(0, str.length() - 1) + str.substring(str.length() - 1);
                }
                return sb.toString();
            }
            return replaceString2Star(str, start, end);
        }
        int s = Math.max(0, start);
        int e = Math.min(str.length(), end);
        if (s >= e) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, s));
        for (int i = s; i < e; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(e)).toString();
    }

    /** 半角转全角，使 TextView 换行整齐 */
    public static String ToDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }
}
