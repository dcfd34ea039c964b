/*
 * Binds a chat row whose message box gets the left bubble background and sits at the left edge of
 * its ConstraintLayout parent. The title and content text views are looked up once, when the
 * holder is built.
 */
package cn.alrolix.driver.zdd.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.alrolix.wyc.driver.R;

public class AttentionViewHolder extends BaseChatViewHolder {
    private LinearLayout ll_msg_content;
    private TextView tv_content;
    private TextView tv_title;

    public AttentionViewHolder(View itemView) {
        super(itemView);
        ll_msg_content = ((LinearLayout) itemView.findViewById(R.id.ll_msg_content));
        //进行单独处理
        ll_msg_content.setBackgroundResource(R.drawable.bg_chat_left_msg_shape);
        ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) ll_msg_content.getLayoutParams();
        // A horizontal bias of 0 places the box against its start constraint. The cast above needs
        // the box's parent to be a ConstraintLayout, or construction fails with a
        // ClassCastException.
        layoutParams.horizontalBias=0;
        tv_content= (TextView) itemView.findViewById(R.id.tv_content);
        tv_title= (TextView) itemView.findViewById(R.id.tv_title);
    }
}
