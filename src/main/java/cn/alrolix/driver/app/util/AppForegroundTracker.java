/*
 * Counts activities between start and stop callbacks, and treats the app as foreground while the
 * count is above zero. Callers must pair every started call with a stopped call.
 */
package cn.alrolix.driver.app.util;

/**
 * 应用前后台状态追踪工具类
 * 用于判断应用是否在前台
 */
public final class AppForegroundTracker {
    private static volatile int startedActivityCount = 0;

    private AppForegroundTracker() {}

    /**
     * Activity 开始时调用
     */
    public static void onActivityStarted() {
        startedActivityCount++;
    }

    /**
     * Activity 停止时调用
     */
    public static void onActivityStopped() {
        // Clamps at zero so an unmatched stop cannot push the count negative.
        if (startedActivityCount > 0) {
            startedActivityCount--;
        }
    }

    /**
     * 判断应用是否在前台
     * @return true 如果应用在前台（至少有一个 Activity 处于 started 状态）
     */
    public static boolean isAppInForeground() {
        return startedActivityCount > 0;
    }

    /**
     * 获取当前 started 的 Activity 数量
     */
    public static int getStartedActivityCount() {
        return startedActivityCount;
    }
}
