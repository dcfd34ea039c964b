/*
 * Implements Loader with Glide: each request starts from the target view's context and loads the
 * URL straight into that view. The variants add RequestOptions for placeholder and error
 * drawables, a rounded-corner transformation, or GIF decoding.
 */
package cn.alrolix.driver.zdd.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideLoader implements Loader {

    @Override
    public void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    @Override
    public void loadImage(String url, int placeholderId, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    @Override
    public void loadImage(String url, ImageView imageView, int radius) {
        // RoundedCornersTransformation rounds all four corners by radius with zero margin, and
        // MultiTransformation wraps it as a single transformation.
        Glide.with(imageView.getContext()).load(url).transform(new MultiTransformation( new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))).into(imageView);
    }

    @Override
    public void loadImage(String url, ImageView imageView, int radius, int placeholderId) {
        RequestOptions requestOptions = new RequestOptions();
        // Glide's placeholder changes requestOptions in place, so its return value can be ignored.
        requestOptions.placeholder(placeholderId);
        Glide.with(imageView.getContext()).load(url).apply(requestOptions).transform(new MultiTransformation( new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))).into(imageView);
    }

    @Override
    public void loadImage(String url, int placeholderId, int errorId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(placeholderId);
        // The placeholder shows while the image loads, and the error drawable replaces it if the
        // load fails.
        requestOptions.error(errorId);
        Glide.with(imageView.getContext()).load(url).apply(requestOptions).into(imageView);
    }

    @Override
    public void loadGif(String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        // RESOURCE caches the decoded GIF on disk rather than the original downloaded data.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView.getContext()).asGif().load(url).apply(requestOptions).into(imageView);
    }
}
