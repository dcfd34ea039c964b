/*
 * Describes the JourneyVoiceRecord entity to ObjectBox: its class, names, entity id, one Property
 * per stored field, the id getter and the cursor factory. The store reads these through the
 * EntityInfo methods, while JourneyVoiceRecordCursor reads the property ids and __ID_GETTER from
 * the static fields directly.
 */
package cn.alrolix.driver.netcar.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class JourneyVoiceRecord_ implements EntityInfo<JourneyVoiceRecord> {
    public static final Class<JourneyVoiceRecord> __ENTITY_CLASS = JourneyVoiceRecord.class;

    public static final String __DB_NAME = "JourneyVoiceRecord";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "JourneyVoiceRecord";

    public static final CursorFactory<JourneyVoiceRecord> __CURSOR_FACTORY = new JourneyVoiceRecordCursor.Factory();

    @SuppressWarnings("unused")
    static final JourneyVoiceRecordIdGetter __ID_GETTER = new JourneyVoiceRecordIdGetter();

    /**
     * Static fields initialize in textual order, so __INSTANCE has to be created before the
     * Property fields that pass it in; if it were moved below them, those properties would receive
     * null.
     */
    public final static JourneyVoiceRecord_ __INSTANCE = new JourneyVoiceRecord_();

    /**
     * In each Property the first number is its position in __ALL_PROPERTIES (0 to 5 here) and the
     * second is its property id. The ids need not be consecutive: uploaded uses 7 after filepath's
     * 4. The extra true marks id as the id property.
     */
    public final static Property<JourneyVoiceRecord> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<JourneyVoiceRecord> orderno =
            new Property<>(__INSTANCE, 1, 2, String.class, "orderno");

    public final static Property<JourneyVoiceRecord> recordnum =
            new Property<>(__INSTANCE, 2, 3, int.class, "recordnum");

    public final static Property<JourneyVoiceRecord> filepath =
            new Property<>(__INSTANCE, 3, 4, String.class, "filepath");

    public final static Property<JourneyVoiceRecord> uploaded =
        new Property<>(__INSTANCE, 4, 7, boolean.class, "uploaded");

    public final static Property<JourneyVoiceRecord> inserttime =
            new Property<>(__INSTANCE, 5, 8, long.class, "inserttime");

    @SuppressWarnings("unchecked")
    public final static Property<JourneyVoiceRecord>[] __ALL_PROPERTIES = new Property[]{
        id,
        orderno,
        recordnum,
        filepath,
        uploaded,
            inserttime
    };

    public final static Property<JourneyVoiceRecord> __ID_PROPERTY = id;

    @Override
    public Class<JourneyVoiceRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<JourneyVoiceRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<JourneyVoiceRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<JourneyVoiceRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<JourneyVoiceRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the public field directly, so it reports 0 for an object that has not been put yet.
     */
    static final class JourneyVoiceRecordIdGetter implements IdGetter<JourneyVoiceRecord> {
        @Override
        public long getId(JourneyVoiceRecord object) {
            return object.id;
        }
    }
}
