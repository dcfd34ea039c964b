/*
 * Shows ListGroup rows in one of two styles, chosen once by the constructor flag. True gives the
 * active style: coloured text and markers, a chat-creation badge on the caller's own groups and a
 * highlighted member count. False gives the finished style: grey markers, a greyed avatar and an
 * end stamp. Callers hand in data with setList, which replaces the reference and redraws
 * everything; until then getItemCount reports zero, so no bind runs. Row taps are read back
 * through the holder's adapter position and forwarded to the listener registered with
 * setOnItemClickListener.
 */
package cn.alrolix.driver.zdd.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.driver.zdd.bean.ListGroup;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;
import java.util.Objects;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.ViewHolder> {

    private List<ListGroup> list;
    /**
     * Set at construction and never changed afterwards, it switches every style decision in
     * onBindViewHolder.
     */
    private boolean status;

    public GroupListAdapter(boolean status) {
        this.status = status;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show only after
     * another setList or notify call.
     */
    public void setList(List<ListGroup> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ListGroup listGroup = list.get(position);
        // The badge appears only when the group's isme field equals "1" and the adapter is in the
        // active style; Objects.equals keeps a null isme from throwing.
        if(Objects.equals(listGroup.getIsme(), "1") && status){
            holder.tv_create_chat.setVisibility(View.VISIBLE);
        }else{
            holder.tv_create_chat.setVisibility(View.GONE);
        }
        holder.tv_group_name.setText(listGroup.getGroupname());
        holder.tv_start_address.setText(listGroup.getDepartaddress());
        holder.tv_reach_address.setText(listGroup.getReachaddress());
        holder.tv_group_name.setTextColor(Color.parseColor(status?"#333333":"#666666"));
        holder.tv_create_chat.setBackgroundResource(status?R.drawable.shape_create_chat_normal:R.drawable.shape_create_chat_abnormal);
        // Builds the time label as the start date, a space, then either the departure-type message
        // when the type is "1" or the start time interval otherwise.
        StringBuilder builder = new StringBuilder();
        builder.append(listGroup.getStartdate());
        builder.append(" ");
        if("1".equals(listGroup.getGroupdeparturetype())){
            builder.append(listGroup.getGroupdeparturetypemsg());
        }else{
            builder.append(listGroup.getStarttimeinterval());
        }
        // Cleared first so that a recycled row whose start date is empty does not keep the
        // previous row's time.
        holder.tv_time.setText("");
        if(status){
            String enjoin_num = listGroup.getPeoplenumnow();
            StringBuilder numBuilder = new StringBuilder("已有");
            numBuilder.append(enjoin_num).append("人加入");
            SpannableStringBuilder num_span = new SpannableStringBuilder(numBuilder);
            ForegroundColorSpan fp = new ForegroundColorSpan(Color.parseColor("#ff7e02"));
            // The prefix 已有 is two characters long, so the count starts at index 2. For a count of
            // "12" the text is 已有12人加入, and indexes 2 up to 4 are coloured orange.
            num_span.setSpan(fp,2,listGroup.getPeoplenumnow().length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_enjoin_num.setText(num_span);
            SpannableStringBuilder time_span = new SpannableStringBuilder(builder);
            // When the start date is empty the time text stays blank, as cleared above.
            if(!TextUtils.isEmpty(listGroup.getStartdate())){
                // Colours everything after the date and its space. With a 10-character start date,
                // the span runs from index 11 to the end of the label.
                time_span.setSpan(fp,listGroup.getStartdate().length()+1,builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_time.setText(time_span);
            }
            // Active rows load the avatar straight into the view; only the finished style below
            // converts it to grey.
            Glide.with(holder.head_iv.getContext()).load(listGroup.getGroupimgurl()).into(holder.head_iv);
            // Each marker drawable needs explicit bounds, because setCompoundDrawables draws with
            // the bounds already set rather than the intrinsic size.
            Drawable start = holder.tv_start_address.getResources().getDrawable(R.drawable.dot_blue_8);
            start.setBounds(0, 0, start.getMinimumWidth(), start.getMinimumHeight());
            holder.tv_start_address.setCompoundDrawables(start , null, null, null);
            Drawable end = holder.tv_reach_address.getResources().getDrawable(R.drawable.dot_orange_8);
            end.setBounds(0, 0, end.getMinimumWidth(), end.getMinimumHeight());
            holder.tv_reach_address.setCompoundDrawables(end, null, null, null);
            holder.iv_end_group.setVisibility(View.GONE);
        }else{
            holder.tv_enjoin_num.setTextColor(Color.parseColor("#666666"));
            holder.tv_enjoin_num.setText(listGroup.getPeoplenumnow()+"人拼团成功");
            if(!TextUtils.isEmpty(listGroup.getStartdate())){
                holder.tv_time.setText(builder);
            }
            // Loads the avatar as a bitmap so that onResourceReady can put a desaturated copy into
            // the view instead of the original. A null bitmap shows a toast instead.
            Glide.with(holder.head_iv.getContext()).asBitmap().load(listGroup.getGroupimgurl()).into(new BitmapImageViewTarget(holder.head_iv) { //设置成灰色处理
                @Override
                public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                    if(resource!=null){
                        holder.head_iv.setImageBitmap(toGrayScale(resource));
                    }else{
                        MyApplication.toast("获取团图片失败");
                    }
                }
            });
            holder.iv_end_group.setVisibility(View.VISIBLE);
            // One grey dot instance with one set of bounds is shared by both address views.
            Drawable end = holder.tv_start_address.getResources().getDrawable(R.drawable.dot_grey_8);
            end.setBounds(0, 0, end.getMinimumWidth(), end.getMinimumHeight());
            holder.tv_start_address.setCompoundDrawables(end , null, null, null);
            holder.tv_reach_address.setCompoundDrawables(end, null, null, null);
        }
        // The divider is hidden, while keeping its space, under the last row only.
        holder.line.setVisibility(position==list.size()-1? View.INVISIBLE:View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never reads it before setList.
        return list==null?0:list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private CircleImageView head_iv;
        private TextView tv_group_name,tv_start_address,tv_reach_address,tv_time,tv_enjoin_num,tv_create_chat;
        private ImageView iv_end_group;
        private View line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The listener is registered once per holder and reads the current adapter position at
            // click time, so it stays correct after rows move. NO_POSITION, reported while the
            // data is being changed, is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener!=null){
                        int position = getAdapterPosition();
                        if(position!=RecyclerView.NO_POSITION){
                            onItemClickListener.onItemClick(list.get(position));
                        }
                    }
                }
            });

            head_iv = itemView.findViewById(R.id.head_iv);
            tv_group_name = itemView.findViewById(R.id.tv_group_name);
            tv_start_address = itemView.findViewById(R.id.tv_start_address);
            tv_reach_address = itemView.findViewById(R.id.tv_reach_address);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_enjoin_num = itemView.findViewById(R.id.tv_enjoin_num);
            tv_create_chat = itemView.findViewById(R.id.tv_create_chat);
            iv_end_group = itemView.findViewById(R.id.iv_end_group);
            line = itemView.findViewById(R.id.line);
        }
    }


    //图片处理成灰色
    private Bitmap toGrayScale(Bitmap bitmap) {
        // Draws the source onto a new bitmap of the same size through a paint whose colour matrix
        // has zero saturation, which gives grey pixels. RGB_565 stores no alpha channel.
        int width, height;
        height = bitmap.getHeight();
        width = bitmap.getWidth();

        Bitmap bmpGrayScale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmpGrayScale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bitmap, 0, 0, paint);
        return bmpGrayScale;
    }

    /**
     * Optional; when it is null, row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(ListGroup listGroup);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
