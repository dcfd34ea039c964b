/*
 * Holds a chat row with no views of its own; only the base lookups apply.
 */
package cn.alrolix.driver.zdd.viewholder;

import android.view.View;

public class GifViewHolder extends BaseChatViewHolder{
    public GifViewHolder(View itemView) {
        super(itemView);
    }
}
