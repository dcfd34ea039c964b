/*
 * Helpers that decode an image file scaled down to fit a requested size and the memory available.
 * decodeBitmapFromPath reads the image bounds first, then asks calculateInSampleSize for a
 * downsampling factor before doing the real decode.
 */
package cn.alrolix.driver.app.zxing.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public class BitmapUtil {
	/**
	 * 计算输入的参数
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		// Shrinks both requested sides by 50 per pass until 4 bytes per pixel fits within three
		// quarters of FREE_MEMORY times 1024 times 1024.
		while (reqHeight * reqWidth * 4 > AppliationUtil.FREE_MEMORY * 1024L
				* 1024L / 4L * 3L) {
			reqHeight -= 50;
			reqWidth -= 50;
		}

		int insampsize = 1;
		if (height > reqHeight || width > reqWidth) {
			int heightres = Math.round((float) height / (float) reqHeight);
			int widthres = Math.round((float) width / (float) reqWidth);
			// Takes the smaller ratio, so the result stays at least the requested size on one
			// side; for example, height 4000 and width 3000 against 1000 by 1000 give 4 and 3, so
			// 3.
			insampsize = heightres >= widthres ? widthres : heightres;
		}
		// A ratio rounds to 0 when that side is under half the requested one (200 against 1000
		// gives 0.2), so it falls back to 1.
		if (insampsize == 0) {
			return 1;
		}
		Log.e("devuser1", "inSampleSize=" + insampsize);
		return insampsize;
	}

	/**
	 * 根据路径解析bitmap
	 */
	public static Bitmap decodeBitmapFromPath(String path, int reqWidth,
			int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		// 计算inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);

		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);

	}
}
