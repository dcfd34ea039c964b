package cn.alrolix.driver.app.util;

/**
 * 排序比较：返回大于 0 时交换两者的先后
 */
public interface ICompare {
    int compare(Object obj1, Object obj2);
}
