/*
 * Posts a message text to a caller-given URL as form fields and streams the response into a .wav
 * file in the app's internal files directory. On success it passes the same text to
 * VoicePlayTool's syncPlayText. A single shared instance comes from getInstance, which also sets
 * the static Context that downloadFile reads, so getInstance must run with a live context before
 * any download.
 */
package cn.alrolix.driver.app.tool;

import android.content.Context;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.util.StringUtil;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class FileDownLoader {

    private static Context mContext;
    private static FileDownLoader fileDownLoader;

    /**
     * Every call overwrites mContext, even once the instance exists, so the most recent caller's
     * context is the one later downloads use.
     */
    public static final FileDownLoader getInstance(Context context) {
        mContext = context;
        FileDownLoader result = fileDownLoader;
        if (result == null) {
            result = new FileDownLoader();
            fileDownLoader = result;
        }
        return result;
    }

    /**
     * 下载语音文件，完成后播放文本
     */
    public void downloadFile(final String url, final String messageText) throws Exception {
        if (StringUtil.isEmpty(messageText)) {
            return;
        }

        String path = mContext.getFilesDir().getAbsolutePath();
        // Equal texts always give equal names, so a repeated text overwrites the file from its
        // earlier download.
        String fileName = messageText.hashCode() + ".wav";

        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept-Encoding", "*")
                .addHeader("Content-Type", "multipart/form-data")
                .addParams("text", messageText)
                .addParams("per", "0")
                .build()
                .readTimeOut(30000L)
                .writeTimeOut(30000L)
                .execute(new FileCallBack(path,fileName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(File response, int id) {
                        try {

                            VoicePlayTool.getInstance().syncPlayText(messageText);

                        } catch (Exception e) {
                            MyApplication.toast(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
    }
}
