/*
 * Defines module-internal string constants in three groups: general labels, labels prefixed 预约团-,
 * and labels prefixed 实时团-; JvmName fixes the class name that Java callers use.
 */
@file:JvmName("ChatSendMessageKt")

package cn.alrolix.driver.zdd.chatbean

internal const val GO_HOME = "返回首页"
internal const val MY_GROUP = "我的团"
internal const val AUDIT = "审核"
internal const val DISSOLVE_GROUP = "解散团"
internal const val ADJUST_DEPART_TIME = "调整出发时间"

// 预约团
internal const val APPOINTMENT_GROUP_QRCODE = "预约团-团二维码"
internal const val APPOINTMENT_MY_JOURNEY = "预约团-行程"
internal const val APPOINTMENT_HAND_DRAW_RAIL = "预约团-手绘围栏"
internal const val APPOINTMENT_PRICE_RULE = "预约团-计价规则"

// 实时团
internal const val REAL_TIME_MY_JOURNEY = "实时团-我的行程"
/**
 * Ends with the same suffix as APPOINTMENT_PRICE_RULE; only the prefix makes the two values
 * different.
 */
internal const val REAL_TIME_PRICE_RULE = "实时团-计价规则"
