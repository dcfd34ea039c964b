/*
 * Routes Loader calls through one shared instance to a delegate that can be swapped, with
 * GlideLoader as the default.
 */
package cn.alrolix.driver.zdd.loader;

import android.widget.ImageView;

public class ImageLoader implements Loader {
    /**
     * volatile lets the double-checked locking in getDefault publish a fully constructed instance
     * to other threads.
     */
    private static volatile ImageLoader instance;
    private Loader loader;

    /**
     * Takes the lock only while instance is still null, so later calls return without
     * synchronizing.
     */
    public static ImageLoader getDefault() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }
    private ImageLoader() {
        loader = new GlideLoader();
    }

    /**
     * Replaces the delegate for every caller of getDefault, since the instance is shared, and all
     * calls made after this use the new loader.
     */
    public void setLoader(Loader loader) {
        this.loader = loader;
    }
    @Override
    public void loadImage(String url, ImageView imageView) {
        loader.loadImage(url, imageView);
    }

    // Intentionally does nothing.
    @Override
    public void loadImage(String url,int resId, ImageView imageView) {

    }

    @Override
    public void loadImage(String url, ImageView imageView, int radius) {
        loader.loadImage(url, imageView, radius);
    }

    @Override
    public void loadImage(String url, ImageView imageView, int radius, int placeholderId) {
        loader.loadImage(url, imageView, radius, placeholderId);
    }

    @Override
    public void loadImage(String url, int placeholderId, int errorId, ImageView imageView) {
       loader.loadImage(url, placeholderId, errorId, imageView);


    }

    @Override
    public void loadGif(String url, ImageView imageView) {
        loader.loadGif(url, imageView);
    }
}
