/*
 * Runs a group chat screen: it reads the launch extras into a ChatListViewModel, wires up the
 * message list, the pull-to-refresh layout, the group header and the bottom input bar, and then
 * starts the first loads. The model's observable fields drive the UI, including the message list,
 * the header and title, the quick words, navigation, the top cards, the exit-request dialog and
 * the WeChat share. For a share, the model's share info leads to a Glide bitmap load, then
 * model.shareToWx, then mReq, and finally api.sendReq. EventBus subscribers pass incoming group
 * messages and commands back into the model. onCreateFinish sets the layout first, because
 * initData touches its views.
 */
package cn.alrolix.driver.zdd.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.alrolix.driver.app.ui.BaseTranslucentActivity
import cn.alrolix.driver.app.ui.WebBrowseActivity
import cn.alrolix.driver.intercity.ui.InterCityOrderDetail2Activity
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity
import cn.alrolix.driver.view.dialog.ProgressDialog
import cn.alrolix.driver.view.dialog.TipDialog
import cn.alrolix.driver.zdd.adapter.ChatListAdapter
import cn.alrolix.driver.zdd.adapter.ExitGroupAdapter
import cn.alrolix.driver.zdd.bean.Ack
import cn.alrolix.driver.zdd.bean.ExtStompMessage
import cn.alrolix.driver.zdd.chat.PullToRefreshLayout
import cn.alrolix.driver.zdd.chatbean.ChatSendMessage
import cn.alrolix.driver.zdd.chatbean.QueryPassengerExitListBean
import cn.alrolix.driver.zdd.chatbean.RuleTypes
import cn.alrolix.driver.zdd.dialog.ExitGroupDialog
import cn.alrolix.driver.zdd.view.GroupInfoView
import cn.alrolix.driver.zdd.viewmodel.ADJUST_DEPART_DATE_TIME
import cn.alrolix.driver.zdd.viewmodel.ChatListViewModel
import cn.alrolix.wyc.driver.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_chat_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("CheckResult")
class ChatListActivity : BaseTranslucentActivity() {

    /**
     * Created on first use in initData, where its quick mode is set before it is attached to the
     * list.
     */
    private val adapter by lazy { ChatListAdapter() }

    //    这部分用于拼车相关
    private var fromToList = false
    /**
     * Read from the intent in initData; fromToList is also copied into the model there.
     */
    private var groupdeparturetype: String? = null

    /**
     * The same app id is registered in init before any share request can reach sendReq.
     */
    val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true) }
    private val progressDialog: ProgressDialog by lazy { ProgressDialog(this) }
    /**
     * Built on the first missing-WeChat case and reused by later calls.
     */
    private var tipDialog: TipDialog? = null

    private var mHandler: Handler? = null

    /**
     * Scoped to this activity through ViewModelProvider, so every observer below reads the same
     * model instance.
     */
    internal val model: ChatListViewModel by lazy { ViewModelProvider(this, defaultViewModelProviderFactory)[ChatListViewModel::class.java] }

    /**
     * Kept so that isDisposeExitGroup updates can remove entries from the dialog that is already
     * showing.
     */
    private var exitGroupDialog: ExitGroupDialog? = null//申请退出群列表弹窗

    override fun onCreateFinish(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_chat_list)
        init()
        initData()
        initObserve()
    }

    private fun init() {
        // Registration has to happen before any mReq value is sent through api.sendReq.
        api.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * Taken from the "quick" extra. It sets the adapter and bottom-bar mode and the header mode,
     * and it decides whether the exit list or the top-card state is queried.
     */
    private var quick: Boolean = false
    private fun initData() {
        quick = intent.getBooleanExtra("quick", false)
        model.groupId = intent.getStringExtra("groupId")
        model.fromToList = intent.getBooleanExtra("fromToList", false)
        fromToList = intent.getBooleanExtra("fromToList", false)
        groupdeparturetype = intent.getStringExtra("groupdeparturetype")
        if (quick) {
            setTitle("", R.drawable.new_back, 0)
        } else {
            setTitle("", R.drawable.new_back, 0)
        }
        mHandler = Handler()
        model.quick = quick
        recycler_view?.let {
            adapter.isQuick = quick
            it.adapter = adapter
        }
        // Pulling down loads older history, and the msgList observer then keeps the view anchored.
        // Pulling up starts the same share flow as the header's share button.
        swipe_refresh?.setOnRefreshListener(object : PullToRefreshLayout.OnRefreshListener {
            override fun onPullDownToRefresh() {

                model.loadHistory()
            }

            override fun onPullUpToRefresh() {
                // 如果未安装微信的情况
                if (!api.isWXAppInstalled) {
                    showTipDialog()
                } else {
                    // The progress shown here is hidden by the mReq observer, or by a failed share
                    // image load.
                    showBaseProgress()
                    model.getShareGroupInfo()
                }
            }

        })
        // upOrDown keeps the direction of the last scroll step. When scrolling stops, the header
        // hides after an upward drag (dy > 0), and it shows again only once the list can no longer
        // scroll toward the top.
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var upOrDown: Boolean = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                //判断是向上还是向下滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val canScrollUp = recyclerView.canScrollVertically(-1)
                    if (upOrDown) {
                        //如果是向上滚动
                        v_group_info.setUpHide()
                    } else {
                        //如果是向下滚动
                            if (!canScrollUp)
                            //向下至头
                                v_group_info.setDownShow()
                    }
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A step with dy = 12 sets true and dy = -5 sets false; a zero step counts as
                // downward.
                upOrDown = dy > 0
            }
        })
        v_group_info.setInfoCallBack(object : GroupInfoView.InfoCallBack {
            override fun clickJourney() {
                model.queryInnerOrderNo()
            }

            override fun clickShareJourney() {
                if (!api.isWXAppInstalled) {
                    showTipDialog()
                } else {
                    showBaseProgress()
                    model.getShareGroupInfo()
                }
            }
        })
        v_chatBottom.setRealTimeMode(quick)
        // Loads the first page of history, the group header and the quick words and emojis. After
        // that, quick mode queries pending exit requests, and the other mode queries which top
        // card to show.
        model.getHistoryList(model.historyNum)
        model.loadGroupCenter()
        model.getEmojiList()
        //这里判断是时时拼车还是预约拼车
        if (quick)
        //时时拼车查询申请退出群列表弹窗
            model.queryPassengerExitList()
        else
        //这里查询预约拼车是否显示结算还是申请退款等弹窗
            model.selectStick()
    }

    private fun initObserve() {
        // The current first item is read before the list is replaced. After a pull-down refresh
        // with 10 older messages prepended, that old first item sits at index 10, and the list
        // scrolls there so the view stays put. Otherwise the list jumps to its last message.
        model.msgList.observe(this) {
            val item = adapter.getItem(0)
            adapter.setList(it)
            if (swipe_refresh.isRefreshing) {
                val linearLayoutManager = recycler_view.layoutManager as LinearLayoutManager
                linearLayoutManager.scrollToPositionWithOffset(adapter.getItemPosition(item), 0)
            } else {
                recycler_view.scrollToPosition(adapter.itemCount - 1)
            }
            swipe_refresh.isRefreshing = false
        }
        model.groupCenter.observe(this) {
            // The header receives the new group data and the mode, and the group name becomes the
            // screen title.
            v_group_info.setGroupCenter(it)
            v_group_info.setQuick(quick)
            title = it.data.groupname
        }
        model.emojiMessage.observe(this) {
            val quickWords = ArrayList<String>()
            val imgs = ArrayList<String>()
            // The content of each msglist entry becomes a quick word, and each emojilist imgurl
            // becomes a quick image, kept in the server order.
            for (msglist in it.data.msglist) {
                quickWords.add(msglist.content)
            }

            for (emojilist in it.data.emojilist) {
                imgs.add(emojilist.imgurl)
            }
            v_chatBottom.setQuickWords(quickWords)
            v_chatBottom.setQuickImgs(imgs)
        }
        model.newMsg.observe(this) {
        }
        model.bottomUrl.observe(this) {
            WebBrowseActivity.startOneBrowser(mContext, it, null)
        }

        model.intentMarking.observe(this) {
            // A requestCode of -1 means a plain start, where isProxyDetail == 1 routes the built
            // Intent through InterCityOrderDetail2Activity.proxyOrderDetail. Any other code starts
            // the target for a result, which comes back in onActivityResult.
            if (it.requestCode == -1) {
                if (it.isProxyDetail == 1) {
                    val intent = Intent()
                    intent.setClass(this, it.cls)
                    if (it.bundle != null) {
                        intent.putExtras(it.bundle)
                    }
                    InterCityOrderDetail2Activity.proxyOrderDetail(mContext, intent)
                } else
                    startOneActivity(it.cls, it.bundle)
            } else
                startOneActivityForResult(it.cls, it.bundle, it.requestCode)
        }
        model.mSelectStickBean.observe(this) {
            // Types 0 and 1 show the time-setting card, type 4 shows the recommend card, and type
            // 3 hides both and stops their countdowns. Any other type leaves both cards as they
            // are.
            when (it.data.type) {
                0, 1 -> {
                    v_setting_time.visibility = View.VISIBLE
                    v_setting_time.setSelectStickBean(it)
                }
                3 -> {
                    v_setting_time.visibility = View.GONE
                    v_recommend_group.visibility = View.GONE
                    v_setting_time.closeCountDownTimer()
                    v_recommend_group.closeCountDownTimer()
                }
                4 -> {
                    v_recommend_group.visibility = View.VISIBLE
                    v_recommend_group.setSelectStickBean(it)
                }
            }
        }
        model.goHome.observe(this) {
            // Any non-null value returns to the home screen with CLEAR_TOP and closes this chat.
            if (it != null) {
                val intent = Intent(this, NewDriverClientHomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
        }

        model.mShare.observe(this) {
            // The share image is loaded as a bitmap. A failed load only hides the progress, so no
            // share request is produced.
            Glide.with(this)
                .asBitmap()
                .load(it.imageurl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // 分享图加载完成后生成微信分享请求
                        // A copy: the share recycles its bitmap, and Glide still owns the one it hands in.
                        model.shareToWx(it, resource.copy(Bitmap.Config.RGB_565, true))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        hideBaseProgress()
                    }
                })
        }
        model.mReq.observe(this) {
            // The progress is hidden before the prepared request is handed to WeChat.
            hideBaseProgress()
            api.sendReq(it)
        }

        model.isFinish.observe(this) {
            if (it)
                finish()
        }
        model.queryPassengerExitList.observe(this) {
            // Pending exit requests from quick mode open the exit dialog, and an empty list shows
            // nothing.
            showExitGroupDialog(it)
        }
        model.isDisposeExitGroup.observe(this) {
            exitGroupDialog?.removeUserForList(it)

        }
        model.topMsg.observe(this) {
            v_group_info?.setTopMsg(it)
        }
    }


    /**
     * 发送退群消息
     */
    private fun sendGroup(){
        model.setOutGroup()
    }

    /**
     * 时时拼车的退群处理弹窗
     */
    private fun showExitGroupDialog(queryPassengerExitList: QueryPassengerExitListBean) {

        // With no pending requests, nothing is created or shown.
        if (queryPassengerExitList.data.isEmpty())
            return

        if (exitGroupDialog == null)
            exitGroupDialog = ExitGroupDialog(this)

        // Both buttons forward routeid, handletype and position unchanged to
        // model.handleQuitTimeGroup.
        exitGroupDialog?.setOnClickListeners(arrayOf(
            ExitGroupAdapter.OnAgreeClickListener { routeid, handletype, position ->
                model.handleQuitTimeGroup(routeid, handletype, position)
            },
            ExitGroupAdapter.OnAgreeClickListener { routeid, handletype, position ->
                model.handleQuitTimeGroup(routeid, handletype, position)
            },
        ))

        // The user list is replaced on each call, so a reused dialog shows only the latest query.
        exitGroupDialog?.setUserList(queryPassengerExitList.data)

        exitGroupDialog?.show()
    }

    /**
     * @desc 显示无微信客户端错误提示框
     */
    private fun showTipDialog() {
        // The dialog is created once, and its only button dismisses it.
        if (tipDialog == null) {

            tipDialog = TipDialog(
                this,
                "温馨提示",
                "您好，您没有安装微信，暂时无法分享好友，请安装微信后再试。",
                arrayOf("知道了"),
                arrayOf(
                    View.OnClickListener {
                        tipDialog?.dismiss()
                    }
                )
            )
            tipDialog?.setCancelColor()
        }
        tipDialog?.show()
    }

    /**
     * 接收回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only ADJUST_DEPART_DATE_TIME with RESULT_OK carries the new start and reach dates; a
        // null data intent is ignored.
        if (resultCode == RESULT_OK && requestCode == ADJUST_DEPART_DATE_TIME) {
            if (data != null) {
                val startDate = data.getStringExtra("startDate")
                val reachDate = data.getStringExtra("reachDate")
                val groupId = data.getStringExtra("groupId")

                // The group id taken from the result is passed on, not model.groupId.
                model.upDateTime(groupId, startDate, reachDate)
            }
        }
    }

    /**
     * MAIN_ORDERED delivers these events on the main thread in the order they were posted, and the
     * model handles each one as a bottom-bar message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun getCommonMsg(chatSendMessage: ChatSendMessage) {
        model.disposeBottomMsg(chatSendMessage)
    }

    override fun setListenerAction(v: View?) {
        when (v?.id) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(message: ExtStompMessage?) {
        // Only a message for this group is appended and refreshes the header. The Ack is posted
        // and history reloaded for every event, including a null one or one from another group.
        if (message != null && model.groupId == message.groupId) {
            model.getNewMessage(message)
            model.loadGroupCenter()
        }
        EventBus.getDefault().post(Ack("GROUP_MSG", true))
        model.loadHistory()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adjustDateAndTime(isAgree: String) {
        model.isAffirm(isAgree)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getGroupRules(type: RuleTypes) {
        // Only the rule type value is passed to the model.
        model.groupRules(type.type)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending callbacks are removed and the cards' countdowns stopped, so none run after the
        // activity is destroyed.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        v_setting_time.closeCountDownTimer()
        v_recommend_group.closeCountDownTimer()
    }

}
