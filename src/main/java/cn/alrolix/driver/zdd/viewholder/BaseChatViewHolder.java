/*
 * Base for every chat row holder: it keeps the row view in a public field and looks up the left
 * avatar and nickname views each time they are asked for.
 */
package cn.alrolix.driver.zdd.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.wyc.driver.R;

public abstract class BaseChatViewHolder extends RecyclerView.ViewHolder{
    public View itemView;
    public BaseChatViewHolder(View itemView) {
        super(itemView);
        this.itemView=itemView;
    }
    /**
     * The view is found on every call and not cached, so it is null for a row layout without this
     * id.
     */
    public ImageView getIvHeader(){
        return itemView.findViewById(R.id.iv_left_head);
    }

    public TextView getIvNick(){
        return itemView.findViewById(R.id.tv_left_nick);
    }
}
