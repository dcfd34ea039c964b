/*
 * Shows fee detail rows, each with an optional title and a text built from a template. The
 * template's "%s" markers are replaced with the row's content values, and those values are
 * coloured orange in the shown text; a row without content shows its template unchanged.
 */
package cn.alrolix.driver.netcar.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.wyc.driver.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeeDetailAdapter extends RecyclerView.Adapter<FeeDetailAdapter.ViewHolder> {

    /**
     * The list is expected to be non-null, and every entry's getValue() non-null; getItemCount and
     * binding read them without checks.
     */
    private List<OrderInfo.OrderInfoBean.FeeDetailBean> mList;
    private Context mContext;

    public FeeDetailAdapter(Context context, List<OrderInfo.OrderInfoBean.FeeDetailBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fee_detail, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String title = mList.get(position).getTitle();
        // A null or empty title hides the title view.
        if (!TextUtils.isEmpty(title)) {
            holder.tv_fee_detail1.setVisibility(View.VISIBLE);
            holder.tv_fee_detail1.setText(title);
        } else {
            holder.tv_fee_detail1.setVisibility(View.GONE);
        }

        String template = mList.get(position).getValue().getTemplate();
        List<String> content = mList.get(position).getValue().getContent();
        // Starts from the template, read through StringUtil.getString; the replacements and spans
        // below are all built on this text.
        String format = StringUtil.getString(template);
        if (content != null && content.size() > 0) {
            // Each value fills the next "%s" in order; one SpannableString is then built from the
            // full text, every value is marked in it, and it is set on the view.
            for (int i = 0; i < content.size(); i++) {
                format = format.replaceFirst("%s", Matcher.quoteReplacement(StringUtil.getString(content.get(i))));
            }
            SpannableString spannableString = new SpannableString(format);
            for (int i = 0; i < content.size(); i++) {
                // highlight the literal value, not a regex built from it
                Pattern pattern = Pattern.compile(Pattern.quote(StringUtil.getString(content.get(i))));
                Matcher matcher = pattern.matcher(spannableString);
                // Marks every non-overlapping match in the text, not just the one inserted; the
                // value "5" in "5元, 15公里" colours both 5s.
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                   spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_text_orange)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.tv_fee_detail2.setText(spannableString);
        } else {
            // The template is shown as it is, with no replacement and no colour.
            holder.tv_fee_detail2.setText(template);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_fee_detail1;
        private TextView tv_fee_detail2;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_fee_detail1 = itemView.findViewById(R.id.tv_fee_detail1);
            tv_fee_detail2 = itemView.findViewById(R.id.tv_fee_detail2);
        }
    }
}
