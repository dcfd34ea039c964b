/*
 * Renders the home screen's shortcut entries, where each entry is only its display label, and that
 * label decides both the icon and what a tap opens. onBindViewHolder matches the label twice: once
 * to load an icon through Glide, and once inside the click listener to pick a screen, a web page,
 * a dialog or a location check. setData swaps in a new label list and redraws every row. Several
 * branches cast mContext to Activity, so the adapter has to be built with an Activity context.
 */
package cn.alrolix.driver.netcar.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.CommonDialogUtil;
import cn.alrolix.driver.netcar.ui.NewMyTripActivity;
import cn.alrolix.driver.netcar.ui.NewOrderHallActivity;
import cn.alrolix.driver.netcar.util.LocationUtil;
import cn.alrolix.driver.user.ui.CheckListenerActivity;
import cn.alrolix.driver.user.ui.UserSelfActivity;
import cn.alrolix.driver.zdd.ui.ZddIndexActivity;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeFunctionAdapter extends RecyclerView.Adapter<HomeFunctionAdapter.ViewHolder> {

    /**
     * Used for inflating rows, loading icons and starting screens. The casts in the click handler
     * throw ClassCastException if this is not an Activity.
     */
    private Context mContext;
    /**
     * Labels in display order. A null list gives zero rows, and a label that matches no case gets
     * its text but no icon and no tap action.
     */
    private List<String> mList;

    public HomeFunctionAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Keeps the given reference and rebinds all rows, so passing null simply empties the grid.
     */
    public void setData(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_home_function, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {

        // Entries must be non-null, because a Java switch on a null String throws
        // NullPointerException.
        final String content = mList.get(position);
        switch (content) {
            case "选单大厅":
                Glide.with(mContext).load(R.drawable.home_menu_hall).into(holder.iv_function_icon_type);
                break;
            case "发布行程":
                Glide.with(mContext).load(R.drawable.home_release_schedule).into(holder.iv_function_icon_type);
                break;
            case "司机课堂":
                Glide.with(mContext).load(R.drawable.home_driver_classroom).into(holder.iv_function_icon_type);
                break;
            case "今日行程":
                Glide.with(mContext).load(R.drawable.home_today_journey).into(holder.iv_function_icon_type);
                break;
            case "听单检测":
                Glide.with(mContext).load(R.drawable.home_listen_single_detection).into(holder.iv_function_icon_type);
                break;
            case "更多":
                Glide.with(mContext).load(R.drawable.home_more).into(holder.iv_function_icon_type);
                break;
            default:
                break;
        }
        holder.tv_function_content_type.setText(content);
        // The listener is replaced on every bind and captures this bind's label, so a recycled row
        // acts on the label it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (content) {
                    case "选单大厅":
                        // The order hall opens only from the success callback, after a location
                        // has been obtained. The location value itself is not used, and a failure
                        // just toasts the message.
                        new LocationUtil((Activity) mContext, new LocationUtil.LocationBack() {
                            @Override
                            public void location(AMapLocation amapLocation) {
                                mContext.startActivity(new Intent(mContext, NewOrderHallActivity.class));
                            }

                            @Override
                            public void locationFail(String msg) {
                                MyApplication.toast(msg);
                            }
                        }).getNowLocWithCallPermission();
                        break;
                    case "发布行程":
                        // When the shared dispatch status is "1", publishing is blocked by a
                        // dialog showing the shared dispatch message with an option to call the
                        // service phone. Any other value, including null, opens ZddIndexActivity.
                        if ("1".equals(AppLiveData.dispatchstatus)) {
                            CommonDialogUtil.showCallPhoneDialog("提示", AppLiveData.dispatchmsg, "我知道了", "拨打电话", AppLiveData.servicePhone, "#3474ee", AppLiveData.servicePhone);
                        } else {
                            mContext.startActivity(new Intent(mContext, ZddIndexActivity.class));
                        }
                        break;
                    case "司机课堂":
                        // The lesson page address is MAIN_HOST with a fixed path appended.
                        WebBrowseActivity.startOneBrowser((Activity) mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-lesson2205/driver-lessonindex.html", "司机课堂");
                        break;
                    case "今日行程":
                        Intent intent = new Intent(mContext, NewMyTripActivity.class);
                        // Unlike the other entries, this one passes data to the screen it opens:
                        // the boolean extra "today" set to true.
                        intent.putExtra("today", true);
                        mContext.startActivity(intent);
                        break;
                    case "听单检测":
                        mContext.startActivity(new Intent(mContext, CheckListenerActivity.class));
                        break;
                    case "更多":
                        mContext.startActivity(new Intent(mContext, UserSelfActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * Looks up the icon and label views once per inflated row so later binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_function_icon_type;
        private final TextView tv_function_content_type;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            iv_function_icon_type = (ImageView) itemView.findViewById(R.id.iv_function_icon_type);
            tv_function_content_type = (TextView) itemView.findViewById(R.id.tv_function_content_type);
        }
    }
}
