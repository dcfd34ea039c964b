/*
 * Holds a chat row with no views of its own; only the base lookups apply.
 */
package cn.alrolix.driver.zdd.viewholder;

import android.view.View;

public class RuleViewHolder extends BaseChatViewHolder{
    public RuleViewHolder(View itemView) {
        super(itemView);
    }
}
