/*
 * Holds a chat row and exposes its time text view publicly so binding code can set it; that view
 * is found under the tv_content id.
 */
package cn.alrolix.driver.zdd.viewholder;

import android.view.View;
import android.widget.TextView;

import cn.alrolix.wyc.driver.R;

public class TimeViewHolder extends BaseChatViewHolder {
    public TextView tv_time;
    public TimeViewHolder(View itemView) {
        super(itemView);
        tv_time= (TextView) itemView.findViewById(R.id.tv_content);
    }
}
