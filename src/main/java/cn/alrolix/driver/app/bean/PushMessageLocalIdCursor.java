/*
 * Writes PushMessageLocalId objects inside an ObjectBox transaction. put reads the key and both
 * string fields, tags each string with its property id from the PushMessageLocalId_ metadata, and
 * passes them to the native collect call. The id that comes back is written onto the object.
 * Factory lets the store build one cursor per transaction.
 */
package cn.alrolix.driver.app.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR
 * Transaction-bound reader and writer for all PushMessageLocalId data.
 */
public final class PushMessageLocalIdCursor extends Cursor<PushMessageLocalId> {
    private final static PushMessageLocalId_.PushMessageLocalIdIdGetter ID_GETTER = PushMessageLocalId_.__ID_GETTER;

    /**
     * Property ids are resolved once from the generated metadata and reused on every put.
     */
    private final static int __ID_msgId = PushMessageLocalId_.msgId.id;
    private final static int __ID_expireTime = PushMessageLocalId_.expireTime.id;

    public PushMessageLocalIdCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PushMessageLocalId_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PushMessageLocalId id) {
        return ID_GETTER.getId(id);
    }

    @Override
    public final long put(PushMessageLocalId id) {
        long __assignedId;
        java.lang.Long pk = id.id;
        String _msgId = id.msgId;
        // A null string is sent with property id 0, so that slot stores nothing; for example,
        // msgId null gives __id1 = 0.
        int __id1 = _msgId != null ? __ID_msgId : 0;
        String _expireTime = id.expireTime;
        int __id2 = _expireTime != null ? __ID_expireTime : 0;
        // A null key is sent as 0 so the store picks the id; the remaining string and number slots
        // are filled with null or 0.
        __assignedId = collect313311(cursor, pk != null ? pk : 0, 3, __id1, _msgId, __id2, _expireTime, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // Storing the assigned id on the object makes a later put of the same object update this
        // record rather than add another.
        id.id = __assignedId;

        return __assignedId;
    }

    static final class Factory implements CursorFactory<PushMessageLocalId> {
        @Override
        public Cursor<PushMessageLocalId> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PushMessageLocalIdCursor(tx, cursor, boxStore);
        }
    }
}
