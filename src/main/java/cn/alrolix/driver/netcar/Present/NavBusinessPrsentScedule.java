/*
 * Picks the presenter from the order source code: "jsj" and "jsz" get JSNavBusinessPrsent, and any
 * other code gets NormalNavBusinessPresent. fromcode must not be null because equals is called on
 * it.
 */
package cn.alrolix.driver.netcar.Present;

import android.content.Context;

public class NavBusinessPrsentScedule {
    public static INavBusinessPrsent getPresent(Context context, INavBusinessPrsent.INavBusinessCallBack iNavBusinessCallBack,String fromcode){
        if (fromcode.equals("jsj") || fromcode.equals("jsz")){
            return new JSNavBusinessPrsent(context,iNavBusinessCallBack);
        }else{
            return new NormalNavBusinessPresent(context,iNavBusinessCallBack);
        }
    }
}
