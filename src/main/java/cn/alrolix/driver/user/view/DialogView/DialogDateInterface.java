/*
 * Callback that receives the date confirmed in the date picker.
 */
package cn.alrolix.driver.user.view.DialogView;

import cn.alrolix.driver.user.bean.DateBean;

public interface DialogDateInterface {


    /**
     * 回调当前选择的日期
     *
     * @param date
     */
    void onSelect(DateBean date);
}
