/*
 * Mutable holder for WeChat sharing data: mini program id, page, type, title, web page link and
 * share-ticket flag, plus group and user ids.
 */
package cn.alrolix.driver.zdd.chatbean

/**
 * Every field starts null, so callers assign values after construction.
 */
class ShareWeChatWithMapBean {
    /**
     * 微信小程序原始id
     */
    var userName: String? = null

    /**
     * 点击后进入的小程序内页面
     * */
    var path: String? = null

    /**
     * 小程序版本类型
     * */
    var miniprogramType: String? = null

    /**
     * 标题
     */
    var newTitle: String? = null

    /**
     * Web页面链接
     * */
    var webpageUrl: String? = null

    /**
     * 是否带 shareTicket 分享
     * */
    var withShareTicket: Boolean? = null

    /**
     * 群id
     */
    var groupid: String? = null

    /**
     * 用户id
     */
    var userid: String? = null
}
