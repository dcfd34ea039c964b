/*
 * Lifecycle-style callbacks for an implementer; only onCreate receives a Context.
 */
package cn.alrolix.driver.app.present;

import android.content.Context;

public interface IBasePrsent {
    void onCreate(Context context);

    /**
     * 恢复
     */
    void onResume();

    /**
     * 销毁
     */
    void onDestory();
}
