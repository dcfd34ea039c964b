/*
 * Maps an integer code to a new INavPlanningEvent implementation, using NavPlanningMode to turn
 * the code into one of four order types. Each call builds a fresh instance, so no state is shared
 * between callers.
 */
package cn.alrolix.driver.ui.bussiness;

import cn.alrolix.driver.intercity.business.InterCityNavPlanning;
import cn.alrolix.driver.netcar.station.StationNavPlanning;
import cn.alrolix.driver.netcar.taxi.TaxiNavPlanning;
import cn.alrolix.driver.netcar.ui.NetworkNavPlanning;

public class NavPlanningData {
    public static INavPlanningEvent getInstance(int code) {
        INavPlanningEvent iNavPlanningEvent;
        // For a code that matches no mode, getByValue returns null, and a switch on a null enum
        // throws NullPointerException before any case is tested.
        switch (NavPlanningMode.getByValue(code)) {
            case InterCityOrderDetail2Activity:
                iNavPlanningEvent = new InterCityNavPlanning();
                break;
            case TaxiOrderDetail2Activity:
                iNavPlanningEvent = new TaxiNavPlanning();
                break;
            case StationNavActivity:
                iNavPlanningEvent = new StationNavPlanning();
                break;
            case NetworkOrderDetailActivity:
                iNavPlanningEvent = new NetworkNavPlanning();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + NavPlanningMode.getByValue(code));
        }
        return iNavPlanningEvent;
    }

    /**
     * Each constant pairs an order type with the integer code that getInstance receives.
     */
    public enum NavPlanningMode {
        InterCityOrderDetail2Activity(1),        //城际
        TaxiOrderDetail2Activity(2),         //出租车
        StationNavActivity(3),      //站点
        NetworkOrderDetailActivity(4);           //网约车

        public int getCode() {
            return code;
        }

        int code;

        NavPlanningMode(int code) {
            this.code = code;
        }

        /**
         * Scans the constants in declaration order and returns the first whose code matches, or
         * null for any other value, e.g. 5.
         */
        public static NavPlanningMode getByValue(int value) {
            NavPlanningMode[] values = NavPlanningMode.values();
            for (NavPlanningMode when : values) {
                if (when.getCode() == (value)) {
                    return when;
                }
            }
            return null;
        }
    }

}
