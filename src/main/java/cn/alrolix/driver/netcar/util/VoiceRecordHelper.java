package cn.alrolix.driver.netcar.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.dataoperate.ObjectBox;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.netcar.bean.JourneyVoiceRecord;
import cn.alrolix.driver.user.bussiness.UserServer;

import io.objectbox.Box;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 行程录音:订单进行中分段录音(每段 voiceInterval 秒),每段记一条 JourneyVoiceRecord(ObjectBox,重启后仍在),
 * 上传循环把未上传的段逐个传到服务端(UserServer.uploadVoiceFile),传完删文件、记为已上传。
 * 服务端 isVoice 为 0 时停止录音。所有操作在主线程。
 */
public class VoiceRecordHelper {
    private static final String TAG = "VoiceRecordHelper";
    private static volatile VoiceRecordHelper instence;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    /** 正在录音的订单 */
    private String recordingOrderNo;
    /** 正在写入的一段,不上传 */
    private JourneyVoiceRecord currentRecord;
    /** 服务端是否开启录音 */
    private boolean voiceEnabled = true;
    /** 每段时长、上传间隔(秒) */
    private int intervalSeconds = 60;
    private boolean looping;
    private boolean uploading;
    private UserServer userServer;

    private final Runnable segmentRunnable = new Runnable() {
        @Override
        public void run() {
            String orderNo = recordingOrderNo;
            finishSegment();
            if (orderNo != null) {
                startSegment(orderNo);
            }
        }
    };

    private final Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            checkAndUpload();
        }
    };

    public static VoiceRecordHelper getInstence() {
        if (instence == null) {
            synchronized (VoiceRecordHelper.class) {
                if (instence == null) {
                    instence = new VoiceRecordHelper();
                }
            }
        }
        return instence;
    }

    private VoiceRecordHelper() {
    }

    /** 该订单的录音是否已开启 */
    public boolean getOpen(String orderNo) {
        return recorder != null && orderNo != null && orderNo.equals(recordingOrderNo);
    }

    /** 开始录该订单;已在录则不动,在录别的订单则先停 */
    public void startRecord(String orderNo) {
        if (StringUtils.isEmpty(orderNo) || getOpen(orderNo)) {
            return;
        }
        stopRecord();
        if (!voiceEnabled) {
            Logger.d(TAG, "服务端未开启行程录音:" + orderNo);
            return;
        }
        Context context = MyApplication.getApplication();
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            Logger.d(TAG, "没有录音权限:" + orderNo);
            return;
        }
        startSegment(orderNo);
    }

    /** 停止录音,已录的段留待上传 */
    public void stopRecord() {
        finishSegment();
        recordingOrderNo = null;
    }

    /** 删除已上传的记录(及残留文件) */
    public void removeUpLoadedRecords() {
        Box<JourneyVoiceRecord> box = box();
        if (box == null) {
            return;
        }
        List<JourneyVoiceRecord> uploaded = new ArrayList<>();
        for (JourneyVoiceRecord record : box.getAll()) {
            if (record.uploaded) {
                deleteFile(record.filepath);
                uploaded.add(record);
            }
        }
        box.remove(uploaded);
    }

    /** 开始上传循环:先问服务端是否录音及间隔,再逐个上传 */
    public void startLooperUpload() {
        looping = true;
        handler.removeCallbacks(uploadRunnable);
        handler.post(uploadRunnable);
    }

    public void stopLooperUpload() {
        looping = false;
        handler.removeCallbacks(uploadRunnable);
    }

    private void startSegment(String orderNo) {
        Context context = MyApplication.getApplication();
        File dir = new File(context.getFilesDir(), "journey_voice");
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.e(TAG, "录音目录创建失败:" + dir);
            return;
        }
        int recordnum = 1;
        Box<JourneyVoiceRecord> box = box();
        if (box != null) {
            for (JourneyVoiceRecord record : box.getAll()) {
                if (orderNo.equals(record.orderno)) {
                    recordnum = Math.max(recordnum, record.recordnum + 1);
                }
            }
        }
        File file = new File(dir, orderNo + "_" + recordnum + "_" + System.currentTimeMillis() + ".amr");
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            file.createNewFile();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            Logger.e(TAG, "录音开启失败:" + e);
            mediaRecorder.release();
            deleteFile(file.getAbsolutePath());
            return;
        }
        recorder = mediaRecorder;
        recordingOrderNo = orderNo;
        currentRecord = new JourneyVoiceRecord(orderNo, recordnum, file.getAbsolutePath());
        if (box != null) {
            box.put(currentRecord);
        }
        Logger.d(TAG, "录音开始:" + currentRecord);
        handler.postDelayed(segmentRunnable, intervalSeconds * 1000L);
    }

    private void finishSegment() {
        handler.removeCallbacks(segmentRunnable);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                Logger.e(TAG, "录音停止异常:" + e);
            }
            recorder.release();
            recorder = null;
        }
        currentRecord = null;
    }

    private void checkAndUpload() {
        if (!looping) {
            return;
        }
        server().driversVoiceIfVoice(new VoiceUploadUtil.UploadServerCallBack() {
            @Override
            public void next(String path) {
            }

            @Override
            public void error(String message) {
            }

            @Override
            public void ifVoice(int isVoice, int interval) {
                applyVoiceSetting(isVoice, interval);
                uploadNext();
            }
        });
    }

    private void applyVoiceSetting(int isVoice, int interval) {
        if (interval > 0) {
            intervalSeconds = interval;
        }
        voiceEnabled = isVoice == 1;
        if (!voiceEnabled) {
            stopRecord();
        }
    }

    /** 传下一段;没有可传的就等下一轮 */
    private void uploadNext() {
        if (uploading) {
            return;
        }
        final JourneyVoiceRecord record = nextPending();
        if (record == null || !looping) {
            scheduleNextRound();
            return;
        }
        uploading = true;
        server().uploadVoiceFile(new File(record.filepath), new VoiceUploadUtil.UploadServerCallBack() {
            @Override
            public void next(String path) {
                record.uploaded = true;
                Box<JourneyVoiceRecord> box = box();
                if (box != null) {
                    box.put(record);
                }
                deleteFile(path);
                Logger.d(TAG, "录音已上传:" + record);
            }

            @Override
            public void error(String message) {
                Logger.e(TAG, "录音上传失败:" + message);
                uploading = false;
                scheduleNextRound();
            }

            @Override
            public void ifVoice(int isVoice, int interval) {
                if (isVoice == 0) {
                    applyVoiceSetting(isVoice, interval);
                }
                if (record.uploaded) {
                    uploading = false;
                    uploadNext();
                }
            }
        });
    }

    private JourneyVoiceRecord nextPending() {
        Box<JourneyVoiceRecord> box = box();
        if (box == null) {
            return null;
        }
        List<JourneyVoiceRecord> missing = new ArrayList<>();
        JourneyVoiceRecord next = null;
        for (JourneyVoiceRecord record : box.getAll()) {
            if (record.uploaded || (currentRecord != null && record.id == currentRecord.id)) {
                continue;
            }
            if (record.filepath == null || !new File(record.filepath).exists()) {
                missing.add(record);
            } else if (next == null || record.inserttime < next.inserttime) {
                next = record;
            }
        }
        box.remove(missing);
        return next;
    }

    private void scheduleNextRound() {
        handler.removeCallbacks(uploadRunnable);
        if (looping) {
            handler.postDelayed(uploadRunnable, intervalSeconds * 1000L);
        }
    }

    private UserServer server() {
        if (userServer == null) {
            userServer = new UserServer();
        }
        return userServer;
    }

    private static Box<JourneyVoiceRecord> box() {
        return ObjectBox.get() == null ? null : ObjectBox.get().boxFor(JourneyVoiceRecord.class);
    }

    private static void deleteFile(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.exists() && !file.delete()) {
                Logger.e(TAG, "录音文件删除失败:" + path);
            }
        }
    }
}
