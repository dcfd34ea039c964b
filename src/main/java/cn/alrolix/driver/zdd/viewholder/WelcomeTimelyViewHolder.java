/*
 * Holds a welcome row with four text views; three of them get click listeners when the holder is
 * built. The rule link opens an in-app browser on a page under the main host. The fence and
 * attention links each post a different rule type on the default EventBus, for a registered
 * subscriber to act on. The listeners live as long as the holder, so rebinding the row never has
 * to attach them again.
 */
package cn.alrolix.driver.zdd.viewholder;

import android.view.View;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.zdd.chatbean.RuleTypes;
import cn.alrolix.wyc.driver.R;

import org.greenrobot.eventbus.EventBus;

public class WelcomeTimelyViewHolder  extends BaseChatViewHolder{
    public TextView tv_rule;
    public TextView tv_welcome;
    public TextView tv_attention_matter;
    public TextView tv_fence;
    public WelcomeTimelyViewHolder(View itemView) {
        super(itemView);
        tv_rule= (TextView) itemView.findViewById(R.id.tv_rule);
        tv_fence= (TextView) itemView.findViewById(R.id.tv_fence);
        tv_attention_matter= (TextView) itemView.findViewById(R.id.tv_attention_matter);
        tv_welcome= (TextView) itemView.findViewById(R.id.tv_welcome);

        getAdapterPosition();

        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the configured main host plus a fixed path. Its path differs from the
                // one used by the appointment welcome row.
                String url = GlobalUrlConfig.MAIN_HOST+"/awakening/service/public/www/netcar/jzhelp/collage-rule.html";
                // The context is read from MyApplication at click time, not when the holder is
                // built.
                WebBrowseActivity.startOneBrowser(MyApplication.activityContext
                        ,url,"预订须知");
            }
        });

        tv_fence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the rail scope rule type; the bus delivers it to subscribers of that type,
                // and the holder keeps nothing back.
                EventBus.getDefault().post(RuleTypes.GROUP_RAIL_SCOPE);
            }
        });
        tv_attention_matter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same event the appointment welcome row posts, so one subscriber can
                // serve both rows.
                EventBus.getDefault().post(RuleTypes.GROUP_ATTENTION_ITEMS);
            }
        });
    }
}
