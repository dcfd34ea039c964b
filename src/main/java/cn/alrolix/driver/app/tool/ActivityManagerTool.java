package cn.alrolix.driver.app.tool;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 栈管理：BaseTranslucentActivity 创建时入栈，finish / onDestroy 时出栈
 */
public class ActivityManagerTool {
    private static volatile ActivityManagerTool instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManagerTool() {
    }

    public static ActivityManagerTool getInstance() {
        if (instance == null) {
            synchronized (ActivityManagerTool.class) {
                if (instance == null) {
                    instance = new ActivityManagerTool();
                }
            }
        }
        return instance;
    }

    /** 入栈 */
    public synchronized void pushActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /** 出栈（不 finish，由 Activity 自己 finish 时调用） */
    public synchronized void popActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /** 栈顶 Activity，空栈为 null */
    public synchronized Activity currentActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity a = activityStack.get(i);
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public Activity getTopActivity() {
        return currentActivity();
    }

    /** 栈中是否有该类的 Activity */
    public synchronized boolean isContains(Class<?> cls) {
        for (Activity a : activityStack) {
            if (a != null && a.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /** 关闭该类的所有 Activity */
    public void popActivityOnlyFinish(Class<?> cls) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (this) {
            for (Activity a : activityStack) {
                if (a != null && a.getClass().equals(cls)) {
                    toFinish.add(a);
                }
            }
            activityStack.removeAll(toFinish);
        }
        finishAll(toFinish);
    }

    /** 关闭栈顶的 count 个 Activity */
    public void popCountOnlyFinish(int count) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < count && !activityStack.isEmpty(); i++) {
                toFinish.add(activityStack.pop());
            }
        }
        finishAll(toFinish);
    }

    /** 关闭除该类之外的所有 Activity */
    public void popAllActivityOnlySaveOne(Class<?> cls) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (this) {
            for (Activity a : activityStack) {
                if (a != null && !a.getClass().equals(cls)) {
                    toFinish.add(a);
                }
            }
            activityStack.removeAll(toFinish);
        }
        finishAll(toFinish);
    }

    /** 关闭所有 Activity（退出应用） */
    public void popAllActivity() {
        finishAllActivity();
    }

    public void finishAllActivity() {
        List<Activity> toFinish;
        synchronized (this) {
            toFinish = new ArrayList<>(activityStack);
            activityStack.clear();
        }
        finishAll(toFinish);
    }

    private static void finishAll(List<Activity> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity a = list.get(i);
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
    }
}
