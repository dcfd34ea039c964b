package cn.alrolix.driver.app.image;

import android.widget.ImageView;

/**
 * Process-wide entry point for image loading; all calls go to whichever Loader is set, Glide
 * unless setEngine replaced it.
 */
public final class ImageLoader implements Loader{

    private static volatile ImageLoader INSTANCE = null;
    private Loader loader;

    private ImageLoader() {
        loader = new GlideLoader();
    }

    /**
     * Double-checked lazy creation; the field is volatile so no thread sees a partly built instance,
     * and the inner check under the class lock is what stops a second instance.
     */
    public static ImageLoader get() {
        if (INSTANCE == null) {
            synchronized (ImageLoader.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ImageLoader();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Replaces the engine for every later caller of get().
     */
    public void setEngine(Loader loader){
        this.loader = loader;
    }

    @Override
    public void load(String url, ImageView imageView) {
        loader.load(url,imageView);
    }

    @Override
    public void load(String mUrl, int bgRes, int errorRes, ImageView imageView) {
        loader.load(mUrl, bgRes, errorRes, imageView);
    }
}
