package cn.alrolix.driver.app.util;

import java.util.List;

/**
 * 按 ICompare 排序列表（稳定的冒泡排序：compare 大于 0 时交换相邻两项）
 */
public class SortService<T> {
    private ICompare compare;

    public void setCompare(ICompare compare) {
        this.compare = compare;
    }

    public void sort(List<T> list) {
        if (list == null || compare == null) {
            return;
        }
        int n = list.size();
        for (int i = 0; i < n - 1; i++) {
            boolean swapped = false;
            for (int j = 0; j < n - 1 - i; j++) {
                if (compare.compare(list.get(j), list.get(j + 1)) > 0) {
                    T t = list.get(j);
                    list.set(j, list.get(j + 1));
                    list.set(j + 1, t);
                    swapped = true;
                }
            }
            if (!swapped) {
                break;
            }
        }
    }
}
