package cn.alrolix.driver.zdd.util;

/**
 * 通用计算
 */
public class CommonUtil {

    /**
     * 两个整数的平均值（向下取整）
     */
    public static int avg(int a, int b) {
        return (int) Math.floor((a + (long) b) / 2.0);
    }
}
