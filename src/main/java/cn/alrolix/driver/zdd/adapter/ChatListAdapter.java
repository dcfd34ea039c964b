/*
 * Renders a chat transcript in a RecyclerView, one row per ChatMessage, choosing a layout from the
 * message's type code and filling it from the message's text or from JSON parsed out of that text.
 * setList copies the messages into the adapter's own list. getItemViewType passes each message's
 * type to onCreateViewHolder, which inflates the matching layout. onBindViewHolder then hides
 * every top-level child of the row, resets its mirroring, and re-shows and fills only what that
 * type needs. Rows whose direct is 1 are flipped around the Y axis at the end of binding so their
 * parts sit on the opposite side. The context saved when a holder is created is reused by binding
 * and by the label builder.
 */
package cn.alrolix.driver.zdd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.GsonUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.zdd.bean.ChatMessage;
import cn.alrolix.driver.zdd.chatbean.NoticeMessage;
import cn.alrolix.driver.zdd.chatbean.RuleMessage;
import cn.alrolix.driver.zdd.chatbean.RuleMessageItem;
import cn.alrolix.driver.zdd.chatbean.Userlist;
import cn.alrolix.driver.zdd.chatbean.VotingMessage;
import cn.alrolix.driver.zdd.chatbean.VotingRecordMessage;
import cn.alrolix.driver.zdd.loader.ImageLoader;
import cn.alrolix.driver.zdd.util.DateFormatUtil;
import cn.alrolix.driver.zdd.viewholder.AttentionViewHolder;
import cn.alrolix.driver.zdd.viewholder.BaseChatViewHolder;
import cn.alrolix.driver.zdd.viewholder.FenceViewHolder;
import cn.alrolix.driver.zdd.viewholder.GifViewHolder;
import cn.alrolix.driver.zdd.viewholder.ResetNameViewHolder;
import cn.alrolix.driver.zdd.viewholder.RuleViewHolder;
import cn.alrolix.driver.zdd.viewholder.TextViewHolder;
import cn.alrolix.driver.zdd.viewholder.TimeViewHolder;
import cn.alrolix.driver.zdd.viewholder.VoteViewHolder;
import cn.alrolix.driver.zdd.viewholder.WelcomeTimelyViewHolder;
import cn.alrolix.wyc.driver.R;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<BaseChatViewHolder> {

    /**
     * The adapter's own list, created on the first setList and after that cleared and refilled in
     * place; it stays null until then, which getItemCount reports as zero rows.
     */
    private List<ChatMessage> list;
    /**
     * Taken from the parent in onCreateViewHolder. RecyclerView creates a holder before it binds
     * it, so this is set by the time onBindViewHolder and setUserPhotoAndName use it for colors,
     * layout managers and label views.
     */
    private Context mContext;
    private Boolean quick = false;

    public ChatMessage getItem(int position) {
        // Returns null when no list has been set or the list is empty; otherwise the position goes
        // straight to List.get.
        return list != null && !list.isEmpty() ? list.get(position) : null;
    }

    public int getItemPosition(ChatMessage chatMessage){
        // Finds a message by its msgtimestamp rather than by identity, so a different object with
        // the same timestamp also matches. With duplicate timestamps the first index wins, and -1
        // is returned for a null argument or when nothing matches.
        if (chatMessage == null) {
            return -1;
        }

        for (int i = 0; i < list.size(); i++) {
            if (chatMessage.getMsgtimestamp() == list.get(i).getMsgtimestamp()) {
                return i;
            }
        }
        return -1;
    }

    public void setList(List<ChatMessage> list) {
        // Copies the given messages into the adapter's own list, so later edits to the caller's
        // list are not seen until setList is called again; the whole list is then redrawn.
        if (null == this.list)
            this.list = new ArrayList<>();
        else
            this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public Boolean isQuick() {
        return quick;
    }

    public void setQuick(Boolean quick) {
        this.quick = quick;
    }

    @Override
    public int getItemViewType(int position) {
        // The message's type code is used directly as the view type, so only a code that equals
        // one of the MSG values gets a dedicated layout.
        return list.get(position).getType();
    }

    @Override
    public BaseChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which has no parent to take a context from.
        mContext = parent.getContext();
        // A type without a case here gets the default layout. The anonymous BaseChatViewHolder
        // subclasses add nothing, because binding looks up those rows' views by id.
        switch (viewType) {
            case MSG.TEXT:
                //文本
                View inflate1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_messgage_text, parent, false);
                return new TextViewHolder(inflate1);
            case MSG.WELCOME_TIMELY:
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_messgage_timely, parent, false);
                return new WelcomeTimelyViewHolder(inflate2);
            case MSG.GIF:
                //gif图
                View inflate4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_messgage_gif, parent, false);
                return new GifViewHolder(inflate4);
            case MSG.RULE:
                //司机规则
                View inflate5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_messgage_rule, parent, false);
                return new RuleViewHolder(inflate5);
            case MSG.ATTENTION:
                //注意事项
                View inflate6 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_messgage_attention, parent, false);
                return new AttentionViewHolder(inflate6);
            case MSG.FENCE:
                //电子围栏
                View inflate7 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_messgage_fence, parent, false);
                return new FenceViewHolder(inflate7);
            case MSG.VOTE:
                //投票
                View inflate8 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_messgage_vote, parent, false);
                return new VoteViewHolder(inflate8);
            // Both vote record types share one layout.
            case MSG.VOTE_04:
            case MSG.VOTE_05:
                //事件类通知
                View inflate9 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_messgage_reset_name, parent, false);
                return new ResetNameViewHolder(inflate9);
            // NOTICE has no case here and gets the default team layout.
            case MSG.NOTICE_SEND:
                //通告
                View inflate13 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_messgage_notice_send, parent, false);
                return new BaseChatViewHolder(inflate13) {};
            case MSG.TITLE_TIME:
                //时间标题
                View inflate10 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_messgage_time, parent, false);
                return new TimeViewHolder(inflate10);
            default:
                View inflate14 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_messgage_notice_team, parent, false);
                return new BaseChatViewHolder(inflate14) {};

        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseChatViewHolder holder, int position) {

        ChatMessage chatMessage = list.get(position);
        final int itemType = getItemViewType(position);
        // A recycled holder may still show views and a flip from an earlier message, so every
        // top-level child is hidden and the rotation is reset before the type-specific code
        // re-shows what it fills.
        setHideAllChild(holder.itemView);

        boolean isReturrn = false;
        // direct == 1 marks a message drawn on the opposite side: it gets the right-hand bubble
        // styles below and the row flip at the end of binding.
        if (list.get(position).getDirect() == 1) {
            isReturrn = true;
        }

        VotingMessage votingMessage;
        // Any type with no case here shows nothing beyond what setHideAllChild left, which is an
        // empty row.
        switch (itemType) {
            case MSG.TEXT:

                setUserPhotoAndName(holder, chatMessage);
                holder.itemView.findViewById(R.id.ll_msg_content).setVisibility(View.VISIBLE);
                TextView tvMsg = holder.itemView.findViewById(R.id.tv_msg);
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(chatMessage.getMsg());

                // The right side uses the orange bubble with white text and the left side uses the
                // plain bubble with dark text. Both branches set gravity, background and color, so
                // a recycled view does not keep the other side's style.
                if (isReturrn) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvMsg.getLayoutParams();
                    layoutParams.gravity = Gravity.RIGHT;
                    tvMsg.setBackgroundResource(R.drawable.bg_chat_right_msg_shape_orange);
                    tvMsg.setTextColor(Color.WHITE);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvMsg.getLayoutParams();
                    layoutParams.gravity = Gravity.LEFT;

                    tvMsg.setBackgroundResource(R.drawable.bg_chat_left_msg_shape);
                    tvMsg.setTextColor(ContextCompat.getColor(mContext, R.color.black_text_33));
                }

                break;
            case MSG.WELCOME_TIMELY:
                setUserPhotoAndName(holder, chatMessage);
                setContentBgRes(holder.itemView.findViewById(R.id.ll_msg_content), isReturrn);
                TextView tvWelContent = holder.itemView.findViewById(R.id.tv_welcome);
                tvWelContent.setText(chatMessage.getMsg());
                break;
            case MSG.GIF:
                setUserPhotoAndName(holder, chatMessage);
                ImageView ivGif = holder.itemView.findViewById(R.id.iv_gif);
                ImageLoader.getDefault().loadGif(chatMessage.getMsg(), ivGif);
                setContentBgRes(ivGif, isReturrn);

                break;
            case MSG.RULE:
            // These three types share one row shape: a title plus a numbered rule list parsed from
            // JSON by setRuleContent.
            case MSG.ATTENTION:
            case MSG.FENCE:
                setRuleContent(holder, position);
                setContentBgRes(holder.itemView.findViewById(R.id.ll_msg_content), isReturrn);
                setUserPhotoAndName(holder, chatMessage);
                break;

            case MSG.VOTE: {
                //投票
                votingMessage = GsonUtil.GsonToBean(StringUtil.getString(chatMessage.getMsg()), VotingMessage.class);
                if (votingMessage == null) {
                    break;
                }
                setUserPhotoAndName(holder, chatMessage);

                ImageView ivCurrentHead = holder.itemView.findViewById(R.id.iv_current_head);
                ImageLoader.getDefault().loadImage(StringUtil.getString(votingMessage.getSponsor().getUserphoto()), ivCurrentHead, DensityUtil.dp2px(15));

                TextView tvAgreeName = holder.itemView.findViewById(R.id.tv_current_name);
                TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
                TextView tvMessage = holder.itemView.findViewById(R.id.tv_time);
                RecyclerView rvAgree = holder.itemView.findViewById(R.id.rv_agree);
                RecyclerView disagree = holder.itemView.findViewById(R.id.disagree);
                TextView tv_disagreement = holder.itemView.findViewById(R.id.tv_disagreement);
                ProgressBar progressBar = holder.itemView.findViewById(R.id.progressBar);
                ImageView iv_applys_status = holder.itemView.findViewById(R.id.iv_apply_status);
                TextView tv_all_agree = holder.itemView.findViewById(R.id.tv_all_agree);

                tvAgreeName.setText(votingMessage.getSponsor().getUsername());
                tvContent.setText(votingMessage.getTitle());
                tvMessage.setText(votingMessage.getMsg());

                List<Userlist> userlist = votingMessage.getUserlist();
                List<Userlist> agreeLists = new ArrayList<>();
                List<Userlist> disagreeLists = new ArrayList<>();
                // With no voters the progress bar, lists and status icon are cleared, so a recycled
                // holder shows nothing from before.
                if (userlist != null && userlist.size() > 0) {
                    // Only a result of exactly "1" counts as agree; anything else, including null,
                    // counts as disagree. Example: results 1, 1, 2 give two agrees and one
                    // disagree.
                    for (Userlist userlist1 : userlist) {
                        if ("1".equals(userlist1.getResult())) {
                            agreeLists.add(userlist1);
                        } else {
                            disagreeLists.add(userlist1);
                        }
                    }

                    // Progress is the number of agrees out of all voters, so the example above
                    // gives a bar at 2 of 3.
                    progressBar.setMax(userlist.size());
                    progressBar.setProgress(agreeLists.size());//赞成的人
                    rvAgree.setAdapter(new CustomerAdapter(agreeLists));

                    // A new FlexboxLayoutManager is built on each bind and lays the disagreeing
                    // voters out in reversed rows, so they fill from the right edge.
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
                    layoutManager.setFlexDirection(FlexDirection.ROW_REVERSE);
                    disagree.setLayoutManager(layoutManager);
                    disagree.setAdapter(new CustomerAdapter(disagreeLists));


                    // When everyone agrees (3 of 3), the all-agree text and the success icon are
                    // shown. Any disagreement (2 of 3) shows the disagree list and the fail icon
                    // instead.
                    if (agreeLists.size() == userlist.size()) {
                        tv_disagreement.setVisibility(View.GONE);
                        disagree.setVisibility(View.GONE);
                        tv_all_agree.setVisibility(View.VISIBLE);
                        iv_applys_status.setBackgroundResource(R.drawable.applysuccessicon);
                    } else {
                        tv_disagreement.setVisibility(View.VISIBLE);
                        disagree.setVisibility(View.VISIBLE);
                        tv_all_agree.setVisibility(View.GONE);
                        iv_applys_status.setBackgroundResource(R.drawable.icon_applyfail);
                    }
                } else {
                    progressBar.setProgress(0);
                    rvAgree.setAdapter(new CustomerAdapter(agreeLists));
                    disagree.setAdapter(new CustomerAdapter(disagreeLists));
                    tv_disagreement.setVisibility(View.GONE);
                    disagree.setVisibility(View.GONE);
                    tv_all_agree.setVisibility(View.GONE);
                    iv_applys_status.setBackgroundResource(0);
                }
                tvAgreeName.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                rvAgree.setVisibility(View.VISIBLE);
                setContentBgRes(holder.itemView.findViewById(R.id.ll_msg_content), isReturrn);
                break;
            }
            case MSG.VOTE_04:
            case MSG.VOTE_05:
                // Both record types parse the same JSON shape. The line shown is the user name
                // followed directly by the content, with no separator between them.
                VotingRecordMessage votingRecordMessage = GsonUtil.GsonToBean(StringUtil.getString(chatMessage.getMsg()), VotingRecordMessage.class);
                if (votingRecordMessage == null) {
                    break;
                }
                TextView tvText = holder.itemView.findViewById(R.id.tv_text);
                tvText.setText(votingRecordMessage.getUsername() + votingRecordMessage.getContent());
                tvText.setVisibility(View.VISIBLE);
                break;
            case MSG.TITLE_TIME:
                try {
                    // The cast holds because onCreateViewHolder builds a TimeViewHolder for this
                    // type.
                    TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
                    // The message text is a numeric timestamp in string form. A non-numeric or
                    // null value makes Long.parseLong throw NumberFormatException, which is
                    // caught, and the time text is then neither set nor shown.
                    String time = DateFormatUtil.INSTANCE.stampToTime(Long.parseLong(chatMessage.getMsg()));//time
                    timeViewHolder.tv_time.setText(time);
                    timeViewHolder.tv_time.setVisibility(View.VISIBLE);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case MSG.NOTICE_SEND:
            // NOTICE_SEND and NOTICE bind the same way, although onCreateViewHolder gives them
            // different layouts.
            case MSG.NOTICE:
                setUserPhotoAndName(holder, chatMessage);
                holder.itemView.findViewById(R.id.ll_msg_content).setVisibility(View.VISIBLE);
                setNoticeContent(holder, position);
                break;
        }
        // The flip comes after all content is set, so it applies to whichever children the case
        // above made visible.
        if (isReturrn) {
            setRollingOver(holder.itemView, 180);
        }
    }

    /**
     * Makes the view visible and gives it the right-side or left-side bubble background according
     * to isReturrn.
     */
    private void setContentBgRes(View view, boolean isReturrn) {
        view.setVisibility(View.VISIBLE);

        int bgRes;
        if (isReturrn) {
            bgRes = R.drawable.bg_chat_right_msg_shape;
        } else {
            bgRes = R.drawable.bg_chat_left_msg_shape;
        }


        view.setBackgroundResource(bgRes);
    }


    /**
     * Resets the rotation first, then hides only the direct children of a ViewGroup row and leaves
     * the row itself visible; a view that is not a group is hidden outright.
     */
    private void setHideAllChild(View view) {
        if (view == null) return;
        setRollingOver(view, 0);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getChildCount() > 0) {
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    viewGroup.getChildAt(i).setVisibility(View.GONE);
                }
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Rotating the row 180 degrees about Y mirrors its layout, and rotating each direct child 180
     * degrees again turns that child's own content back, so the parts swap sides but stay
     * readable. A rotation of 0 undoes this. Rows with no children are left alone.
     */
    private void setRollingOver(View view, float rotation) {
        if (view == null) return;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getChildCount() > 0) {
                view.setRotationY(rotation);
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    viewGroup.getChildAt(i).setRotationY(rotation);
                }
            }
        }
    }

    private void setUserPhotoAndName(BaseChatViewHolder holder, ChatMessage chatMessage) {
        // Always sets the nickname and the avatar, with a default head image. When the layout has
        // no ll_name, the method returns before making the name row and the avatar visible.
        holder.getIvNick().setText(chatMessage.getUsername());
        ImageLoader.getDefault().loadImage(chatMessage.getUserphoto(), holder.getIvHeader(),
                DensityUtil.dp2px(19f), R.drawable.icon_default_wechat_head);


        LinearLayout ll_name = holder.itemView.findViewById(R.id.ll_name);
        LinearLayout ll_name_label = holder.itemView.findViewById(R.id.ll_name_label);

        if (ll_name == null) {
            return;
        }

        String label = chatMessage.getLabel();

        // A label with no "|" is treated as a single tag, and any views left in the row from a
        // recycled holder are removed first.
        if (StringUtil.isNotEmpty(label)) {
            ll_name_label.setVisibility(View.VISIBLE);
            ll_name_label.removeAllViews();
            {
                // The bar is escaped because split takes a regular expression, in which a bare |
                // would match the empty string. Example: two tags joined by | give two entries.
                String[] split = label.split("\\|");
                TextView textView;

                for (int i = 0; i < split.length; i++) {
                    textView = new TextView(mContext);
                    textView.setText(split[i]);
                    textView.setTextSize(12);
                    textView.setTextColor(Color.WHITE);
                    textView.setPadding(DensityUtil.dp2px(5), 0, DensityUtil.dp2px(5), DensityUtil.dp2px(1));

                    // Only the "司机" and "团长" tags are added to the row, and other tags are
                    // dropped.
                    if ("司机".equals(split[i])) {
                        textView.setBackgroundResource(R.drawable.shape_blue_top_to_bottom);
                        ll_name_label.addView(textView);
                        // The margin is set after addView because a new TextView has no layout
                        // params until its LinearLayout parent assigns them.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                        layoutParams.leftMargin = DensityUtil.dp2px(3);
                        textView.setLayoutParams(layoutParams);
                    } else if ("团长".equals(split[i])) {
                        textView.setBackgroundResource(R.drawable.shape_orange_left_to_right);
                        ll_name_label.addView(textView);
                    }
                }


            }
        } else {
            ll_name_label.setVisibility(View.GONE);
        }
        ll_name.setVisibility(View.VISIBLE);
        holder.getIvHeader().setVisibility(View.VISIBLE);
    }

    /**
     * 通告
     */
    private void setNoticeContent(BaseChatViewHolder holder, int i) {
        // Parses the message's JSON into a NoticeMessage and fills the content and title views; an
        // empty message or a failed parse sets neither view.
        TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
        //标题
        TextView textView = holder.itemView.findViewById(R.id.tv_title);
        String msg = list.get(i).getMsg();
        NoticeMessage noticeMessage;
        if (StringUtil.isNotEmpty(msg)) {
            noticeMessage = GsonUtil.GsonToBean(msg, NoticeMessage.class);
            if (noticeMessage != null) {
                tvContent.setText(StringUtil.getString(noticeMessage.getContent()));
                textView.setText(StringUtil.getString(noticeMessage.getTitle()));
            }
        }
    }

    /**
     * 数据渲染
     */
    private void setRuleContent(BaseChatViewHolder holder, int i) {
        // RuleMessage is read as a list and only its first item is used. Its rules are numbered
        // from 1 and joined by newlines, with none after the last rule: ["a", "b"] gives "1.a" and
        // "2.b" on two lines.
        TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
        //标题
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        String msg = list.get(i).getMsg();
        RuleMessage ruleMessage;
        if (StringUtil.isNotEmpty(msg)) {

            ruleMessage = GsonUtil.GsonToBean(msg, RuleMessage.class);
            if (ruleMessage != null && !ruleMessage.isEmpty()) {

                RuleMessageItem item = ruleMessage.get(0);
                List<String> ruleList = item.getRulelist();
                if (ruleList != null && !ruleList.isEmpty()) {

                    StringBuffer stringBuffer = new StringBuffer();
                    for (int j = 0; j < ruleList.size(); j++) {
                        stringBuffer.append(j + 1).append(".").append(ruleList.get(j));
                        if (j != ruleList.size() - 1) {
                            stringBuffer.append("\n");
                        }
                    }
                    tvContent.setText(stringBuffer.toString());
                }
                // The title is set whenever a first item exists, even when it has no rules and the
                // content view is left unset.
                tvTitle.setText(StringUtil.getString(item.getTitle()));
            }
        }

    }


    /**
     * Source-only constants for the codes returned by ChatMessage.getType. The values are not
     * contiguous: 3 and 12 have no name, so such codes get the default layout and a bind that
     * shows nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MSG {
        int TEXT = 1;
        int WELCOME_TIMELY = 2;
        int GIF = 4;
        int RULE = 5;
        int ATTENTION = 6;
        int FENCE = 7;
        int VOTE = 8;
        int VOTE_04 = 9;
        int VOTE_05 = 11;
        int TITLE_TIME = 10;
        int NOTICE_SEND = 13;
        int NOTICE = 14;
    }

    @Override
    public int getItemCount() {
        // Zero before the first setList, because the list is only created there.
        return list == null ? 0 : list.size();
    }
}
