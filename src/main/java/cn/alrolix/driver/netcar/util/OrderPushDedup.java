/*
 * Stops the same push event or grab-order popup from being handled twice, using lock-guarded
 * static records keyed as channel|id. A push event is blocked for three seconds after it is first
 * seen. A popup key is reserved by tryBeginPrepare, and the caller must then release it with
 * endPrepareFailed or turn it with markPopupShown into a block that lasts the popup's TTL. Expired
 * entries are swept lazily on each check rather than by a timer.
 */
package cn.alrolix.driver.netcar.util;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.dispatch.OrderDispatchManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 网约车推送去重（线程安全）：
 * <ul>
 *   <li>推送事件：同 pushId 短时去重</li>
 *   <li>抢单弹窗：准备中互斥 + 弹窗展示期间同 key 不重复</li>
 * </ul>
 */
public final class OrderPushDedup {

    private static final long DEFAULT_POPUP_TTL_MS = 60_000L;
    /** 极短事件去重，主要拦极短时间内的重复投递 */
    private static final long PUSH_EVENT_TTL_MS = 3_000L;

    /**
     * Guards all three collections below, which are plain HashSet and HashMap instances.
     */
    private static final Object LOCK = new Object();
    private static final Set<String> preparingKeys = new HashSet<>();
    private static final Map<String, Long> popupExpireAt = new HashMap<>();
    private static final Map<String, Long> pushEventExpireAt = new HashMap<>();

    private OrderPushDedup() {
    }

    /**
     * ("grab", "123") gives "grab|123"; a null id becomes empty, and an empty channel leaves a
     * leading '|'.
     */
    public static String buildKey(String channel, String orderId) {
        String oid = orderId == null ? "" : orderId;
        return StringUtil.isEmpty(channel) ? "|" + oid : channel + "|" + oid;
    }

    /**
     * Blank pushIds are always processed. A blocked repeat does not extend the window: a key
     * stored at t=0 expires at 3000, so a call at 2000 is rejected and a call at 3000 passes.
     */
    public static boolean shouldProcessPushEvent(String channel, String pushId) {
        if (StringUtil.isEmpty(pushId)) {
            return true;
        }
        String key = buildKey(channel, pushId);
        synchronized (LOCK) {
            pruneExpiredLocked();
            long now = System.currentTimeMillis();
            Long expireAt = pushEventExpireAt.get(key);
            if (expireAt != null && now < expireAt) {
                return false;
            }
            pushEventExpireAt.put(key, now + PUSH_EVENT_TTL_MS);
            return true;
        }
    }

    /**
     * Rejects an empty channel, a key that is already preparing, or a key whose popup TTL is still
     * running.
     */
    public static boolean tryBeginPrepare(String channel, String orderId) {
        if (StringUtil.isEmpty(channel)) {
            return false;
        }
        String key = buildKey(channel, orderId);
        synchronized (LOCK) {
            pruneExpiredLocked();
            if (preparingKeys.contains(key)) {
                return false;
            }
            Long expireAt = popupExpireAt.get(key);
            if (expireAt != null && System.currentTimeMillis() < expireAt) {
                return false;
            }
            preparingKeys.add(key);
            return true;
        }
    }

    public static void endPrepareFailed(String channel, String orderId) {
        if (StringUtil.isEmpty(channel)) {
            return;
        }
        synchronized (LOCK) {
            preparingKeys.remove(buildKey(channel, orderId));
        }
    }

    /**
     * Also ends the prepare reservation. A ttlSeconds of 30 blocks the key for 30000 ms, and 0 or
     * less uses the 60 s default.
     */
    public static void markPopupShown(String channel, String orderId, long ttlSeconds) {
        if (StringUtil.isEmpty(channel)) {
            return;
        }
        String key = buildKey(channel, orderId);
        synchronized (LOCK) {
            preparingKeys.remove(key);
            long ttlMs = ttlSeconds > 0 ? ttlSeconds * 1000L : DEFAULT_POPUP_TTL_MS;
            popupExpireAt.put(key, System.currentTimeMillis() + ttlMs);
        }
    }

    public static void clear(String channel) {
        if (StringUtil.isEmpty(channel)) {
            return;
        }
        synchronized (LOCK) {
            // The '|' suffix keeps channel "a" from matching keys of channel "ab"; push-event
            // entries are not cleared and are left to expire.
            preparingKeys.removeIf(k -> k.startsWith(channel + "|") || k.equals(channel));
            popupExpireAt.keySet().removeIf(k -> k.startsWith(channel + "|") || k.equals(channel));
        }
    }

    public static void dismissGrabPopupForOrder(String orderId) {
        OrderDispatchManager.getInstance().dismissPopupForOrder(orderId);
    }

    /**
     * Must run with LOCK held; a deadline equal to now counts as expired.
     */
    private static void pruneExpiredLocked() {
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<String, Long>> it = popupExpireAt.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Long> entry = it.next();
            if (entry.getValue() <= now) {
                it.remove();
            }
        }
        Iterator<Map.Entry<String, Long>> evIt = pushEventExpireAt.entrySet().iterator();
        while (evIt.hasNext()) {
            Map.Entry<String, Long> entry = evIt.next();
            if (entry.getValue() <= now) {
                evIt.remove();
            }
        }
    }
}
