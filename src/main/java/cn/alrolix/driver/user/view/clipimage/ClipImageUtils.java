/*
 * Static helpers that turn an image Uri or file path into a reduced-size Bitmap. A path lookup
 * either takes a file Uri's path directly or queries the content resolver's data column. Each
 * compressing decode reads the bounds first, picks a power-of-two sample size from the pixel
 * dimensions, and then decodes again. It also encodes the result as JPEG at lower qualities to
 * compare against a limit in kilobytes.
 */
package cn.alrolix.driver.user.view.clipimage;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import cn.alrolix.driver.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ClipImageUtils {
	/**
	 * Queries the content resolver for the Uri and returns the MediaStore data column of the first
	 * row; the cursor is closed in finally on every path.
	 */
	public static String getFilePathByUri(Context context, Uri uri) throws FileNotFoundException {
		Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
		try {
			cursor.moveToFirst();
			return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
		} finally {
			cursor.close();
		}


	}

	public static String getFilePath(Context context, Uri uri) {
		try {
			// file Uris already carry a filesystem path; other schemes go through the resolver
			// query, and a FileNotFoundException yields null.
			if (uri.getScheme().equals("file")) {
				return uri.getPath();
			} else {
				return getFilePathByUri(context, uri);
			}
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	/**
	 * 根据图片的uri获取根据指定的大小进行压缩后的Bitmap
	 */
	public static Bitmap compressImage(Uri imagePath, int needCompressKB) {
		// Limit converted from kilobytes to bytes, so 1000 KB becomes 1,024,000 bytes.
		int needCompressSize = needCompressKB * 1024;
		InputStream inputStream = null;
		try {
			inputStream = MyApplication.getApplication().getContentResolver().openInputStream(imagePath);
			// 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(inputStream,null,options);
			// The stream is closed and reopened because the bounds-only decode has consumed it.
			inputStream.close();
			// 根据目标尺寸和图片大小计算出缩放比例  
			 options.inSampleSize = calculateInSampleSize(options, 800, 600);
			// 第二次解析将inJustDecodeBounds设置为false，来获取图片
			inputStream = MyApplication.getApplication().getContentResolver().openInputStream(imagePath);
			options.inJustDecodeBounds = false;
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream,null,options);
			if (bitmap == null) {
				return null;
			}
			// 压缩好比例大小后再进行质量压缩  
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The quality-100 encoding gives the starting size that the loop checks against the
			// limit.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] bytes = baos.toByteArray();
			int options2 = 100;
			// 循环判断压缩后图片是否大于指定大小,大于继续压缩         
			 while (bytes.length > needCompressSize && options2 > 0) {
				options2 -= 10;// 每次都减少10               
				// 清空baos                 
				baos.reset();
				// 这里压缩options2%，把压缩后的数据存放到baos中  
				bitmap.compress(Bitmap.CompressFormat.JPEG, options2, baos);
				bytes = baos.toByteArray();
			}
			return bitmap;
		} catch (IOException e) {
			e.printStackTrace();
		}finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	// 计算采样率     
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			int halfHeight = height / 2;
			int halfWidth = width / 2;
			// 取使缩放后一半宽高仍不小于目标宽高的最大2的幂          
			while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
				inSampleSize = inSampleSize * 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * The Uri variant samples toward 800 by 600 with a 1000 KB limit.
	 */
	public static Bitmap readBitmap(Uri sourcePath) {
		return compressImage(sourcePath, 1000);
	}


	/**
	 * Picks the sample size from the pixel count rather than from target dimensions, then encodes
	 * to JPEG and decodes again from those bytes.
	 */
	public static Bitmap compressImageFromFile(String srcPath, int maxSize) {

		FileInputStream inputStream = null;
		Bitmap bitmap = null;
		try {
			inputStream = new FileInputStream(srcPath);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(inputStream, null, options);
			inputStream.close();

			// 获取采样率前的宽、高
			int realWidth = options.outWidth;
			int realHeight = options.outHeight;

			// 计算采样率
			int scale = 1;
			// For 2000x1500 and maxSize 500 the bound is 512000. The first check gives 1,500,000
			// and halves to 1000x750 with scale 2. The next gives 750,000 and halves to 500x375
			// with scale 4. Then 375,000 is below the bound, so the scale is 4.
			while ((realWidth * realHeight * scale / 2) >= (maxSize * 1024)) {
				realWidth /= 2;
				realHeight /= 2;
				scale *= 2;
			}

			// 设置采样率
			options.inSampleSize = scale;
			options.inJustDecodeBounds = false;
			inputStream = new FileInputStream(srcPath);
			bitmap = BitmapFactory.decodeStream(inputStream, null, options);
			inputStream.close();
			if (bitmap == null) {
				return null;
			}


			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			// A quality-100 JPEG over maxSize KB is re-encoded once at quality 80, with no further
			// steps, so the bytes can still exceed the limit.
			if ((baos.toByteArray().length / 1024) > maxSize) {
				// 重置baos即清空baos
				baos.reset();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
			}

			// The returned bitmap is decoded from the JPEG bytes, not from the sampled bitmap
			// itself.
			bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
			return bitmap;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	/**
	 * The String variant returns null for a null path and otherwise uses a 500 KB limit.
	 */
	public static Bitmap readBitmap(String file) {

		if (file == null) {
			return null;
		}
		Bitmap compressImage = compressImageFromFile(file, 500);
		return compressImage;
	}

	/**
	 * Decodes at half size when at least 20480 bytes (20 KB) are available from the stream, and at
	 * full size otherwise; any exception yields null.
	 */
	public static Bitmap readBitmapShow(String path) {
		if (path == null) {

			return null;
		}
		try {
			File file = new File(path);
			FileInputStream fis = new FileInputStream(file);
			try {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				if (fis.available() >= 20480) opts.inSampleSize = 2;
				opts.inPurgeable = true;
				opts.inInputShareable = true;
				Bitmap img = BitmapFactory.decodeStream(fis, null, opts);
				return img;
			} finally {
				fis.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Decodes with the same 20 KB half-size rule and null handling as the one-argument
	 * readBitmapShow.
	 */
	public static Bitmap readBitmapShow(String path, int xOffset, int yOffset) {
		if (path == null) {

			return null;
		}
		try {
			File file = new File(path);
			FileInputStream fis = new FileInputStream(file);
			try {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				if (fis.available() >= 20480) opts.inSampleSize = 2;
				opts.inPurgeable = true;
				opts.inInputShareable = true;
				Bitmap img = BitmapFactory.decodeStream(fis, null, opts);
				return img;
			} finally {
				fis.close();
			}
		} catch (Exception e) {
			return null;
		}
	}


}
