/*
 * Shows an order detail card for the driver: passenger phone, order type, tags, addresses,
 * passenger row, detail slots, remarks, surcharge-service tags and a slide-to-confirm bar. Data
 * flows in one direction. After setPresent, initCreate or refreshView pulls a DetailMessage from
 * the presenter and viewShow writes it into the widgets. User actions go back to the presenter
 * through onClick, the slider release callback and the header adapter's listener. The view's own
 * state is limited to the traffic icon toggle and lazily created helpers: the header adapter, the
 * Glide options and the server client.
 */
package cn.alrolix.driver.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.image.ImageLoader;
import cn.alrolix.driver.app.util.AddServiceDialogUtil;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.TagViewHelper;
import cn.alrolix.driver.app.view.SlideToRightLayout;
import cn.alrolix.driver.app.view.SpacesItemDecoration;
import cn.alrolix.driver.app.view.TagListView;
import cn.alrolix.driver.component.adapter.DriverHeaderAdapter;
import cn.alrolix.driver.component.bean.DetailMessage;
import cn.alrolix.driver.component.present.IDetailDisplayPresent;
import cn.alrolix.driver.netcar.adapter.AddServiceItemTagAdapter;
import cn.alrolix.driver.netcar.adapter.NewUnfinishOrderListAdapter;
import cn.alrolix.driver.netcar.bean.AddServiceInfo;
import cn.alrolix.driver.netcar.bean.AddServiceItem;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.noober.background.view.BLTextView;

import java.util.List;

/**
 * 司机点击卡片详情
 */
public class DetailDisplay extends RelativeLayout implements View.OnClickListener {
    private ImageView iv_safe_center, iv_traffic, iv_scale, pickpassenger_passengerChat, pickpassenger_passengerCall;
    private RequestOptions requestOptions;
    private Context mContext;
    private TextView pickpassenger_passengerPhone, order_type, tv_start_address, tv_reach_address, tv_count;
    private RecyclerView list_head, rv_order_details;
    private DriverHeaderAdapter adapter;
    private FrameLayout fl_chat;
    private SlideToRightLayout dragLayout;
    private FlexboxLayout fl_detailContent;
    private LinearLayout origin_and_destination_ll;
    private LinearLayout ll_remarks, rl_head, ll_address,ll_service_tags;
    private TextView tv_remarks;
    private TagListView tlv_tag;
    private CircleImageView pickpassenger_passengerImg;
    private NewUnfinishOrderListAdapter orderListAdapter;
    private DetailMessage detailMessage;
    private IDetailDisplayPresent iDetailDisplayPresent;
    /**
     * Reset to false by setIv_traffic, so outside code can bring the icon back to its initial
     * state.
     */
    private boolean trafficToggled = false;
    private BLTextView tvWayType;

    public DetailDisplay(Context context) {
        this(context, null);
    }

    public DetailDisplay(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors lead here. The layout is inflated into this view before init
     * runs, so the findViewById calls in initView can find its children.
     */
    public DetailDisplay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_detail_display, this);
        mContext = context;
        init();
    }

    /**
     * Must be called before initCreate, refreshView or any user interaction, because all of those
     * call the presenter without a null check.
     */
    public void setPresent(IDetailDisplayPresent iDetailDisplayPresent) {
        this.iDetailDisplayPresent = iDetailDisplayPresent;
    }

    /**
     * Behaves the same as refreshView: a null message leaves every widget as it was.
     */
    public void initCreate() {
        detailMessage = iDetailDisplayPresent.getDetailMessage();
        if (detailMessage == null) {
            return;
        }
        viewShow();
    }

    public void refreshView() {
        detailMessage = iDetailDisplayPresent.getDetailMessage();
        if (detailMessage == null) {
            return;
        }
        viewShow();
    }

    /**
     * Some branches here only ever set state and never undo it. The destination colour is left
     * alone when the address is null, the passenger row is filled only when showHeadImg is true,
     * and the detail slots keep their old contents when the list is empty.
     */
    private void viewShow() {
        pickpassenger_passengerPhone.setText(detailMessage.passengerPhonStr);
        order_type.setText(detailMessage.orderTypeStr);
        order_type.setVisibility(StringUtil.isEmpty(detailMessage.orderTypeStr) ? GONE : VISIBLE);

        tvWayType.setText(StringUtil.getString(detailMessage.showLabelhighway));

        tvWayType.setVisibility(StringUtil.isEmpty(detailMessage.showLabelhighway)? GONE : VISIBLE);
        // A null list hides the tag view, but an empty non-null list still shows it, with no data.
        if (detailMessage.showSubLabel == null) {
            tlv_tag.setVisibility(GONE);
        } else {
            tlv_tag.setVisibility(VISIBLE);
            tlv_tag.setData(detailMessage.showSubLabel);
        }
        fl_chat.setVisibility(detailMessage.showChat ? VISIBLE : GONE);
        tv_start_address.setText(detailMessage.startAddressStr);
        tv_reach_address.setText(detailMessage.reachAddressStr);
        // Turns the destination text orange when it contains the confirm-destination prompt, and
        // blue otherwise.
        if (detailMessage.reachAddressStr!=null) {
            if (detailMessage.reachAddressStr.contains("与乘客确认目的地")){
                tv_reach_address.setTextColor(getResources().getColor(R.color.common_text_orange));
            }else {
                tv_reach_address.setTextColor(getResources().getColor(R.color.blue_theme2));
            }
        }
        if (detailMessage.showHeadImg) {
            setHeadShow();
        }

        setShowDetails();
        // Expects fl_detailContent to hold four child groups, each with the title TextView first
        // and the content TextView second. Example: with two entries, slots 0 and 1 are filled and
        // shown, and the next loop hides slots 2 and 3.
        if (detailMessage.detailContentList != null && detailMessage.detailContentList.size() > 0) {
            for (int i = 0; i < detailMessage.detailContentList.size(); i++) {
                ViewGroup viewGroup = (ViewGroup) fl_detailContent.getChildAt(i);
                TextView tv_title = (TextView) viewGroup.getChildAt(0);
                TextView tv_detail = (TextView) viewGroup.getChildAt(1);
                tv_title.setText(detailMessage.detailContentList.get(i).title);
                tv_detail.setText(detailMessage.detailContentList.get(i).content);
                viewGroup.setVisibility(View.VISIBLE);
            }
            for (int i = detailMessage.detailContentList.size(); i < 4; i++) {
                fl_detailContent.getChildAt(i).setVisibility(View.GONE);
            }
        }
        if (!StringUtil.isEmpty(detailMessage.remark)) {
            ll_remarks.setVisibility(View.VISIBLE);
            tv_remarks.setText(detailMessage.remark);
        } else {
            ll_remarks.setVisibility(View.GONE);
        }

        //设置加价服务
        setAddService();
    }

    /**
     * 设置加价服务
     */
    private void setAddService(){
        // With no services the row is hidden and no tag views are built.
        if(detailMessage.addservicelist == null || detailMessage.addservicelist.size() == 0){
            ll_service_tags.setVisibility(View.GONE);
            return;
        }
        ll_service_tags.setVisibility(View.VISIBLE);

        // 使用TagViewHelper动态显示加价服务标签
        List<AddServiceItem> addServiceItems = detailMessage.addservicelist;
        // Builds one tag per service from the converted list; tapping a tag of the
        // AddServiceItemTag type opens that service's detail dialog.
        TagViewHelper.bindTagViews(mContext, ll_service_tags, 
            AddServiceItemTagAdapter.convertToTagInfoList(addServiceItems),
            new TagViewHelper.OnTagClickListener() {
                @Override
                public void onTagClick(TagViewHelper.TagInfo tagInfo) {
                    // 处理标签点击事件
                    if (tagInfo instanceof AddServiceItemTagAdapter.AddServiceItemTag) {
                        AddServiceItemTagAdapter.AddServiceItemTag addServiceTag = 
                            (AddServiceItemTagAdapter.AddServiceItemTag) tagInfo;
                        AddServiceItem serviceItem = addServiceTag.getServiceItem();
                        
                        // 弹出加价服务详情弹窗
                        showServiceDetailDialog(serviceItem);
                    }
                }
            }
        );
    }

  
    /**
     * Created on the first tag tap and reused for every later request.
     */
    DriverclientServer driverclientServer;
    /**
     * 弹出加价服务详情弹窗
     * @param serviceItem 加价服务项
     */
    private void showServiceDetailDialog(AddServiceItem serviceItem) {
        // 使用AddServiceDialogUtil显示弹窗
        if(driverclientServer == null){
            driverclientServer = new DriverclientServer();
        }
        // Looks up the service by its code; the dialog is opened only from the success callback,
        // once the AddServiceInfo has arrived.
        driverclientServer.getAddServiceInfo(serviceItem.getCode(), new BaseHandler<AddServiceInfo>() {
            @Override
            protected void handleSuccessMessage(AddServiceInfo addServiceInfo) {
                AddServiceDialogUtil.setNormalTextColor("#333333");
                AddServiceDialogUtil.showAddServiceDialog(
                        "温馨提示",
                        addServiceInfo, "",
                        "知道了",
                        0,
                        0,
                        new AddServiceDialogUtil.OnDialogActionListener() {
                            // Neither button runs any code of its own, so the dialog is
                            // informational only.
                            @Override
                            public void onCancel() {
                            }
                            @Override
                            public void onConfirm() {
                            } 
                        });
            }
        });
    }
    
  
    /**
     * The first call builds the horizontal list with 3dp spacing between items and routes header
     * taps to the presenter. Later calls reuse the same adapter, so the spacing decoration is
     * added only once.
     */
    private void setHeadShow() {
        if (adapter == null) {
            adapter = new DriverHeaderAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            list_head.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(3)));
            list_head.setLayoutManager(linearLayoutManager);
            list_head.setAdapter(adapter);
            adapter.setOnItemClickListener(new DriverHeaderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    //切换页头
                    iDetailDisplayPresent.DriverHeaderItemClick(position);
                }
            });
        }
        if (detailMessage.driverHeaderBeanList != null) {
            adapter.setList(detailMessage.driverHeaderBeanList);
            adapter.notifyDataSetChanged();
        }

        // With a passenger list present, 6dp padding is set on all sides; isShowMenu(false) later
        // replaces it with 12dp on the right only.
        if (detailMessage != null && detailMessage.driverHeaderBeanList != null) {
            int dp6 = DensityUtil.dp2px(6);
            list_head.setPadding(dp6, dp6, dp6, dp6);
        } else {
            list_head.setPadding(0, 0, 0, 0);
        }

    }

    /**
     * 设置显示详情
     */
    private void setShowDetails() {
        // A new layout manager and adapter are created on every call with a non-empty list. Items
        // sit in one non-wrapping row, spread to both edges and vertically centred. A null or
        // empty list leaves whatever adapter was set before.
        if (detailMessage.showDetails != null && detailMessage.showDetails.size() > 0) {
            FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setFlexWrap(FlexWrap.NOWRAP);
            manager.setAlignItems(AlignItems.CENTER);
            manager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
            rv_order_details.setLayoutManager(manager);
            orderListAdapter = new NewUnfinishOrderListAdapter(mContext, detailMessage.showDetails);
            rv_order_details.setAdapter(orderListAdapter);
        }
    }

    /**
     * Views must be looked up before listeners are attached to them.
     */
    private void init() {
        initView();
        setListener();
    }

    private void initView() {
        iv_safe_center = findViewById(R.id.iv_safe_center);
        iv_traffic = findViewById(R.id.iv_traffic);
        iv_scale = findViewById(R.id.iv_scale);
        pickpassenger_passengerChat = findViewById(R.id.pickpassenger_passengerChat);
        pickpassenger_passengerCall = findViewById(R.id.pickpassenger_passengerCall);
        list_head = findViewById(R.id.list_head);
        pickpassenger_passengerPhone = findViewById(R.id.pickpassenger_passengerPhone);
        order_type = findViewById(R.id.order_type);
        tv_start_address = findViewById(R.id.tv_start_address);
        tv_reach_address = findViewById(R.id.tv_reach_address);
        dragLayout = findViewById(R.id.drag_layout);
        fl_chat = findViewById(R.id.fl_chat);
        tv_count = findViewById(R.id.tv_count);
        origin_and_destination_ll = findViewById(R.id.origin_and_destination_ll);
        pickpassenger_passengerImg = findViewById(R.id.pickpassenger_passengerImg);
        fl_detailContent = findViewById(R.id.fl_detailContent);
        rv_order_details = findViewById(R.id.rv_order_details);
        rl_head = findViewById(R.id.rl_head);
        ll_address = findViewById(R.id.ll_address);
        tv_remarks = findViewById(R.id.tv_remarks);
        ll_remarks = findViewById(R.id.ll_remarks);
        tlv_tag = findViewById(R.id.tlv_tag);
        tvWayType = findViewById(R.id.tvWayType);
        ll_service_tags = findViewById(R.id.ll_service_tags);
        // The card starts with no padding on the passenger list and with remarks hidden, until
        // viewShow fills them.
        list_head.setPadding(0, 0, 0, 0);
        ll_remarks.setVisibility(View.GONE);
    }

    private void setListener() {

        iv_safe_center.setOnClickListener(this);
        iv_traffic.setOnClickListener(this);
        iv_scale.setOnClickListener(this);
        pickpassenger_passengerCall.setOnClickListener(this);
        pickpassenger_passengerChat.setOnClickListener(this);
        // Default slider label; setDragCenterText replaces it.
        dragLayout.setCenterText("前往上车地点");
        dragLayout.setOnReleasedListener(new SlideToRightLayout.OnReleasedListener() {
            @Override
            public void onReleased() {
                // Releasing the slider is reported to the presenter, which decides what happens
                // next.
                iDetailDisplayPresent.dragOnReleased();
            }
        });
        tv_reach_address.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each clickable view is matched by its id and mapped to one presenter callback; the
        // traffic button also flips its own icon first.
        switch (v.getId()) {
            case R.id.iv_safe_center:
                iDetailDisplayPresent.openSafe();
                break;
            case R.id.iv_traffic:

                // trafficToggled tracks the traffic toggle: false shows the traffic-lights icon, true the
                // no-lights icon. The presenter is notified on every tap.
                if (!trafficToggled) {
                    iv_traffic.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_traffic_lights));
                    trafficToggled = true;
                } else {
                    iv_traffic.setImageDrawable(getResources().getDrawable(R.drawable.icon_traffic_lights));
                    trafficToggled = false;
                }
                iDetailDisplayPresent.trafficEvent();
                break;

            case R.id.iv_scale:
                iDetailDisplayPresent.scaleEvent();
                break;

            case R.id.pickpassenger_passengerChat:
                iDetailDisplayPresent.chatEvent();
                break;
            case R.id.pickpassenger_passengerCall:
                iDetailDisplayPresent.passengerCallEvent();
                break;

            case R.id.tv_reach_address:
                iDetailDisplayPresent.reachAddressClick();
                break;
        }
    }

    /**
     * Built once and cached; the same driver-header drawable is used both while loading and when
     * loading fails.
     */
    private RequestOptions getRequestOption() {
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.icon_driver_header);
            requestOptions.error(R.drawable.icon_driver_header);
        }
        return requestOptions;
    }

    public void setDragCenterText(String centerText) {
        dragLayout.setCenterText(centerText);
    }
    public void setDragRightText(String rightText) {
        dragLayout.setRightText(rightText);
    }

    /**
     * Requires the adapter to exist, which only happens after a viewShow with showHeadImg true has
     * run setHeadShow.
     */
    public void setHeaderSelect(int position) {
        adapter.setSelect(position);
    }

    /**
     * Glide is tied to this view, so the request follows the view's lifecycle.
     */
    public void loadHeadImg(String headImgUrl) {
        Glide.with(this)
                .load(headImgUrl)
                .apply(getRequestOption())
                .into(pickpassenger_passengerImg);
    }

    /**
     * Sets the icon and the flag together so they stay consistent; the next traffic tap will
     * switch to the no-lights icon.
     */
    public void setIv_traffic() {
        iv_traffic.setImageDrawable(getResources().getDrawable(R.drawable.icon_traffic_lights));
        trafficToggled = false;
    }

    public void loadHeadImg(String headImgUrl, int placeholder, int error) {
        ImageLoader.get()
                .load(headImgUrl, R.drawable.icon_driver_header,
                        R.drawable.icon_driver_header, pickpassenger_passengerImg);
    }

    /**
     * Only the sign of count matters: above zero loads icon_no_passanger_message, zero or below
     * loads icon_passanger_message.
     */
    public void setChatCount(int count) {
        if (count > 0) {
            Glide.with(mContext)
                    .load(R.drawable.icon_no_passanger_message)
                    .into(pickpassenger_passengerChat);
        } else {
            Glide.with(mContext)
                    .load(R.drawable.icon_passanger_message)
                    .into(pickpassenger_passengerChat);
        }
    }

    /**
     * GONE hides the slider and also removes it from the layout.
     */
    public void setDragLayoutShow(boolean show) {
        dragLayout.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Passes the enable flag to SlideToRightLayout's own setEnable, not View.setEnabled.
     */
    public void setDragLayoutEnable(boolean enable) {
        dragLayout.setEnable(enable);
    }

    /**
     * 设置显示或隐藏
     */
    public void isShowMenu(boolean saoMenu) {
        // When saoMenu is true, the header, address block and passenger list are hidden and the
        // order-detail list is shown. When it is false, the origin and destination block is shown,
        // plus the passenger list if showHeadImg is set, with its padding switched to 12dp on the
        // right. The false branch reads detailMessage directly, so a message must already be
        // loaded.
        if (saoMenu) {
            rl_head.setVisibility(GONE);
            ll_address.setVisibility(GONE);
            list_head.setVisibility(GONE);
            rv_order_details.setVisibility(VISIBLE);
        } else {
            origin_and_destination_ll.setVisibility(VISIBLE);

            if (detailMessage.showHeadImg) {
                list_head.setVisibility(VISIBLE);
                if (detailMessage != null && detailMessage.driverHeaderBeanList != null) {
                    int dp12 = DensityUtil.dp2px(12);
                    list_head.setPadding(0, 0, dp12, 0);
                } else {
                    list_head.setPadding(0, 0, 0, 0);
                }
            }
        }
    }


    /**
     * Controls whether taps on the destination reach the presenter's reachAddressClick.
     */
    public void reachAddressClick(boolean b) {
        tv_reach_address.setClickable(b);
    }
}
