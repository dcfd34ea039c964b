// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface): click on a custom
// view placed on the authorisation page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
