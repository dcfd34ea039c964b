// Stand-in for the AMap SDK (com.amap.api.maps.MapsInitializer): the privacy consent the SDK needs
// before its map and navigation parts may be used.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static volatile boolean privacyShown;
    private static volatile boolean privacyContained;
    private static volatile boolean privacyAgreed;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** True once the privacy text was shown (and contained the SDK) and the user agreed. */
    public static boolean isPrivacyReady() {
        return privacyShown && privacyContained && privacyAgreed;
    }
}
