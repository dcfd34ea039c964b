/*
 * Holds one process-wide ObjectBox store and offers static helpers over three entity boxes. Group
 * rows hold each driver's unread count and latest message, City rows remember departure and
 * destination cities per driver, and PushMessageLocalId rows record received push message ids with
 * an expiry. init must run before any other method, because get returns the store field directly
 * and it is null until then. Group rows are keyed by driverNo plus groupId, and findUnique throws
 * if more than one row matches.
 */
package cn.alrolix.driver.app.dataoperate;

import android.content.Context;
import android.text.TextUtils;

import cn.alrolix.driver.MyObjectBox;
import cn.alrolix.driver.app.bean.PushMessageLocalId;
import cn.alrolix.driver.app.bean.PushMessageLocalId_;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.zdd.bean.City;
import cn.alrolix.driver.zdd.bean.City_;
import cn.alrolix.driver.zdd.bean.Group;
import cn.alrolix.driver.zdd.bean.Group_;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryFilter;

import java.util.List;

public class ObjectBox {
    /**
     * volatile lets the double-checked locking in init publish a fully built store to other
     * threads.
     */
    private volatile static BoxStore boxStore;

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        if (boxStore == null) {
            synchronized (ObjectBox.class) {
                if (boxStore == null) {
                    // The application context is used, so the store does not keep the passed
                    // Activity or other short-lived context.
                    boxStore = MyObjectBox.builder()
                            .androidContext(context.getApplicationContext()).build();
                }
            }
        }
    }


    public static BoxStore get() {
        return boxStore;
    }

    /**
     * An unread message adds one to count and a read one leaves it as it is: an existing count of
     * 2 becomes 3, and a new row starts at 1 or 0. message, time and fromLocal are set in both
     * branches. synchronized keeps the lookup and put from interleaving with the other
     * synchronized helpers.
     */
    public static synchronized void insertOrUpdate(String groupId, String driverNo, String message, boolean isRead) {
        Box<Group> groupBox = get().boxFor(Group.class);
        Group group = groupBox.query()
                .equal(Group_.driverNo, driverNo)
                .equal(Group_.groupId, groupId)
                .build().findUnique();

        if (group != null) {
            group.message = message;
            if (!isRead) {
                group.count++;
            }
            group.time = System.currentTimeMillis();
            group.fromLocal = true;
            groupBox.put(group);
        } else {
            group = new Group();
            group.fromLocal = true;
            group.time = System.currentTimeMillis();
            if (!isRead) {
                group.count++;
            }
            group.message = message;
            group.driverNo = driverNo;
            group.groupId = groupId;
            groupBox.put(group);
        }
    }

    /**
     * Keyed by the cached user's drivernum rather than by a parameter. count rises by one only
     * when isRead is false and count is true.
     */
    public static synchronized void insertOrUpdate(Group group, boolean isRead, boolean count) {
        Box<Group> groupBox = get().boxFor(Group.class);
        Group group1 = groupBox.query()
                .equal(Group_.driverNo, AppCacheData.getInstance().getUser().drivernum)
                .equal(Group_.groupId, group.groupId)
                .build().findUnique();

        if (group1 != null) {
            if (!isRead) {
                if (count) {
                    group1.count++;
                }
            }
            // name and headImage are copied even when empty, while message is kept unless the
            // incoming one has text.
            group1.name = group.name;
            group1.headImage = group.headImage;
            if (!TextUtils.isEmpty(group.message)) {
                group1.message = group.message;
            }
            group1.groupId = group.groupId;
            group1.time = System.currentTimeMillis();

            groupBox.put(group1);
        } else {
            if (!isRead) {
                if (count) {
                    group.count++;
                }
            }
            group.time = System.currentTimeMillis();
            // A new row is stored as the passed object, with whatever driverNo the caller set on
            // it.
            groupBox.put(group);
        }
    }

    public static List<Group> getList(String driverNo) {
        return get().boxFor(Group.class)
                .query()
                .equal(Group_.driverNo, driverNo)
                .orderDesc(Group_.time).build().find();
    }

    public static synchronized int unReadCount(String driverNo, String groupId) {
        Group group = get().boxFor(Group.class)
                .query()
                .equal(Group_.groupId, groupId)
                .equal(Group_.driverNo, driverNo)
                .build().findUnique();
        // A group with no row counts as zero unread.
        return group != null ? group.count : 0;
    }

    public static synchronized int unReadSumCount(String driverNo) {
        if (!TextUtils.isEmpty(driverNo)) {
            // The filter returns false for every row, so find yields an empty list and only the
            // sum is kept: rows with counts 2, 0 and 5 give 7. An empty or null driverNo returns 0
            // without a query.
            final int[] count = {0};
            // 过滤器只用于累加未读数，不保留任何结果
            get().boxFor(Group.class).query()
                    .equal(Group_.driverNo, driverNo)
                    .filter(new QueryFilter<Group>() {
                        @Override
                        public boolean keep(Group group) {
                            count[0] += group.count;
                            return false;
                        }

                    })
                    .build()
                    .find();
            return count[0];
        }
        return 0;
    }

    public static synchronized Group getLeastMsg(String driverNo) {
        // Loads every group of the driver sorted newest first and returns the first one, or null
        // when there is none.
        List<Group> groups = get().boxFor(Group.class)
                .query()
                .equal(Group_.driverNo, driverNo)
                .orderDesc(Group_.time)
                .build().find();
        if (groups != null && groups.size() > 0) {
            return groups.get(0);
        }
        return null;
    }

    public static synchronized void confirmRead(String groupId, String driverNo) {
        Box<Group> groupBox = get().boxFor(Group.class);
        // Null or empty ids are replaced by an empty string so the query gets a non-null value.
        // With no match, nothing changes.
        Group group = groupBox.query()
                .equal(Group_.groupId, TextUtils.isEmpty(groupId) ? "" : groupId)
                .equal(Group_.driverNo, TextUtils.isEmpty(driverNo) ? "" : driverNo)
                .build().findUnique();
        if (group != null) {
            group.count = 0;
            groupBox.put(group);
        }
    }

    /**
     * 城市尚未保存时保存始发城市或者目的城市
     *
     * @param driverNo
     * @param city
     */
    public static void insertOrUpdateCity(String driverNo, City city) {
        Box<City> cityBox = get().boxFor(City.class);
        City city1 = cityBox.query().equal(City_.cityCode, city.cityCode)
                .equal(City_.driverNo, driverNo)
                .equal(City_.isDepart, city.isDepart)
                .build().findUnique();

        // A city is matched by code, driver and departure flag. An existing match is left as it
        // is, so only new cities are stored.
        if (city1 == null) {
            cityBox.put(city);
        }

    }

    public static List<City> queryCity(String driverNo, boolean isDepart) {
        Box<City> cityBox = get().boxFor(City.class);
        // At most five cities are returned, starting from offset 0, and the query sets no order.
        List<City> lss = cityBox.query()
                .equal(City_.driverNo, driverNo)
                .equal(City_.isDepart, isDepart)
                .build().find(0, 5);
        return lss;
    }

    /**
     * 删除群聊
     *
     * @param groupId
     */
    public static void remove(String groupId) {
        Box<Group> groupBox = ObjectBox.get().boxFor(Group.class);
        // Deletes every group row with this groupId for the cached user's drivernum.
        groupBox.query()
                .equal(Group_.groupId, groupId)
                .equal(Group_.driverNo, AppCacheData.getInstance().getUser().drivernum)
                .build().remove();
    }

    public static void mqttMessageDeleteBeForeTime(String expireTime) {
        Box<PushMessageLocalId> messageBox = ObjectBox.get().boxFor(PushMessageLocalId.class);
        // The comparison is on the expireTime strings, so rows are removed when their text sorts
        // before the argument. This follows time order only if both values use the same
        // fixed-width format.
        messageBox.query()
                .less(PushMessageLocalId_.expireTime, expireTime)
                .build().remove();
    }

    public static PushMessageLocalId mqttMessageFindFromMsgId(String msgId) {
        Box<PushMessageLocalId> messageBox = ObjectBox.get().boxFor(PushMessageLocalId.class);
        // Returns the first row with this msgId, or null when none is stored.
        return messageBox.query()
                .equal(PushMessageLocalId_.msgId, msgId)
                .build().findFirst();
    }

    public static void mqttMessageInsertOne(PushMessageLocalId messageId) {
        Box<PushMessageLocalId> messageBox = ObjectBox.get().boxFor(PushMessageLocalId.class);
        // put adds the row without checking for an existing msgId; mqttMessageFindFromMsgId can be
        // used to check first.
        messageBox.put(messageId);
    }

}
