package cn.alrolix.driver.app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class ThreadPoolUntil {
    private static volatile ThreadPoolUntil instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadPoolUntil getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolUntil.class) {
                if (instance == null) {
                    instance = new ThreadPoolUntil();
                }
            }
        }
        return instance;
    }

    public void run(Runnable runnable) {
        executor.execute(runnable);
    }
}
