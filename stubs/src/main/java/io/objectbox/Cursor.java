// Stand-in for ObjectBox (io.objectbox:objectbox-java 2.9.1): base of the generated *Cursor classes. The native
// collect* calls are replaced by id bookkeeping: a complete put keeps the given id or hands out the next free one.
package io.objectbox;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    /** Last id given out, per cursor handle (one handle per Box). */
    private static final Map<Long, AtomicLong> LAST_IDS = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    static long newHandle() {
        long h = HANDLES.incrementAndGet();
        LAST_IDS.put(h, new AtomicLong());
        return h;
    }

    private static long complete(long cursor, long key, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        AtomicLong last = LAST_IDS.get(cursor);
        if (key != 0) {
            last.accumulateAndGet(key, Math::max);
            return key;
        }
        return last.incrementAndGet();
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return complete(cursor, keyIfComplete, flags);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return complete(cursor, keyIfComplete, flags);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return complete(cursor, keyIfComplete, flags);
    }
}
