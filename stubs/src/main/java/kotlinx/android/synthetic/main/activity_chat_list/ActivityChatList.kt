// Stands in for the removed Kotlin Android Extensions output (kotlinx.android.synthetic) for the
// layout activity_chat_list: each view id of the layout is an extension property on Activity that
// looks the view up with findViewById (the id is resolved by its name in the app's resources).
package kotlinx.android.synthetic.main.activity_chat_list

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.alrolix.driver.zdd.chat.ChatBottomInputView
import cn.alrolix.driver.zdd.chat.PullToRefreshLayout
import cn.alrolix.driver.zdd.view.GroupInfoView
import cn.alrolix.driver.zdd.view.RecommendGroupView
import cn.alrolix.driver.zdd.view.SettlingTimeView

private fun <T : View> Activity.viewById(name: String): T =
    findViewById<T>(resources.getIdentifier(name, "id", packageName))!!

val Activity.recycler_view: RecyclerView
    get() = viewById("recycler_view")

val Activity.swipe_refresh: PullToRefreshLayout
    get() = viewById("swipe_refresh")

val Activity.v_chatBottom: ChatBottomInputView
    get() = viewById("v_chatBottom")

val Activity.v_group_info: GroupInfoView
    get() = viewById("v_group_info")

val Activity.v_setting_time: SettlingTimeView
    get() = viewById("v_setting_time")

val Activity.v_recommend_group: RecommendGroupView
    get() = viewById("v_recommend_group")
