/*
 * Builds the chat screen's bottom input bar: a text field with journey and emoji/keyboard buttons,
 * a row of mode-dependent quick buttons, and a two-page ViewPager of quick phrases and quick
 * images. Every user action becomes a ChatSendMessage posted on the default EventBus, so whichever
 * subscriber receives it decides what is actually sent. The constructor inflates the layout, fills
 * quickViews with one RecyclerView per quick type, then wires the listeners and the pager adapter.
 * The pager adapter creates a fresh list adapter each time a page is instantiated. Callers supply
 * content through setQuickWords and setQuickImgs and pick the visible button with setRealTimeMode.
 */
package cn.alrolix.driver.zdd.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.SoftKeyboardUtils;
import cn.alrolix.driver.app.view.SpacesItemDecoration;
import cn.alrolix.driver.zdd.chatbean.ChatSendMessage;
import cn.alrolix.driver.zdd.chatbean.Msgtype;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The view is its own click listener; onClick dispatches on view id, so a view registered in
 * setEvent without a matching case has its clicks silently ignored.
 */
public class ChatBottomInputView extends LinearLayout implements View.OnClickListener {

    private View v_input_journey;//插入行程
    private View v_input_emoji;//插入表情
    private View v_input_keyboard;//键盘
    private EditText ed_chat_input;//输入框
    private View v_bottom_quickbuttons;//实时互动/预约互动 底部快捷按钮 审核，调整
    private View tv_bottom_audit;//审核 按钮
    private View tv_bottom_adjustment;//调整 按钮
    private View v_bottom_quicksend;//底部快捷按钮
    private View v_quicktab_words;//快捷语标签
    private View v_quicktab_img;//快捷语图片标签
    private ViewPager vp_quicksend;//快捷发送viewpager


    public ChatBottomInputView(Context context) {
        this(context,null);
    }

    public ChatBottomInputView(Context context, AttributeSet attrs) {
        // Both shorter constructors chain here, so creation from code or from XML runs initView
        // exactly once.
        this(context, attrs,0);
    }

    public ChatBottomInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation happens inside the constructor, so every view field is assigned before any
        // public setter can be called.
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_input_journey:
                EventBus.getDefault().post(new ChatSendMessage(Msgtype.TOP_BUTTON_MSG, "预约团-行程"));
                break;
            // Opens the quick-send panel and hides the quick buttons. It swaps the emoji icon for
            // the keyboard icon and hides the soft keyboard so the panel is not covered.
            case R.id.v_input_emoji:
                v_bottom_quicksend.setVisibility(View.VISIBLE);
                v_bottom_quickbuttons.setVisibility(View.GONE);
                v_input_emoji.setVisibility(View.GONE);
                v_input_keyboard.setVisibility(View.VISIBLE);
                SoftKeyboardUtils.hideSoftKeyboard(ed_chat_input);
                break;
            // The reverse of the emoji case: it closes both panels, restores the emoji icon and
            // raises the soft keyboard on the input field.
            case R.id.v_input_keyboard:
                v_bottom_quicksend.setVisibility(View.GONE);
                v_bottom_quickbuttons.setVisibility(View.GONE);
                v_input_emoji.setVisibility(View.VISIBLE);
                v_input_keyboard.setVisibility(View.GONE);
                SoftKeyboardUtils.showSoftKeyboard(ed_chat_input);
                break;
            case R.id.tv_bottom_audit:
                EventBus.getDefault().post(new ChatSendMessage(Msgtype.BOTTOMBTN_MSG, "审核"));

                break;
            case R.id.tv_bottom_adjustment:
                EventBus.getDefault().post(new ChatSendMessage(Msgtype.BOTTOMBTN_MSG, "调整出发时间"));
                break;
            // Tapping the field closes both panels and restores the emoji icon, but it makes no
            // keyboard call of its own here.
            case R.id.ed_chat_input:
                v_bottom_quicksend.setVisibility(View.GONE);
                v_bottom_quickbuttons.setVisibility(View.GONE);
                v_input_emoji.setVisibility(View.VISIBLE);
                v_input_keyboard.setVisibility(View.GONE);
                break;
            // Only moves the pager with animation; the tab highlight is updated afterwards by the
            // page change listener in bindQuickPagerAdapter.
            case R.id.v_quicktab_words:
                if (vp_quicksend != null) {
                    vp_quicksend.setCurrentItem(QUICK_MSG_TYPE_WORDS,true);
                }
                break;
            case R.id.v_quicktab_img:
                if (vp_quicksend != null) {

                    vp_quicksend.setCurrentItem(QUICK_MSG_TYPE_IMG,true);
                }

                break;
        }

    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_bottom_input, this);

        v_middle_input = view.findViewById(R.id.v_middle_input);
        v_input_journey = view.findViewById(R.id.v_input_journey);
        v_input_emoji = view.findViewById(R.id.v_input_emoji);
        v_input_keyboard = view.findViewById(R.id.v_input_keyboard);
        ed_chat_input = view.findViewById(R.id.ed_chat_input);

        v_bottom_quickbuttons = view.findViewById(R.id.v_bottom_quickbuttons);
        tv_bottom_audit = view.findViewById(R.id.tv_bottom_audit);
        tv_bottom_adjustment = view.findViewById(R.id.tv_bottom_adjustment);

        v_bottom_quicksend = view.findViewById(R.id.v_bottom_quicksend);
        v_quicktab_words = view.findViewById(R.id.v_quicktab_words);
        v_quicktab_img = view.findViewById(R.id.v_quicktab_img);
        vp_quicksend = view.findViewById(R.id.vp_quicksend);
        // One RecyclerView is created per entry in quickTypes, so the list holds two views. This
        // must happen before setEvent binds the adapter, because getCount reads this list's size:
        // an empty list would give a pager with zero pages.
        quickViews = new ArrayList<>();
        for (int type : quickTypes) {
            quickViews.add(getOneMatchParentRecycleView());
        }
        // Runs after every findViewById above, because setEvent dereferences these fields to
        // attach listeners.
        setEvent();

    }

    private void setEvent() {
        v_input_journey.setOnClickListener(this);
        v_input_emoji.setOnClickListener(this);
        v_input_keyboard.setOnClickListener(this);
        v_quicktab_words.setOnClickListener(this);
        v_quicktab_img.setOnClickListener(this);
        tv_bottom_audit.setOnClickListener(this);
        tv_bottom_adjustment.setOnClickListener(this);
        ed_chat_input.setOnClickListener(this);
        ed_chat_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                s.toString();
            }
        });
        // Gaining focus collapses whichever panel is open so the keyboard has the space; losing
        // focus hides the keyboard.
        ed_chat_input.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (v_bottom_quickbuttons.getVisibility() == VISIBLE) {
                    v_bottom_quickbuttons.setVisibility(GONE);
                }
                if (v_bottom_quicksend.getVisibility() == VISIBLE) {
                    v_bottom_quicksend.setVisibility(GONE);
                }
            } else {
                SoftKeyboardUtils.hideSoftKeyboard(ed_chat_input);
            }
        });
        ed_chat_input.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME send action is handled. Returning true consumes it, while any other
            // action returns false and keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                //发送消息
                sendText();
                return true;

            } else {
                return false;
            }
        });

        // Called last in setEvent, after quickViews has been filled by initView.
        bindQuickPagerAdapter();
    }


    private void bindQuickPagerAdapter() {
        vp_quicksend.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // With quickViews prefilled for both types this returns 2; a null list yields an
                // empty pager rather than a crash.
                return quickViews == null ? 0 : quickViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the view itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                if (quickViews == null) {
                    quickViews = new ArrayList<>();
                }
                // Grows the list until the index exists; for example, position 1 on an empty list
                // adds two RecyclerViews.
                while (quickViews.size() <= position) {
                    quickViews.add(getOneMatchParentRecycleView());
                }

                RecyclerView recycleView = quickViews.get(position);
                // Page positions double as the quick type constants: page 0 is the phrase list and
                // page 1 is the image grid.
                switch (position) {
                    case QUICK_MSG_TYPE_WORDS:
                        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
                        recycleView.setBackgroundResource(R.color.white);
                        // Each instantiation replaces the stored adapter, so setQuickWords always
                        // notifies the adapter of the page currently built.
                        mQuickWordsAdapter = initQuickWordsAdapter(recycleView);
                        container.addView(recycleView);
                        break;
                    case QUICK_MSG_TYPE_IMG:
                        // Images are laid out five per row with 5dp spacing converted to pixels.
                        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 5));
                        recycleView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(5.0F)));
                        mQuickImgAdapter = initQuickImgAdapter(recycleView);
                        container.addView(recycleView);
                        break;
                }
                return recycleView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only detaches the view; the RecyclerView stays in quickViews and is reused when
                // the page is instantiated again.
                container.removeView((View) object);
            }




        });
        // Runs before the page change listener is attached, so it sets no tab background.
        vp_quicksend.setCurrentItem(0);
        vp_quicksend.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Exactly one tab gets the highlight drawable. Any position other than the phrase
                // page highlights the image tab.
                if (position == QUICK_MSG_TYPE_WORDS) {
                    v_quicktab_words.setBackgroundResource(R.drawable.circle_bg_white_5);
                    v_quicktab_img.setBackgroundResource(R.color.alltransparent);
                } else {
                    v_quicktab_words.setBackgroundResource(R.color.alltransparent);
                    v_quicktab_img.setBackgroundResource(R.drawable.circle_bg_white_5);
                }
            }

        });
    }

    /**
     * The adapter reads mQuickWords live rather than a copy, so replacing that list's contents
     * followed by a notify is enough to refresh it.
     */
    private RecyclerView.Adapter initQuickWordsAdapter(RecyclerView recycleView) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_quick_word, parent, false);
                return new QuickWordHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The position is captured at bind time, so the click posts the phrase that
                // occupied this row when it was bound.
                final int pos = holder.getAdapterPosition();
                QuickWordHolder quickWordHolder = (QuickWordHolder) holder;
                // mQuickWords cannot be null here: getItemCount returns 0 while it is null, so no
                // row is ever bound.
                quickWordHolder.tv_words.setText(mQuickWords.get(pos));
                quickWordHolder.tv_words.setOnClickListener(v -> {
                    // A quick phrase is posted as a plain TEXT message, the same type sendText
                    // uses for typed input.
                    EventBus.getDefault().post(new ChatSendMessage(Msgtype.TEXT, mQuickWords.get(pos)));
                });

            }

            @Override
            public int getItemCount() {
                return mQuickWords == null ? 0 : mQuickWords.size();
            }

            class QuickWordHolder extends RecyclerView.ViewHolder {
                TextView tv_words;

                public QuickWordHolder(View itemView) {
                    super(itemView);
                    tv_words = (TextView) itemView.findViewById(R.id.tv_words);
                }
            }
        };
        recycleView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Mirrors the phrase adapter, but over mQuickImgs with image holders, and it posts GIF
     * messages.
     */
    private RecyclerView.Adapter initQuickImgAdapter(RecyclerView recycleView) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {


            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_quick_img, parent, false);
                return new QuickWordHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final int pos = holder.getAdapterPosition();
                QuickWordHolder quickWordHolder = (QuickWordHolder) holder;
                quickWordHolder.iv_emoji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ChatSendMessage(Msgtype.GIF, mQuickImgs.get(pos)));
                    }
                });
                // Glide loads the entry as an image source, showing the usericon drawable until
                // loading finishes.
                Glide.with(getContext())
                        .load(mQuickImgs.get(pos))
                        .placeholder(R.drawable.usericon)
                        .into(quickWordHolder.iv_emoji);

            }

            @Override
            public int getItemCount() {
                return mQuickImgs == null ? 0 : mQuickImgs.size();
            }

            class QuickWordHolder extends RecyclerView.ViewHolder {
                ImageView iv_emoji;

                public QuickWordHolder(View itemView) {
                    super(itemView);
                    iv_emoji = (ImageView) itemView.findViewById(R.id.iv_emoji);
                }
            }
        };
        recycleView.setAdapter(adapter);
        return adapter;
    }

    /**
     * 获取一个100%屏幕的RecycleView
     */
    private RecyclerView getOneMatchParentRecycleView() {
        // Pages are sized to fill the whole pager in both directions, with the overscroll glow
        // turned off.
        RecyclerView recycleView = new RecyclerView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recycleView.setLayoutParams(layoutParams);
        recycleView.setOverScrollMode(OVER_SCROLL_NEVER);
        return recycleView;
    }

    /**
     * Exactly one of the two quick buttons stays visible: true shows the audit button, false shows
     * the departure-time adjustment button.
     */
    public void setRealTimeMode(boolean isRealTimeMode) {
        if (isRealTimeMode) {//实时互动
            tv_bottom_adjustment.setVisibility(GONE);
            tv_bottom_audit.setVisibility(VISIBLE);

        } else {//预约互动
            tv_bottom_adjustment.setVisibility(VISIBLE);
            tv_bottom_audit.setVisibility(GONE);

        }
    }

    /**
     * These are compile-time constants, which is what lets them serve as case labels in the
     * adapter's switch; they also equal the pager page indices.
     */
    private final int QUICK_MSG_TYPE_WORDS = 0, QUICK_MSG_TYPE_IMG = 1;
    private final int[] quickTypes = new int[]{QUICK_MSG_TYPE_WORDS, QUICK_MSG_TYPE_IMG};
    /**
     * The pages created for the pager, indexed by quick type, and reused after destroyItem.
     */
    private List<RecyclerView> quickViews;
    /**
     * Stay null until the matching page is first instantiated; the setters check for null before
     * notifying.
     */
    private RecyclerView.Adapter mQuickWordsAdapter, mQuickImgAdapter;
    /**
     * Owned copies filled by the setters; they stay null until the first non-null call.
     */
    private List<String> mQuickWords;
    private List<String> mQuickImgs;

    private View v_middle_input;

    /**
     * A null argument is ignored and the previous phrases are kept, while an empty list clears
     * them. The contents are copied, so later changes to the caller's list do not affect the view.
     */
    public void setQuickWords(List<String> data) {
        if (data == null) {
            return;
        }
        if (mQuickWords == null) {
            mQuickWords = new ArrayList<>();
        }
        mQuickWords.clear();
        mQuickWords.addAll(data);
        // If the page has not been built yet there is nothing to notify; the adapter created later
        // reads the list directly.
        if (mQuickWordsAdapter != null) {
            mQuickWordsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows the same rules as setQuickWords, for the image sources of the grid page.
     */
    public void setQuickImgs(List<String> data) {
        if (data == null) {
            return;
        }
        if (mQuickImgs == null) {
            mQuickImgs = new ArrayList<>();
        }
        mQuickImgs.clear();
        mQuickImgs.addAll(data);
        if (mQuickImgAdapter != null) {
            mQuickImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends fixed sample entries, and it requires both lists to be non-null already, that is,
     * after each setter has been called once.
     */
    private void testData() {

        mQuickWords.add("我已到乘车地点，请尽快上车。");
        mQuickWords.add("团已形成，马上发车。");
        mQuickWords.add("定位是否准确，我按导航接您？");
        mQuickWords.add("我已到达上车区域，请尽快上车。");

        mQuickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F08mAPDoHAABlqgPvLHU714.gif");
        mQuickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F07WAeVDsAACktktR2uQ269.gif");
        mQuickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F052ATygUAABQmoH0SLU872.gif");
        mQuickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F04KAelFcAABsVYGlVjY831.gif");
        mQuickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F02yADjoNAACH1X-Meoc572.gif");
        mQuickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F01aAMEmEAACHLdTYYiI605.gif");
        mQuickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F00KAIDNbAABDZwkQi-o743.gif");
        mQuickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0zKAT61yAADJKrVabv8199.gif");
        mQuickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0xeAMWWKAAB_6mHTOXo246.gif");
        mQuickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0v-AcfbXAAB3iOqLnfY961.gif");
        mQuickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0t6AW2mfAABznHpwEDo634.gif");
        mQuickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0syAT7cqAADfHC_psk8291.gif");
        mQuickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0rWAFyYyAADIzSYFez8759.gif");
        mQuickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0qeAOq1vAABZkRDPqmE949.gif");
        mQuickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0paANQelAAB7GTgtZ2g573.gif");
        mQuickImgs.add("http://static.example/files/group1/M00/00/51/wKgD619F0nyAdqwbAAB2gD5TwCQ470.gif");

    }

    private void sendText() {
        String str = ed_chat_input.getText().toString();
        // TextUtils.isEmpty only rejects null or zero-length text, so whitespace-only input is
        // still posted.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        EventBus.getDefault().post(new ChatSendMessage(Msgtype.TEXT, str));
        // The field is cleared only after the post, so the event carries the text as it was typed.
        ed_chat_input.setText(null);


    }

}
