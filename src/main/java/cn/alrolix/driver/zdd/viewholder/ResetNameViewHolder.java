/*
 * Holds a chat row and keeps its single text view, found under the tv_text id, in a private field.
 */
package cn.alrolix.driver.zdd.viewholder;

import android.view.View;
import android.widget.TextView;

import cn.alrolix.wyc.driver.R;

public class ResetNameViewHolder  extends BaseChatViewHolder{
    private TextView tv_name;
    public ResetNameViewHolder(View itemView) {
        super(itemView);
        tv_name= (TextView) itemView.findViewById(R.id.tv_text);
    }
}
