package cn.alrolix.driver;

import cn.alrolix.driver.app.bean.PushMessageLocalId_;
import cn.alrolix.driver.netcar.bean.JourneyVoiceRecord_;
import cn.alrolix.driver.zdd.bean.City_;
import cn.alrolix.driver.zdd.bean.Group_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Registers four ObjectBox entities. The entity list here and the model in getModel() must
 * describe the same entities, or opening the store fails.
 */
public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(PushMessageLocalId_.__INSTANCE);
        builder.entity(Group_.__INSTANCE);
        builder.entity(JourneyVoiceRecord_.__INSTANCE);
        builder.entity(City_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id must be the highest entity id used (PushMessageLocalId is 4), so that
        // a new entity gets 5 and ids are never reused.
        modelBuilder.lastEntityId(4, 6989448117512040722L);
        // No indexes or relations exist in this model, so both "last" ids stay at zero.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityPushMessageLocalId(modelBuilder);
        buildEntityGroup(modelBuilder);
        buildEntityJourneyVoiceRecord(modelBuilder);
        buildEntityCity(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityPushMessageLocalId(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PushMessageLocalId");
        // lastPropertyId matches the highest property id below (3). A new property must take 4 and
        // raise this value too.
        entityBuilder.id(4, 6989448117512040722L).lastPropertyId(3, 8100651671142548418L);
        entityBuilder.flags(1);
        // Property ids and uid values identify stored columns. Renaming a property keeps its id,
        // and changing an id is read as a different column.
        entityBuilder.property("id", 6).id(1, 143562162291762961L).flags(3);
        entityBuilder.property("msgId", 9).id(2, 1327815871247881436L);
        entityBuilder.property("expireTime", 9).id(3, 8100651671142548418L);
        entityBuilder.entityDone();
    }

    private static void buildEntityGroup(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Group");
        // Property ids here run to 17 with gaps. The gaps are retired ids that must not be given
        // to new properties; new ones start at 18.
        entityBuilder.id(1, 7872746236370723282L).lastPropertyId(17, 2314076918716708589L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8796513193081169890L).flags(1);
        entityBuilder.property("groupId", 9).id(6, 3136817963743883744L);
        entityBuilder.property("name", 9).id(10, 4935781314823250466L);
        entityBuilder.property("headImage", 9).id(3, 4994077708383484588L);
        entityBuilder.property("message", 9).id(4, 6906925463756075189L);
        // Properties with flag 4 are primitive-typed; the string properties (type 9) carry no
        // flag.
        entityBuilder.property("time", 6).id(5, 598158756482321343L).flags(4);
        entityBuilder.property("msgtime", 9).id(15, 1572759542145355437L);
        entityBuilder.property("count", 5).id(7, 5570826582229683226L).flags(4);
        entityBuilder.property("disband", 5).id(12, 5273677635668106395L).flags(4);
        entityBuilder.property("fromLocal", 1).id(14, 5792304812762551501L).flags(4);
        entityBuilder.property("msgtype", 9).id(17, 2314076918716708589L);
        entityBuilder.property("delete", 1).id(11, 48586618156708016L).flags(4);
        entityBuilder.property("driverNo", 9).id(9, 5423206770779894225L);
        entityBuilder.entityDone();
    }

    private static void buildEntityJourneyVoiceRecord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("JourneyVoiceRecord");
        // Ids 5 and 6 are absent here, so a new property takes 9, not 5.
        entityBuilder.id(3, 1986167878624420445L).lastPropertyId(8, 3996288390351126380L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5147215557273199173L).flags(1);
        entityBuilder.property("orderno", 9).id(2, 155041923394153522L);
        entityBuilder.property("recordnum", 5).id(3, 4027407581009942766L).flags(4);
        entityBuilder.property("filepath", 9).id(4, 8509860866306024155L);
        entityBuilder.property("uploaded", 1).id(7, 127751630274877259L).flags(4);
        entityBuilder.property("inserttime", 6).id(8, 3996288390351126380L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityCity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("City");
        entityBuilder.id(2, 677965042603624095L).lastPropertyId(6, 5325084960851402495L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 9221081691561007783L).flags(1);
        entityBuilder.property("isDepart", 1).id(2, 4896834949375356690L).flags(4);
        entityBuilder.property("cityName", 9).id(3, 8736414741631498597L);
        entityBuilder.property("cityCode", 9).id(4, 5437343889737527599L);
        entityBuilder.property("location", 9).id(5, 122170677771527466L);
        entityBuilder.property("driverNo", 9).id(6, 5325084960851402495L);
        entityBuilder.entityDone();
    }
}
