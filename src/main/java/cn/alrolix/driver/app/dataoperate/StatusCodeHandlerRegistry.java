/*
 * Process-wide singleton that maps a (module, API) pair to a status-code handler and dispatches
 * returned API data to it. tryHandle first looks for a handler registered for the exact module,
 * then for one registered under "ALL_API" for the same API name. The chosen handler always runs on
 * the main thread, and a caller on another thread blocks until the result is ready.
 */
package cn.alrolix.driver.app.dataoperate;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;

/**
 * 状态码处理注册中心
 * 负责管理不同接口对应的状态码处理逻辑
 */
public class StatusCodeHandlerRegistry {
    private static final StatusCodeHandlerRegistry INSTANCE = new StatusCodeHandlerRegistry();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pair compares both elements by equals, so a fresh Pair built from equal strings finds the
     * registered entry.
     */
    private final Map<Pair<String, String>, StatusCodeHandler> handlers = new HashMap<>();

    private StatusCodeHandlerRegistry() {}

    public static StatusCodeHandlerRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * 注册处理器
     * @param moduleName 模块名称
     * @param apiName 接口名称
     * @param handler 处理实现
     */
    public void register(String moduleName, String apiName, StatusCodeHandler handler) {
        Pair<String, String> key = new Pair<>(moduleName, apiName);
        // Registering the same module and API again replaces the earlier handler.
        handlers.put(key, handler);
    }

    /**
     * 尝试处理状态码
     * @param moduleName 模块名称
     * @param apiName 接口名称
     * @param data 接口返回的数据
     * @param currentHandler 当前的回调Handler
     * @return 是否被处理了
     */
    public boolean tryHandle(String moduleName, String apiName, JSONObject data, Handler currentHandler) {
        Pair<String, String> key = new Pair<>(moduleName, apiName);
        
        // 未找到模块专属处理器时，回退到所有模块通用的该接口处理器
        Pair<String, String> allApisKey = new Pair<>("ALL_API", apiName);
        
        StatusCodeHandler handler = null;
        if (handlers.containsKey(key)) {
            handler = handlers.get(key);
        } else if (handlers.containsKey(allApisKey)) {
            handler = handlers.get(allApisKey);
        }
        
        if (handler != null) {
            // On the main thread the handler is called directly, because posting and then waiting
            // on the same thread would never finish.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return handler.handle(apiName, data, currentHandler);
            } else {
                // 非主线程时切换到主线程执行，并等待其处理结果
                final StatusCodeHandler finalHandler = handler;
                FutureTask<Boolean> task = new FutureTask<>(() -> finalHandler.handle(apiName, data, currentHandler));
                mainHandler.post(task);
                try {
                    // Blocks until the main thread runs the task; an exception thrown by the
                    // handler arrives as ExecutionException and yields false.
                    return task.get();
                } catch (InterruptedException e) {
                    // Stops the task from running if it has not started yet, and restores the
                    // interrupt flag for the caller.
                    task.cancel(false);
                    Thread.currentThread().interrupt();
                    return false;
                } catch (ExecutionException e) {
                    return false;
                }
            }
        }
        // No handler for either key means the status code is reported as unhandled.
        return false;
    }
}
