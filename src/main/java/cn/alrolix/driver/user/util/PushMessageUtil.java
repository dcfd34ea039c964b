/*
 * Sends a message through one lazily created, shared UserServer, passing null as the second
 * argument to updateMessage.
 */
package cn.alrolix.driver.user.util;

import cn.alrolix.driver.user.bussiness.UserServer;

public class PushMessageUtil {
    private static UserServer userServer;

    public static void updateMessage(String message){
        if (userServer == null) {
            userServer = new UserServer();
        }
        userServer.updateMessage(message, null);
    }
}
