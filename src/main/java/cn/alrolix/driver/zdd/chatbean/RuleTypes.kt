package cn.alrolix.driver.zdd.chatbean

/**
 * 欢迎语里可点开的群规则，经 EventBus 交给聊天页，type 作为 groupRules 接口的 type 参数。
 */
enum class RuleTypes {
    GROUP_ATTENTION_ITEMS,//注意事项
    GROUP_RAIL_SCOPE;//围栏范围

    val type: String
        get() = name
}
