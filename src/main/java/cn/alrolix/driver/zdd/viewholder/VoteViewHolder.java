/*
 * Holds a chat row and adds no views of its own.
 */
package cn.alrolix.driver.zdd.viewholder;

import android.view.View;

public class VoteViewHolder  extends BaseChatViewHolder{
    public VoteViewHolder(View itemView) {
        super(itemView);
    }
}
