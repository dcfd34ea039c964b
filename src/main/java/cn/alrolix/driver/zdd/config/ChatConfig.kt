/*
 * Collects relative request paths and page paths as compile-time string constants with no host.
 * Most public constants are built by templates from a private prefix, so editing one prefix moves
 * every path under it; since const values are inlined, callers see a change only after they are
 * recompiled.
 */
package cn.alrolix.driver.zdd.config

object ChatConfig {

    //---------------dispatch项目(订单)----------------------
    private const val DISPATCH_TRIP = "/awakening/dispatch"//订单
    /**
     * A full literal not built from DISPATCH_TRIP, so changing that prefix leaves this path as it
     * is.
     */
    const val GIF_SEND_GROUP = "/awakening/service/public/www/images/hairfollicle.gif"
    //---------------rtc项目(聊天)----------------------
    private const val RTC_TRIP ="/awakening/rtc"

    private const val MAKE_TRIP = "/awakening/dispatch"//订单

    //---------网约车H5地址----------
    private const val TRIP = "/wyc"//微信站
    private const val JZ_PUBLIC = "/public"//微信静态

    //-------------订单接口----------------
    const val CHECK_UPDATE_TIME = "$DISPATCH_TRIP/driver/v1.0/index/checkupdatetime"//检测群解散时间
    const val DISMISS_GROUP = "$DISPATCH_TRIP/driver/v1.0/index/dismissgroup"//解散群
    const val IS_AFFIRM = "$DISPATCH_TRIP/driver/v1.0/index/isaffirm"//是否群内发车询问
    const val HANDLE_QUIT_TIME_GROUP = "$DISPATCH_TRIP/driver/v1.0/index/handlequittimegroup"//退群
    const val SETOUT_GROUP = "$DISPATCH_TRIP/driver/v1.0/index/setoutgroup"//群内发车
    const val UPDATE_TIME = "$DISPATCH_TRIP/driver/v1.0/index/updatetime"//更新群解散时间
    const val GROUP_RULES = "$DISPATCH_TRIP/driver/v1.0/index/groupRules"//群规
    const val GROUP_CENTER = "$DISPATCH_TRIP/driver/v1.0/index/groupcenter"//群中心
    const val EDIT_NAME_NOTICE_IMG = "$DISPATCH_TRIP/driver/v1.0/index/editnamenoticeimg"//修改群名称，公告，图片接口
    const val EMOJI_LIST = "$DISPATCH_TRIP/driver/v1.0/index/emojilist"//获取表情文字信息
    const val SELECT_STICK = "$DISPATCH_TRIP/driver/v1.0/index/selectstick"//群内直接发车司机端的
    /**
     * Uses v1.1 while its neighbours use v1.0, so a version change must be made per constant.
     */
    const val QUERY_PASSENGER_EXIT_LIST = "$DISPATCH_TRIP/driver/v1.1/index/querypassengerexitlist"//查询提前下车乘客列表

    //-----------rtc聊天接口--------------
    const val RECORD = "$RTC_TRIP/rtc/v2.0/groupmsg/record"//获取群聊历史记录接口

    //-----------网约车h5--------------
    const val JZ_REAL_TIME_GROUP_CENTER = "$JZ_PUBLIC/www/netcar/jzapp/jz-realtimegroupcenter.html"//群中心
    const val JZ_GROUP_CENTER = "$JZ_PUBLIC/www/netcar/jzapp/jz-groupcenter.html"//群中心
    const val JZ_GROUP_INFO = "$JZ_PUBLIC/www/netcar/jzapp/jz-groupinfo.html"//群信息
    const val JZ_GROUP_RULES = "$JZ_PUBLIC/www/netcar/jzapp/jz-grouprules.html"//群规
    const val JZ_GROUP_PICTURE = "$JZ_PUBLIC/www/netcar/jzapp/jz-grouppicture.html"//群图片
    const val JZ_GROUP_NOTICE = "$JZ_PUBLIC/www/netcar/jzapp/jz-groupnotice.html"//群公告
    const val JZ_GROUP_MEMBER_LIST = "$JZ_PUBLIC/www/netcar/jzapp/jz-groupmemberlist.html"//群人员列表
    const val JZ_SHARE_TRIP = "$JZ_PUBLIC/www/netcar/jzapp/jz-sharetrip.html"//拼成功群行程分享
    /**
     * Lives under jzdriver rather than jzapp like the pages above.
     */
    const val JZ_APP_SHARE = "$JZ_PUBLIC/www/netcar/jzdriver/jzappshare.html"//司机端 App 下载
    /**
     * Built from TRIP, not JZ_PUBLIC, giving "/wyc/app/zdd/drivers/queryinnerorderno".
     */
    const val QUERY_INNER_ORDER_NO = "$TRIP/app/zdd/drivers/queryinnerorderno"//获取群内发车聚合订单信息接口（重发订单时）

}
