package cn.alrolix.driver.app.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox metadata for PushMessageLocalId, matching MyObjectBox.buildEntityPushMessageLocalId
 * (entity id 4; properties id 1, msgId 2, expireTime 3) and used by PushMessageLocalIdCursor.
 */
public final class PushMessageLocalId_ implements EntityInfo<PushMessageLocalId> {

    public static final String __DB_NAME = "PushMessageLocalId";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "PushMessageLocalId";

    public static final Class<PushMessageLocalId> __ENTITY_CLASS = PushMessageLocalId.class;

    public static final CursorFactory<PushMessageLocalId> __CURSOR_FACTORY = new PushMessageLocalIdCursor.Factory();

    @Internal
    static final PushMessageLocalIdIdGetter __ID_GETTER = new PushMessageLocalIdIdGetter();

    public final static PushMessageLocalId_ __INSTANCE = new PushMessageLocalId_();

    public final static Property<PushMessageLocalId> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<PushMessageLocalId> msgId = new Property<>(__INSTANCE, 1, 2, String.class, "msgId");

    public final static Property<PushMessageLocalId> expireTime = new Property<>(__INSTANCE, 2, 3, String.class, "expireTime");

    public final static Property<PushMessageLocalId>[] __ALL_PROPERTIES = new Property[]{
            id,
            msgId,
            expireTime
    };
    public final static Property<PushMessageLocalId> __ID_PROPERTY = id;

    @Override
    public Class<PushMessageLocalId> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<PushMessageLocalId>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PushMessageLocalId> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PushMessageLocalId> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PushMessageLocalId> getCursorFactory() {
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

    @Internal
    static final class PushMessageLocalIdIdGetter implements IdGetter<PushMessageLocalId> {
        @Override
        public long getId(PushMessageLocalId object) {
            Long id = object.id;
            return id != null ? id : 0;
        }
    }

}
