/*
 * Keeps four static registries of Android Handlers, keyed by a caller-chosen string, for online
 * time, new or grabbable orders, unfinished orders and customer type. Each setter stores the
 * latest value in a static field and then posts it as a String in Message.obj to every handler in
 * the matching map, so the callbacks run on each handler's own looper thread. Order broadcasts and
 * unfinished-order broadcasts share the one orderStaute field. removeall drops a key from all four
 * maps, while removeallorder drops it only from the order map.
 */
package cn.alrolix.driver.netcar.listener;

import android.os.Handler;
import android.os.Message;

import cn.alrolix.driver.app.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 心跳 广播
 */
public class BindDataListener {

    /**
     * Keyed by caller name: registering the same key again replaces its handler, so each key gets
     * at most one copy of every broadcast.
     */
    static private Map<String,Handler> mapBroadListener = new HashMap<>();//监听心跳的时间是否
    /**
     * Last online time from the heartbeat; it starts as "0" and is only sent out when
     * setOnlineTime runs, never when a handler registers.
     */
    static private String onlineTime = "0";


    /**
     * One lock object shared by the send methods, setOrderno and removeall, so a broadcast loop
     * and removeall never walk the same map at the same time.
     */
    private static String thislock ="BindDataListener";

    static public void setBroadListener(String key, Handler handler) {


        mapBroadListener.put(key,handler);
    }

    static public void setOnlineTime(String onlineTime) {
        BindDataListener.onlineTime = onlineTime;
        // Every call posts to all registered heartbeat handlers, even when the time has not
        // changed.
        sendBroad();
    }

    static private void sendBroad() {

        synchronized (thislock){
            if(mapBroadListener !=null) {
                Set mi = mapBroadListener.entrySet();
                Iterator it = mi.iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Handler> entry = (Map.Entry<String, Handler>) it.next();
                    Handler mhandler = entry.getValue();
                    // obtainMessage returns a pooled Message whose target is this handler, so
                    // sendMessage only queues it on that handler's looper and returns without
                    // running the callback.
                    Message message = mhandler.obtainMessage();
                    message.obj = onlineTime;
                    mhandler.sendMessage(message);
                }
            }
        }
    }


    /** 订单 抢會單**/

    static private Map<String,Handler> maporderLisener = new HashMap<>();
    /**
     * orderno, orderStaute and voiceMsg together hold the last order event, which sendOrderBroad
     * sends as one comma-joined string.
     */
    static private String orderno ="";
    static private String orderStaute ="";
    static private String voiceMsg ="";
    static public void setOrderListener(String key, Handler handler) {
        maporderLisener.put(key,handler);
    }


    /**
     * @param orderno 订单号
     * @param orderStaute
     */
    static public void setOrderno(String orderno,String orderStaute,String voice) {
        synchronized (thislock){
            BindDataListener.orderno = orderno;
            BindDataListener.orderStaute = orderStaute;
            // A null voice becomes "", so the message ends in an empty field instead of the text
            // null; e.g. setOrderno("A1","0",null) sends "A1,0,".
            BindDataListener.voiceMsg = voice == null?"":voice;
            // Called while already holding thislock; the nested synchronized block in
            // sendOrderBroad is reentrant for the same thread, so it does not block.
            sendOrderBroad();
        }
    }

    static public void sendOrderBroad() {
        synchronized (thislock) {
            if (StringUtil.isEmpty(orderStaute)) return;
            // Status "102" is the only one sent without an order number, e.g. ("", "102") gives
            // ",102,"; any other status needs a non-empty orderno.
            if (!orderStaute.equals("102") && StringUtil.isEmpty(orderno)) return;
            if (maporderLisener != null) {
                Set mi = maporderLisener.entrySet();
                Iterator it = mi.iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Handler> entry = (Map.Entry<String, Handler>) it.next();
                    Handler mhandler = entry.getValue();
                    // A null handler ends the whole loop, so entries reached after it receive
                    // nothing this round.
                    if (mhandler == null) return;
                    Message message = mhandler.obtainMessage();
                    message.obj = orderno + "," + orderStaute+","+voiceMsg;
                    mhandler.sendMessage(message);
                }
            }
        }
    }


    /** 订单 未完成订单**/

    private static String unfinshorderno ="";
    private static Map<String,Handler> mapunfinshorderLisener= new HashMap<>();
    static public void setUnfinshordernoListener(String key, Handler handler){
        mapunfinshorderLisener.put(key,handler);
    }
    static public void setUnfinshOrderno(String orderno,String orderStaute) {
        BindDataListener.unfinshorderno = orderno;
        // Writes the same orderStaute that order broadcasts use, so a later sendOrderBroad carries
        // this status.
        BindDataListener.orderStaute = orderStaute;
        sendUnfinshOrderBroad();
    }

    static private void sendUnfinshOrderBroad(){
        synchronized (thislock) {
            // Both fields must be non-empty; the text is "orderno,status", e.g. ("B2","3") gives
            // "B2,3".
            if (StringUtil.isEmpty(unfinshorderno) || StringUtil.isEmpty(orderStaute)) return;
            if (mapunfinshorderLisener != null) {
                Set mi = mapunfinshorderLisener.entrySet();
                Iterator it = mi.iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Handler> entry = (Map.Entry<String, Handler>) it.next();
                    Handler mhandler = entry.getValue();
                    Message message = mhandler.obtainMessage();
                    message.obj = unfinshorderno + "," + orderStaute;
                    mhandler.sendMessage(message);
                }
            }
        }
    }




    /** 客户类型**/

    static private String typeMsg ="";
    private static Map<String,Handler> maptypeLisener= new HashMap<>();


    static public void settypeListener(String key, Handler handler){
        maptypeLisener.put(key,handler);
        // A new type handler is sent the current typeMsg at once ("" until setType has run), so a
        // late registrant still sees the latest value.
        if(handler !=null){
            Message message = handler.obtainMessage();
            message.obj = typeMsg;
            handler.sendMessage(message);
        }
    }
    static public void setType(String typeMsg) {
        BindDataListener.typeMsg = typeMsg;
        sendtype();
    }

    static private void sendtype() {

        synchronized (thislock) {
            if (maptypeLisener != null) {
                Set mi = maptypeLisener.entrySet();
                Iterator it = mi.iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Handler> entry = (Map.Entry<String, Handler>) it.next();
                    Handler mhandler = entry.getValue();
                    Message message = mhandler.obtainMessage();
                    message.obj = typeMsg;
                    mhandler.sendMessage(message);
                }
            }
        }
    }







    /** 关闭  **/

    public static void removeallorder(String appname) {

        // Removal goes through the iterator, which is how entries can be dropped during iteration
        // without a ConcurrentModificationException.
        Iterator<Map.Entry<String, Handler>> iterator = maporderLisener.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Handler> entry = iterator.next();
            if(entry.getKey().equals(appname)){
                iterator.remove();
            }

        }
    }

    public static void removeall(String appname){
        // Holding the lock means no broadcast can be iterating a map while entries are removed;
        // keys other than appname stay registered.
        synchronized (thislock) {
            Iterator<Map.Entry<String, Handler>> iterator = mapBroadListener.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Handler> entry = iterator.next();
                if (entry.getKey().equals(appname)) {
                    iterator.remove();
                }
            }

            iterator = maporderLisener.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Handler> entry = iterator.next();
                if (entry.getKey().equals(appname)) {
                    iterator.remove();
                }

            }


            iterator = mapunfinshorderLisener.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Handler> entry = iterator.next();
                if (entry.getKey().equals(appname)) {
                    iterator.remove();
                }

            }

            iterator = maptypeLisener.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Handler> entry = iterator.next();
                if (entry.getKey().equals(appname)) {
                    iterator.remove();
                }

            }

        }
    }


    public interface BroadListener{
        void onchange(String msg);
    }


}
