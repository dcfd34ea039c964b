package cn.alrolix.driver.app.amap;

/**
 * 坐标系转换：GCJ-02（高德）与 BD-09（百度）互转。
 */
public class GPSConverterUtils {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private GPSConverterUtils() {
    }

    /**
     * GCJ-02 转 BD-09
     */
    public static Gps gcj02_To_Bd09(double lat, double lon) {
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        return new Gps(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    /**
     * BD-09 转 GCJ-02
     */
    public static Gps bd09_To_Gcj02(double lat, double lon) {
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new Gps(z * Math.sin(theta), z * Math.cos(theta));
    }

    /**
     * 一个坐标点
     */
    public static class Gps {
        private final double wgLat;
        private final double wgLon;

        public Gps(double lat, double lon) {
            this.wgLat = lat;
            this.wgLon = lon;
        }

        public double getWgLat() {
            return wgLat;
        }

        public double getWgLon() {
            return wgLon;
        }

        /**
         * "纬度,经度"
         */
        public String getLatLonString() {
            return wgLat + "," + wgLon;
        }

        @Override
        public String toString() {
            return getLatLonString();
        }
    }
}
