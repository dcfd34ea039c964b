/*
 * Declares operations that load an image from a URL into an ImageView. The overloads differ in
 * argument order and pair the URL with placeholder, error or corner-radius values; one method
 * loads GIFs.
 */
package cn.alrolix.driver.zdd.loader;

import android.widget.ImageView;

public interface Loader {
    void loadImage(String url, ImageView imageView);
    void loadImage(String url, int resId, ImageView imageView);
    void loadImage(String url, ImageView imageView, int radius);
    void loadImage(String url, ImageView imageView, int radius, int placeholderId);
    void loadImage(String url, int placeholderId, int errorId, ImageView imageView);
    void loadGif(String url, ImageView imageView);
}
