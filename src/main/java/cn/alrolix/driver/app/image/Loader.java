package cn.alrolix.driver.app.image;

import android.widget.ImageView;

/**
 * Image loading contract that ImageLoader passes calls to.
 */
public interface Loader {
    void load(String url , ImageView imageView);

    /**
     * 图片加载
     * @param mUrl
     * @param bgRes
     * @param errorRes
     * @param imageView
     */
    void load(String mUrl, int bgRes, int errorRes, ImageView imageView);
}
