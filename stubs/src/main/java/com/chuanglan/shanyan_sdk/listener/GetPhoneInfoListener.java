// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener): answer (code, JSON result).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
