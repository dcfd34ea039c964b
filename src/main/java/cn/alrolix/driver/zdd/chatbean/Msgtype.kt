package cn.alrolix.driver.zdd.chatbean

/**
 * Anything relying on ordinal values will shift if constants are reordered or inserted.
 */
enum class Msgtype{
    TOP_MSG,//不在群聊里面、禁言的置顶消息
    NOTICE,//通知公告
    VOTING,//投票
    WELCOME,//欢迎
    RULE,//规则
    MSG_TIME,//系统消息接受时间
    GROUP_NAME,//标题
    VOTING_RECORD,
    MONITOR,//监控语句
    TEXT,//普通文本消息
    GIF,//动画

    TOP_BUTTON_MSG,//在群聊里面、不禁言的置顶消息

    BOTTOMBTN_MSG,

    GOHOME_MSG,//回家--不显示气泡，文字展示在中间

}
