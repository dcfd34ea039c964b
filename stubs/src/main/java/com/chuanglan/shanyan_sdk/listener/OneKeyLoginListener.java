// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener): answer (code, JSON result).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
