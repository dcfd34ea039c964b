/*
 * Bitmap helpers: one re-encodes a bitmap as JPEG at falling quality until it fits under
 * PICTURE_SIZE kilobytes, and the other saves a bitmap as a JPEG in the cache directory and
 * returns its file Uri.
 */
package cn.alrolix.driver.app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

val PICTURE_SIZE = 500

fun compressImage(image: Bitmap, quality: Int): Bitmap? {
    val baos = ByteArrayOutputStream()
    image.compress(Bitmap.CompressFormat.JPEG, quality, baos)
    var q = quality
    // The byte count is divided by 1024 with integer division, so 520,000 bytes gives 507 and
    // loops again, while 512,000 bytes gives exactly 500 and stops.
    while (baos.toByteArray().size / 1024 > PICTURE_SIZE) {
        baos.reset()
        image.compress(Bitmap.CompressFormat.JPEG, q, baos)
        q -= 10
    }
    val isBm = ByteArrayInputStream(baos.toByteArray())
    return BitmapFactory.decodeStream(isBm, null, null)
}

fun bitmapToUri(c: Context, b: Bitmap): Uri? {
    val photoFile = File("${c.cacheDir}${File.separator}${System.currentTimeMillis()}.jpg")
    return try {
        val fos = FileOutputStream(photoFile)
        b.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.close()
        Uri.fromFile(photoFile)
    } catch (e: Exception) {
        null
    }
}
