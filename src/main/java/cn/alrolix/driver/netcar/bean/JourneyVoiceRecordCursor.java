/*
 * Writes JourneyVoiceRecord objects into an ObjectBox store. put gathers each field, paired with
 * its property id from JourneyVoiceRecord_, into one native collect call, then stores the id the
 * store returns on the object. The nested Factory lets the store build a cursor for a given
 * transaction.
 */
package cn.alrolix.driver.netcar.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class JourneyVoiceRecordCursor extends Cursor<JourneyVoiceRecord> {
    private static final JourneyVoiceRecord_.JourneyVoiceRecordIdGetter ID_GETTER = JourneyVoiceRecord_.__ID_GETTER;


    private final static int __ID_orderno = JourneyVoiceRecord_.orderno.id;
    private final static int __ID_recordnum = JourneyVoiceRecord_.recordnum.id;
    private final static int __ID_filepath = JourneyVoiceRecord_.filepath.id;
    private final static int __ID_uploaded = JourneyVoiceRecord_.uploaded.id;
    private final static int __ID_inserttime = JourneyVoiceRecord_.inserttime.id;

    @Override
    public final long getId(JourneyVoiceRecord entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(JourneyVoiceRecord entity) {
        String orderno = entity.orderno;
        // A null string is passed with property id 0, so that property is skipped instead of
        // written; filepath follows the same rule below.
        int __id1 = orderno != null ? __ID_orderno : 0;
        String filepath = entity.filepath;
        int __id2 = filepath != null ? __ID_filepath : 0;
        // The boolean is passed as 1L or 0L. Writing the returned id into entity.id means a second
        // put of the same object updates its row instead of adding a new one.
        long __assignedId = collect313311(this.cursor, entity.id, 3, __id1, orderno, __id2, filepath, 0, null, 0, null, __ID_inserttime, entity.inserttime, __ID_recordnum, entity.recordnum, __ID_uploaded, entity.uploaded ? 1L : 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        entity.id = __assignedId;
        return __assignedId;
    }

    public JourneyVoiceRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, JourneyVoiceRecord_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<JourneyVoiceRecord> {
        @Override
        public Cursor<JourneyVoiceRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new JourneyVoiceRecordCursor(tx, cursor, boxStore);
        }
    }
}
