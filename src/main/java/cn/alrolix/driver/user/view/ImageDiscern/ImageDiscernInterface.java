/*
 * Callbacks a photo view fires to ask its host to pick or delete an image.
 */
package cn.alrolix.driver.user.view.ImageDiscern;

import android.view.View;

public interface ImageDiscernInterface {
	public void selectImage(View view);
	public void delteImage(View view);
}
