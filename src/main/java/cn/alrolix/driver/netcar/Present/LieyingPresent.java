/*
 * Single instance that holds whether track upload is on, with the track id kept in
 * Constants.trackId. The instance is created lazily using double-checked locking on a volatile
 * field. startWithTrack uses a parsed id, while start(true) sets the id to -1.
 */
package cn.alrolix.driver.netcar.Present;

import cn.alrolix.driver.netcar.config.Constants;

public class LieyingPresent {
    private static volatile LieyingPresent lieyingPresent = null;
    private boolean isUpload;
    boolean issadian = true;

    public static LieyingPresent getlieyingPresent() {
        if (lieyingPresent == null) {
            synchronized (LieyingPresent.class) {
                if (lieyingPresent == null) {
                    lieyingPresent = new LieyingPresent();
                }
            }
        }

        return lieyingPresent;
    }

    /** 旧调用带上下文,单例与上下文无关 */
    public static LieyingPresent getlieyingPresent(android.content.Context context) {
        return getlieyingPresent();
    }

    private LieyingPresent() {

    }

    /**
     * An id that cannot be parsed or parses to 0 is ignored: "abc" leaves tid at 0, and the method
     * returns without touching the flag or Constants.
     */
    public void startWithTrack(String trackId) {
        long tid = 0;
        try {
            tid = Long.parseLong(trackId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (tid == 0) {
            return;
        }

        Constants.trackId = tid;
        start(false);
    }

    /**
     * true sets the id to -1 and false keeps the current id; both turn uploading on.
     */
    public void start(boolean issadian) {
        if (issadian) {
            Constants.trackId = -1L;
        }
        this.issadian = issadian;
        isUpload = true;
    }


    public void stopTrack() {
        isUpload = false;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public String getTrackId() {
        // Converts the shared id to a string, so -1 becomes "-1".
        return String.valueOf(Constants.trackId);
    }
}
