/*
 * Runs a staged startup check that begins when a network event arrives and reports progress as
 * sticky MessageCheckResult events on EventBus. Each new MessageNetwork event starts a fresh check
 * on the thread pool and interrupts the one before it, and a shared counter makes stale queued
 * tasks exit. The worker posts stages 1 to 4 about three seconds apart. Before stage 3 it blocks
 * on checkerAccountLock until an account has been received, and the account handler wakes it.
 */
package cn.alrolix.driver.user.view;

import cn.alrolix.driver.app.util.ThreadPoolUntil;
import cn.alrolix.driver.user.bean.MessageAccount;
import cn.alrolix.driver.user.bean.MessageCheckResult;
import cn.alrolix.driver.user.bean.MessageListener;
import cn.alrolix.driver.user.bean.MessageLocation;
import cn.alrolix.driver.user.bean.MessageNetwork;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerCheckView {

    private static ManagerCheckView managerCheckView;

    /**
     * Creates the single instance on first call, and constructing it registers it with EventBus.
     */
    public static ManagerCheckView getInstance() {
        if (managerCheckView == null) {
            managerCheckView = new ManagerCheckView();
        }
        return managerCheckView;
    }


    Thread thread_work;
    int check_id;
    MessageNetwork     messageNetwork;
    MessageLocation    messageLocation;
    MessageAccount     messageAccount;
    MessageListener    messageListener;
    MessageCheckResult messageCheckResult;
    Object checkerAccountLock = new String("checkerAccountLock");

    public ManagerCheckView() {
        init();
    }

    private void init() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private void startPostCheck() {
        final int id;
        synchronized (this) {
            // Bumping the counter invalidates any task still queued; interrupting the live worker
            // makes its sleep throw so it stops posting.
            id = ++check_id;
            if (thread_work != null && thread_work.isAlive()) {
                thread_work.interrupt();
            }
        }

        ThreadPoolUntil.getInstance().run(new Runnable() {
            @Override
            public void run() {
                synchronized (ManagerCheckView.this) {
                    // A task that starts after a newer check was requested exits without posting
                    // anything.
                    if (id != check_id) {
                        return;
                    }
                    thread_work = Thread.currentThread();
                }
                try {
                    // 网络监听成功
                    Thread.sleep(3000l);
                    final MessageCheckResult result = new MessageCheckResult();
                    result.setIndexCheck(1);
                    // Sticky posting lets a subscriber that registers later still receive the
                    // latest stage.
                    EventBus.getDefault().postSticky(result);

                    Thread.sleep(3000l);
                    result.setIndexCheck(2);
                    result.postMessageWaitRead();
                    // Stops here, before the account stage, if the worker was interrupted.
                    if (thread_work.isInterrupted()) {
                        return;
                    }

                    // 账户校验完毕
                    Thread.sleep(3000l);
                    synchronized (checkerAccountLock) {
                        if (messageAccount == null) {
                            // Releases the lock while waiting, so onGetMessage(MessageAccount) can
                            // enter and notify; it is skipped when an account already arrived.
                            checkerAccountLock.wait();
                        }
                        result.setIndexCheck(3);
                        EventBus.getDefault().postSticky(result);
                    }

                    Thread.sleep(3000l);
                    result.setIndexCheck(4);
                    result.setCheckFinish(true);
                    EventBus.getDefault().postSticky(result);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void removeEvent() {
        // Clears the last sticky check result so a later subscriber does not receive a stale
        // stage.
        removeEvent(new ArrayList<Class<?>>(
                Arrays.asList(MessageCheckResult.class)));
    }

    private <T> void removeEvent(ArrayList<Class<?>> clazs) {
        for (Class<?> clazz : clazs) {
            if (EventBus.getDefault().getStickyEvent(clazz) != null) {
                EventBus.getDefault().removeStickyEvent(clazz);
            }
        }
    }

    /**
     * Being sticky, a network event posted before registration is delivered on registration and
     * still starts a check.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageNetwork temp) {
        messageNetwork = temp;
        startPostCheck();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageLocation temp) {
        messageLocation = temp;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageAccount temp) {
        messageAccount = temp;
        synchronized (checkerAccountLock) {
            // Wakes the worker waiting before stage 3.
            checkerAccountLock.notify();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageListener temp) {
        messageListener = temp;
    }

}
