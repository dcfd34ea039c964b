package cn.alrolix.driver.user.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment 切换工具:用新的实例替换容器中的内容,标签为类名,
 * 之后可用 findFragmentByTag(类名) 取回当前的碎片。
 */
public class FragmentUtils {

    public static void addFragment(FragmentManager manager, Class<?> cls, int containerId, Bundle args) {
        if (manager == null || cls == null) {
            return;
        }
        String tag = cls.getName();
        Fragment fragment;
        try {
            fragment = (Fragment) cls.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("无法创建碎片: " + tag, e);
        }
        if (args != null) {
            fragment.setArguments(args);
        }
        manager.beginTransaction()
                .replace(containerId, fragment, tag)
                .commitAllowingStateLoss();
    }
}
