/*
 * Holds the server path of the driver speeding-report endpoint, which is appended to the main
 * host.
 */
package cn.alrolix.driver.common.config;

public class CommonCoinfig {

    public static final String SAVE_DRIVER_SPEEDING_ROUTE = "/wyc/app/order/savedriverspeeding";

}
