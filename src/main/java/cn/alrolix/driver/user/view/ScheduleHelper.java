package cn.alrolix.driver.user.view;

/**
 * 注册步骤中车辆信息页的进度辅助对象(页面创建时生成)。
 */
public class ScheduleHelper {

    public ScheduleHelper() {
    }
}
