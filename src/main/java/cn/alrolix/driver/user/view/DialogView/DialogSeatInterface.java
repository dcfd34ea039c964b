/*
 * Callback that receives the seat value shown after a dialog choice.
 */
package cn.alrolix.driver.user.view.DialogView;

public interface DialogSeatInterface {
    /***
     *  选择完坐席后的回调结果
     * @param seat
     */
    void onSelect(String seat);
}
