/*
 * Defines the callbacks a host switch uses to clear caches and save the chosen host.
 */
package com.zyq.hostswitch;

public interface HostSwitchInterface {
    /**保存域名IP*/
    void saveServerIP(String host);
    /**清除所有缓存*/
    void clearCache();
}
