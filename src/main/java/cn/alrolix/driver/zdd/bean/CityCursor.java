/*
 * Writes City entities into the ObjectBox store, using property ids taken from City_. put sends
 * the four string fields in a first collect call, and the boolean together with the id in a
 * second, completing call. It then copies the id the store assigned back onto the entity and
 * returns it.
 */
package cn.alrolix.driver.zdd.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class CityCursor extends Cursor<City> {

    @Internal
    static final class Factory implements CursorFactory<City> {
        @Override
        public Cursor<City> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CityCursor(tx, cursor, boxStore);
        }
    }

    private static final City_.CityIdGetter ID_GETTER = City_.__ID_GETTER;


    /**
     * Cached property ids; they must match the ids declared in City_, or values land in the wrong
     * property.
     */
    private final static int __ID_isDepart = City_.isDepart.id;
    private final static int __ID_cityName = City_.cityName.id;
    private final static int __ID_cityCode = City_.cityCode.id;
    private final static int __ID_location = City_.location.id;
    private final static int __ID_driverNo = City_.driverNo.id;


    public CityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, City_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(City entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into its database table and in turn the object store.
     */
    @Override
    public final long put(City entity) {
        String cityName = entity.cityName;
        // A null string is passed with property id 0, so that slot is skipped and the property is
        // stored as absent rather than as an empty string.
        int __id3 = cityName != null ? __ID_cityName : 0;
        String cityCode = entity.cityCode;
        int __id4 = cityCode != null ? __ID_cityCode : 0;
        String location = entity.location;
        int __id5 = location != null ? __ID_location : 0;
        String driverNo = entity.driverNo;
        int __id6 = driverNo != null ? __ID_driverNo : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id3, cityName,
                __id4, cityCode,
                __id5, location,
                __id6, driverNo);

        // PUT_FLAG_FIRST opens the put and PUT_FLAG_COMPLETE finishes it, so the two calls must
        // stay in this order. isDepart is sent as 1 or 0, and an entity id of 0 asks the store for
        // a new id.
        long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE, __ID_isDepart, entity.isDepart ? 1L : 0L, 0, 0, 0, 0, 0, 0);

        // Written back so that putting the same object again updates the stored row instead of
        // inserting a new one.
        entity.id = __assignedId;

        return __assignedId;
    }
}
