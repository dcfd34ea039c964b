/*
 * Shows the detail strings of one order as title and content pairs inside the nested list of each
 * order row. Each string is split at its first hyphen into a title and a content part. In the
 * content, the first "时" and the first "分" are each drawn at 12 dp, so those characters look
 * smaller than the text around them. The adapter keeps the list it was given and never changes it.
 */
package cn.alrolix.driver.netcar.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.wyc.driver.R;

import java.util.List;

public class NewUnfinishOrderListAdapter extends RecyclerView.Adapter<NewUnfinishOrderListAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;

    public NewUnfinishOrderListAdapter(Context context, List<String> mList) {
        mContext = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_item_new_driver_client_unfinishorder, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each entry is expected to contain a hyphen: the text before the first one becomes the
        // title and everything after it becomes the content. For example "A-1时30分" gives title "A"
        // and content "1时30分", where "时" sits at index 1 and "分" at index 4.
        String business = mList.get(position);
        String title = business.substring(0, business.indexOf("-"));
        String content = business.substring(business.indexOf("-") + 1, business.length());
        // Only the first occurrence of each character is shrunk; a second "时" or "分" keeps the
        // view's normal size.
        if (content.contains("时") && content.contains("分")){
            int start = content.indexOf("时");
            int end =  content.indexOf("分");
            SpannableString style =new SpannableString(content);
            // Each span covers exactly one character, from the index to index + 1.
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
            style.setSpan(new AbsoluteSizeSpan(12,true), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(12,true), end, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.unfinish_order_tv_content.setText(style);
        } else if(content.contains("时")){
            int start = content.indexOf("时");
            SpannableString style =new SpannableString(content);
            style.setSpan(new AbsoluteSizeSpan(12,true), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.unfinish_order_tv_content.setText(style);
        } else if(content.contains("分")){
            int end =  content.indexOf("分");
            SpannableString style =new SpannableString(content);
            style.setSpan(new AbsoluteSizeSpan(12,true), end, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.unfinish_order_tv_content.setText(style);
        } else {
            // Content with neither character is set as plain text, which also drops any spans left
            // from a recycled row.
            holder.unfinish_order_tv_content.setText(content);
        }
        holder.unfinish_order_tv_title.setText(title);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView unfinish_order_tv_title;
        private final TextView unfinish_order_tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            unfinish_order_tv_title = itemView.findViewById(R.id.unfinish_order_tv_title);
            unfinish_order_tv_content = itemView.findViewById(R.id.unfinish_order_tv_content);
        }
    }

}
