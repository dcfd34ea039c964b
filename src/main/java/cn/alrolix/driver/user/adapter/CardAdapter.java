/*
 * Binds a row of photo cards for a RecyclerView, each card having a name, a default background
 * drawable and an optional photo path. The constructor reads names and drawables from resource
 * arrays and copies the given paths into pathList, which onBindViewHolder reads by position. When
 * a card has a path, Glide loads it as a bitmap at the item size and makes it the card background;
 * the camera hint shows only while the path is empty. setPathByPosition and setData replace paths
 * and rebind everything, and clicks go out through OnItemClickListener.
 */
package cn.alrolix.driver.user.adapter;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class CardAdapter<T> extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    public OnItemClickListener onItemClickListener;
    /**
     * Read only inside the constructor, which recycles it afterwards, so it must not be read
     * again.
     */
    private TypedArray mTypedArray;
    /**
     * Default drawable per card, also passed to Glide as placeholder and error image.
     */
    private int[] resIds;
    private List<String> list;
    /**
     * Photo path per card, where an empty or null entry means no photo yet; its length is fixed at
     * construction.
     */
    private String[] pathList;
    /**
     * Indexed by position, so the string array needs at least as many entries as the list.
     */
    private String[] names;
    private int itemHeight;
    private int itemWidth;
    /**
     * 是不是新照片
     */
    private boolean isPhotograph=false;

    /**
     * idname is a string-array resource and resid a typed-array resource of drawables. For a list
     * of three paths, pathList and resIds both get length three and resIds takes the first three
     * drawables.
     */
    public CardAdapter(List<String> list, int idname, int resid, int with, int height) {
        names = MyApplication.getApplication().getResources().getStringArray(idname);
        mTypedArray = MyApplication.getApplication().getResources().obtainTypedArray(resid);
        this.list = list;
        pathList = new String[list == null ? 0 : list.size()];
        resIds = new int[list == null ? 0 : list.size()];
        for (int i = 0; i < resIds.length; i++) {
            // getResourceId yields 0 when the typed array is shorter than the list.
            resIds[i] = mTypedArray.getResourceId(i, 0);
            pathList[i] = list.get(i);
        }
        mTypedArray.recycle();
        this.itemHeight = height;
        this.itemWidth = with;
    }

    /**
     * isPhotograph is one flag for the whole adapter, so after a call with true, every card whose
     * image finishes loading has its file deleted until a later call passes false.
     */
    public void setPathByPosition(int position, String photopath,Boolean isPhotograph) {
        this.isPhotograph=isPhotograph;
        pathList[position] = photopath;
        notifyDataSetChanged();
    }

    public void setData(List<String> list) {
        // A null or empty list keeps the current list and paths and only rebinds.
        if (list == null || list.size() == 0) {
            notifyDataSetChanged();
            return;
        }
        this.list = list;
        // pathList keeps its constructor length, so the new list must not be longer than the first
        // one.
        for (int i = 0; i < list.size(); i++) {
            pathList[i] = list.get(i);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card, parent, false), itemHeight);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_name.setText(names[position]);
        // The listener captures the bind-time position and does nothing until
        // setOnItemClickListener has been called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, names[position]);
                }
            }
        });
        // Cancels a load still pending from an earlier bind of this recycled holder, so a late
        // bitmap cannot land on a card now showing another position.
        Glide.with(holder.itemView.getContext()).clear(holder.target);
        holder.target = null;
        // The camera hint, re-upload label and background are reset first because the holder may
        // still carry another position's state.
        holder.camera.setVisibility(TextUtils.isEmpty(pathList[position]) ? View.VISIBLE : View.GONE);
        holder.tv_up_again.setVisibility(View.GONE);
        holder.card_rl.setBackgroundResource(resIds[position]);
        if (!TextUtils.isEmpty(pathList[position])) {
            RequestOptions options = new RequestOptions();
            options.error(resIds[position]);
            options.placeholder(resIds[position]);
            holder.target = Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(pathList[position])
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>(itemWidth, itemHeight) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Log.e("zby", "onResourceReady---------------");
                            BitmapDrawable drawable = new BitmapDrawable(resource);
                            // Deletes the source file once its bitmap is in memory, but only while
                            // the adapter is flagged as holding a new photo.
                            if (isPhotograph) {
                                Util.deleteFile(pathList[position]);
                            }
                            holder.card_rl.setBackground(drawable);
                            holder.tv_up_again.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // After a failed load the error drawable stays, the camera hint is
                            // hidden and the re-upload label is shown, as after a successful load.
                            holder.camera.setVisibility(View.GONE);
                            holder.tv_up_again.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout card_rl;
        private TextView camera;
        private TextView tv_name;
        private TextView tv_up_again;
        private SimpleTarget<Bitmap> target;

        public ViewHolder(@NonNull View itemView, int height) {
            super(itemView);
            camera = (TextView) itemView.findViewById(R.id.camera);
            card_rl = (RelativeLayout) itemView.findViewById(R.id.card_rl);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_up_again = itemView.findViewById(R.id.tv_up_again);
            // Forces the card container to the height given to the constructor, overriding the
            // layout's own height.
            ViewGroup.LayoutParams layoutParams = card_rl.getLayoutParams();
            layoutParams.height = height;
            card_rl.setLayoutParams(layoutParams);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String name);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
