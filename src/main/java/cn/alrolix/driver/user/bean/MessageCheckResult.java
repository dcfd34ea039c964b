/*
 * Shares check progress between threads and lets a poster block until some thread answers. The
 * index and the finished flag sit behind a read-write lock, and postMessageWaitRead posts this
 * object as a sticky EventBus event and then waits until removeReadLock is called on the same
 * instance.
 */
package cn.alrolix.driver.user.bean;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

public class MessageCheckResult {

    public int getIndexCheck() {
        r.lock();
        try {
            return indexCheck;
        } finally {
            r.unlock();
        }
    }

    public void setIndexCheck(int indexCheck) {
        w.lock();
        try {
            this.indexCheck = indexCheck;
        } finally {
            w.unlock();
        }
    }

    public boolean getCheckFinish() {
        r.lock();
        try {
            return checkFinish;
        } finally {
            r.unlock();
        }
    }
    public void setCheckFinish(boolean checkFinish) {
        w.lock();
        try {
            this.checkFinish = checkFinish;
        } finally {
            w.unlock();
        }
    }
   private boolean checkFinish;

    /**
     * The value -1 is the starting index, seen before any call to setIndexCheck.
     */
    private int indexCheck=-1;

    /**
     * This lock guards only checkFinish and indexCheck. The condition wait below uses the separate
     * lock, so a blocked poster never holds up these getters and setters.
     */
    private ReentrantReadWriteLock rwl = new ReentrantReadWriteLock();
    Lock r = rwl.readLock();
    Lock w = rwl.writeLock();

    private final Lock lock = new ReentrantLock();
    private final Condition condWrite = lock.newCondition();
    private final Condition condRead = lock.newCondition();
    /**
     * The lock is taken here and then again in addReadLock. Because await releases every hold this
     * thread has on the reentrant lock, removeReadLock can still acquire it while the poster
     * waits. An interrupt ends the wait with InterruptedException.
     */
    public void postMessageWaitRead() throws InterruptedException {
        lock.lock();
        try {
            EventBus.getDefault().postSticky(this);
            addReadLock();// 阻塞等待接收方调用 removeReadLock
        } finally {
            lock.unlock();
        }
    }

    private void addReadLock() throws InterruptedException {
        lock.lock();
        try {
            condWrite.await();// 阻塞等待线程
        } finally {
            lock.unlock();
        }
    }

    /**
     * Wakes one thread that is waiting in addReadLock on this same instance.
     */
    public void removeReadLock() {
        lock.lock();
        try {
            condWrite.signal();
        } finally {
            lock.unlock();
        }
    }

}
