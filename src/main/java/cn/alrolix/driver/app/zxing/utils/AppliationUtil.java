package cn.alrolix.driver.app.zxing.utils;

/**
 * 应用级常量：FREE_MEMORY 为本进程可用的最大内存（MB），图片采样时据此限制解码尺寸
 */
public class AppliationUtil {
    public static final long FREE_MEMORY = Runtime.getRuntime().maxMemory() / 1024L / 1024L;
}
