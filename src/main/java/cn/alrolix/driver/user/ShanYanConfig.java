/*
 * Holds two public string constants, an app ID and an app key.
 */
package cn.alrolix.driver.user;

public class ShanYanConfig {

    //闪验开发者中心申请的APP_ID
    public static final String APP_ID = "YOUR_APP_ID";
    //闪验开发者中心申请的APP_KEY
    public static final String APP_KEY = "YOUR_APP_KEY";
}
