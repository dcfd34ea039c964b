package cn.alrolix.driver.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.user.view.clipimage.ClipImageUtils;
import cn.alrolix.wyc.driver.R;
import cn.alrolix.wyc.driver.databinding.ActivityClipImageBinding;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片裁剪:读取 Intent 的 "uri"(相册或相机的图片),在裁剪框内调整后点“确定”,
 * 裁剪结果保存为 JPEG,路径以 RESULT_PATH 返回(RESULT_OK)。
 */
public class ClipImageActivity extends BaseTranslucentActivity {

    /** 与 CaptureActivity.RESULT_PATH 相同,调用方用同一个键读取两者的结果 */
    public static final String RESULT_PATH = "crop_image";

    private ActivityClipImageBinding binding;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        binding = ActivityClipImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("裁剪图片", "", "确定", R.drawable.new_back, 0);

        Uri uri = getIntent().getParcelableExtra("uri");
        Bitmap bitmap = uri == null ? null : ClipImageUtils.readBitmap(uri);
        if (bitmap == null) {
            MyApplication.toast("图片读取失败");
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        binding.mClipImageLayout.setImageBitmap(bitmap);
    }

    @Override
    protected void titleRightonClick(TextView right) {
        Bitmap clip = binding == null ? null : binding.mClipImageLayout.clip();
        String path = clip == null ? null : save(clip);
        if (path == null) {
            MyApplication.toast("图片保存失败");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(RESULT_PATH, path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private String save(Bitmap bitmap) {
        File dir = getExternalCacheDir();
        if (dir == null) {
            dir = getCacheDir();
        }
        File file = new File(dir, "clip_" + System.currentTimeMillis() + ".jpg");
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void setListenerAction(View v) {
    }
}
