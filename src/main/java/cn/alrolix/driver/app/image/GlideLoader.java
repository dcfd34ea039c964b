/*
 * Loads an image URL into an ImageView through Glide, using the view's own Context; the
 * four-argument form also sets placeholder, error and fallback drawables.
 */
package cn.alrolix.driver.app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideLoader implements Loader {
    private RequestOptions requestOptions = new RequestOptions();

    GlideLoader() {
    }

    @Override
    public void load(String mUrl, ImageView imageView) {
        Context context = imageView.getContext();
        Glide.with(context).load(mUrl).into(imageView);
    }

    @Override
    public void load(String mUrl, int bgRes, int errorRes, ImageView imageView) {
        // requestOptions is one shared instance, so each call overwrites the drawables set by the
        // previous call.
        requestOptions.placeholder(bgRes).error(errorRes).fallback(errorRes);
        Glide.with(imageView.getContext()).load(mUrl).apply(requestOptions).into(imageView);
    }
}
