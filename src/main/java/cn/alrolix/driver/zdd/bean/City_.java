/*
 * Describes the City entity to ObjectBox: its names, entity id, property list, id property, and
 * the cursor factory and id getter the store uses to create CityCursor instances and read ids.
 * Each Property carries an ordinal, a property id and the Java field name. CityCursor reads its
 * property ids from the Property fields here.
 */
package cn.alrolix.driver.zdd.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class City_ implements EntityInfo<City> {

    public static final String __DB_NAME = "City";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "City";

    public static final Class<City> __ENTITY_CLASS = City.class;

    public static final CursorFactory<City> __CURSOR_FACTORY = new CityCursor.Factory();

    @Internal
    static final CityIdGetter __ID_GETTER = new CityIdGetter();

    /**
     * Must be created before the Property fields, since each one passes it in and static
     * initializers run in textual order.
     */
    public final static City_ __INSTANCE = new City_();


    /**
     * Ordinal 0, property id 1, type long, field name "id"; true marks it as the id property, and
     * the last argument is its database name.
     */
    public final static Property<City> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");


    /**
     * The remaining ordinals 1–5 map to property ids 2–6 in field order; for example, cityName has
     * ordinal 2 and id 3.
     */
    public final static Property<City> isDepart = new Property<>(__INSTANCE, 1, 2, boolean.class, "isDepart");

    public final static Property<City> cityName = new Property<>(__INSTANCE, 2, 3, String.class, "cityName");

    public final static Property<City> cityCode = new Property<>(__INSTANCE, 3, 4, String.class, "cityCode");

    public final static Property<City> location = new Property<>(__INSTANCE, 4, 5, String.class, "location");

    public final static Property<City> driverNo = new Property<>(__INSTANCE, 5, 6, String.class, "driverNo");

    /**
     * Listed in ordinal order, matching the first argument of each Property.
     */
    public final static Property<City>[] __ALL_PROPERTIES = new Property[]{
            id,
            isDepart,
            cityName,
            cityCode,
            location,
            driverNo
    };
    public final static Property<City> __ID_PROPERTY = id;

    @Override
    public Class<City> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<City>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<City> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<City> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<City> getCursorFactory() {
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
    static final class CityIdGetter implements IdGetter<City> {
        @Override
        public long getId(City object) {
            // Reads the id field directly; it is 0 for a City that has never been put.
            return object.id;
        }
    }

}
