/*
 * A compound row for one message category that inflates its layout and shows the category's title,
 * icon, preview text and unread badge. setType maps a string code to a title and drawable, with
 * unknown codes falling back to the system category. The setters return this for chaining; setType
 * should precede setCount because setCount writes generated preview text only for the chat type.
 */
package cn.alrolix.driver.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.wyc.driver.R;

/**
 * 消息中心筛选面板显示
 */
public class MessageCenterTypeView extends RelativeLayout {
    /**
     * Type codes matched by the switches below; any other string is treated as system, and a null
     * type throws NullPointerException in the switch.
     */
    public static final String TYPE_SYSTEM="4";
    public static final String TYPE_CHAT="1";
    public static final String TYPE_ACTIVITY="5";
    public static final String TYPE_TRIP="2";
    /**
     * Defaults to system, so setCount before setType never writes chat text.
     */
    private String messageType=TYPE_SYSTEM;
    private TextView tv_title;
    private TextView tv_count;
    private TextView tv_content;
    private ImageView icon;
    private String title="";
    private String content="";
    private int count=0;

    public MessageCenterTypeView(Context context) {
        this(context, null);
    }

    public MessageCenterTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageCenterTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView(){
        // Inflates the layout into this view as parent, so the lookups below find its children.
        inflate(getContext(), R.layout.view_message_center_type,this);
        icon=(ImageView)findViewById(R.id.icon);
        tv_count=(TextView)findViewById(R.id.tv_count);
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_content=(TextView)findViewById(R.id.tv_content);
    }
    public MessageCenterTypeView setType(String type){
        messageType=type;
        title=getTypeName(type);
        tv_title.setText(title);
        // The icon comes from messageType, just set from the argument.
        icon.setImageResource(getResourcesId(messageType));
        return this;
    }

    public MessageCenterTypeView setContent(String text){
        content=text;
        // Chat-type rows have this text replaced by the next setCount.
        tv_content.setText(content);
        return this;

    }

    public MessageCenterTypeView setCount(int count){
        this.count=count;
        // Zero or negative counts hide the badge with INVISIBLE, which keeps its space in the
        // layout.
        if (count>0){
            tv_count.setVisibility(VISIBLE);
            // The ternary mixes String and int, so the int is boxed and String.valueOf(Object) is
            // used; e.g. 120 shows "99+", 5 shows "5".
            tv_count.setText(String.valueOf(count>99?"99+":count));
        }else{
            tv_count.setVisibility(INVISIBLE);
        }
        if (TYPE_CHAT.equals(messageType)){
            // For chat rows the preview text always states the count, including zero.
            setContent("你有"+count+"条新的消息");
        }

        return this;
    }

    private int getResourcesId(String type){
        // The default branch covers the system code and every unknown code.
        switch (type){
            case TYPE_CHAT:
                return R.drawable.icont_message_chat;
                case TYPE_ACTIVITY:
                    return R.drawable.icon_message_active;
                case TYPE_TRIP:
                    return R.drawable.icon_message_trip;
                default:
                    return R.drawable.icon_message_system;
        }
    }
    private String getTypeName(String type){
        // Titles follow the same fallback rule as the icons.
        switch (type){
            case TYPE_CHAT:
                return "对话消息";
            case TYPE_ACTIVITY:
                return "活动消息";
            case TYPE_TRIP:
                return "行程消息";
            default:
                return "系统消息";
        }
    }
}
