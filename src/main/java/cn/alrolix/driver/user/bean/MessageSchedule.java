/*
 * Carries one public boolean that starts false, so an instance nobody has set reads as the
 * opposite of the state marked true.
 */
package cn.alrolix.driver.user.bean;

public class MessageSchedule {
    public boolean dispatchstatus;//true：退出状态
}
