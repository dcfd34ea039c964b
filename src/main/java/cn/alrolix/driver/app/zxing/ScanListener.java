/*
 * Callback contract for delivering either a decoded scan result with its extras or an error.
 */
package cn.alrolix.driver.app.zxing;

import android.os.Bundle;

import com.google.zxing.Result;

public interface ScanListener {
    void scanError(Exception e);

    void scanResult(Result rawResult, Bundle bundle);
}
