/*
 * Speaks text messages one at a time. When the system TextToSpeech engine has initialized with
 * Chinese, text goes straight to the engine's own queue. Otherwise text enters a shared static
 * queue and is played from a cached .wav file in the app's files directory, named from the text's
 * hash. A missing file triggers a download and playback moves on to the next entry. One static
 * MediaPlayer is rebuilt for each message, and a 100 ms timer (or an error) calls completionOne,
 * which releases the player and starts the next queued text.
 */
package cn.alrolix.driver.app.tool;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.app.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

public class VoicePlayTool implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,MediaPlayer.OnErrorListener {
    /**
     * All state is static, so the singleton and any other instance share one player, one queue and
     * one TTS engine.
     */
    static VoicePlayTool mPlayTool;
    static MediaPlayer mPlayer;
    static volatile Queue<String> messageQueue;
    static TextToSpeech textToSpeech;
    /**
     * Becomes true only inside the asynchronous onInit callback. Until then every call to
     * syncPlayText uses the file-queue path.
     */
    static  boolean ttsInit;

    /**
     * Double-checked lazy creation; the message queue and the TTS engine are created in the same
     * locked block as the instance.
     */
    public static VoicePlayTool getInstance() {
        if (null == mPlayTool) {
            synchronized (VoicePlayTool.class) {
                if (null == mPlayTool) {
                    mPlayTool = new VoicePlayTool();
                    messageQueue = new LinkedList<>();
                    initTTs();
                }
            }
        }
        return mPlayTool;
    }

    private static void initTTs() {
        if (textToSpeech==null){
            // TextToSpeech initializes asynchronously, so the engine exists right away but cannot
            // be used until onInit reports SUCCESS.
            textToSpeech = new TextToSpeech(MyApplication.getApplication(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int i) {

                    if (i == TextToSpeech.SUCCESS) {
                        // Set before the language check and cleared again below if Chinese data is
                        // missing or unsupported, so in that case the file path is used.
                        ttsInit=true;
                        int result = textToSpeech.setLanguage(Locale.CHINA);
                        textToSpeech.setPitch(1.0f);// 设置音调
                        textToSpeech.setSpeechRate(1.0f); // 设置语速
                        // 语言数据丢失或不支持时不使用TTS
                        if (result == TextToSpeech.LANG_MISSING_DATA|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            ttsInit=false;
                            Logger.e("VoicePlayTool","语音包丢失或语音不支持");
                        }
                    }
                }
            });
        }
    }

    /**
     * Margin in milliseconds for the end-of-playback check. With a 2000 ms duration, position 1950
     * gives 1950 + 50 >= 2000, so the clip counts as finished.
     */
    private static final int END_LENGTH = 50;
    Timer mTimer;


    /**
     * callback function when play text finished
     *
     * @see MediaPlayer.OnCompletionListener#onCompletion(MediaPlayer)
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        completionOne();
    }

    /**
     * callback function when play text prepared
     *
     * @see MediaPlayer.OnPreparedListener#onPrepared(MediaPlayer)
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (null != mPlayer) {
            mPlayer.start();
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, and completionOne drops the broken player and
        // advances to the next queued text.
        completionOne();
        return true;
    }

    /**
     * init player
     */
    private void initPlay() {
        if (mPlayer == null) {

            synchronized (MediaPlayer.class) {
                if (null == mPlayer) {
                    mPlayer = new MediaPlayer();
                    // 设置音量大小
                    mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mPlayer.setVolume(1.0f, 1.0f);
                    mPlayer.setOnErrorListener(this);
                }
            }
        }
    }


    /**
     * 完成一次播放
     */
    private void completionOne() {
        resetPlay();
        readyPaly();
    }


    /**
     * release player
     */
    private void resetPlay() {
        if (null != mPlayer) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void destoryPlay() {
        if (null != mPlayer) {
            try {
                // If isPlaying throws IllegalStateException, the reference is dropped without
                // calling reset or release.
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                mPlayer = null;
                return;
            }
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void syncPlayTextLoc(String text) {
        if (textToSpeech!=null&&ttsInit) {
            // QUEUE_ADD appends to the engine's own queue, so a new utterance does not cut off the
            // current one. When TTS is not ready the text is silently ignored.
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD,
                    null);
        }
    }

    /**
     * Synchronized on the instance, which is the same monitor the playback timer task uses, so
     * queueing and completion do not interleave.
     */
    public synchronized void syncPlayText(String text) {
        if (textToSpeech!=null&&ttsInit) {
            syncPlayTextLoc(text);
        }else {
            if (null == messageQueue) {
                messageQueue = new LinkedList<>();
            }
            // Text already waiting is not queued twice (compared with equals). Text already polled
            // and playing can be queued again.
            if (!messageQueue.contains(text)) {
                messageQueue.offer(text);
            }
            readyPaly();
        }
    }

    /**
     * Returns while audio is playing, so a newly queued item waits for the completion path. An
     * exception from isPlaying is only printed, and playback proceeds.
     */
    private void readyPaly() {
        try {
            if (mPlayer != null && mPlayer.isPlaying()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        playText();
    }

    /**
     * 播放队列中的下一条文本，本地没有缓存的音频时去下载
     */
    private void playText() {
        if (null != messageQueue && messageQueue.size() > 0) {
            String text = messageQueue.poll();
            // Null or empty entries are skipped by recursing to the next entry.
            if (StringUtil.isEmpty(text)) {
                readyPaly();
                return;
            }
            // Every message gets a freshly created player; an existing one is stopped, reset and
            // released first.
            if (null == mPlayer) {
                initPlay();
            } else {
                destoryPlay();
                initPlay();
            }

            // ASCII and full-width punctuation become spaces before hashing, so "你好，世界" and
            // "你好,世界" map to the same cache file.
            text=text.replace(",", " ");
            text=text.replace("，", " ");
            text=text.replace("。", " ");
            text=text.replace("！", " ");

            if (MyApplication.getApplication() == null) {
                destoryPlay();
                return;
            }
            String cacheDir = MyApplication.getApplication().getFilesDir().getAbsolutePath();
            // The name is the normalized text's String.hashCode plus ".wav". A negative hash gives
            // a name like "-12345.wav", and texts with equal hashes share one file.
            String fileName = text.hashCode() + ".wav";
            File cacheFile = new File(cacheDir + "/" + fileName);
            if (cacheFile.exists()) {
                try {
                    mPlayer.reset();
                    FileInputStream fis = new FileInputStream(cacheFile);
                    try {
                        // The stream is closed as soon as setDataSource returns; the player keeps
                        // using the descriptor it was given.
                        mPlayer.setDataSource(fis.getFD());
                    } finally {
                        fis.close();
                    }
                    mPlayer.isLooping();
                    mPlayer.setLooping(false);
                    try {
                        if (mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        // prepare is synchronous. A failure here is only printed, and the start
                        // call below then throws into the outer catch.
                        mPlayer.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mPlayer.start();
                    // Polls every 100 ms from the moment of start. Finishing is detected from
                    // position against duration rather than through a completion listener.
                    mTimer = new Timer();
                    final Timer timer = mTimer;
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            synchronized (VoicePlayTool.this) {
                                try {
                                    if (mPlayer != null) {
                                        // 检测当前播放的时间 如果达到了总时长 的计时器就停止
                                        // getDuration:获取总时长 getCurrentPosition 获取当前播放的时间戳
                                        if (mPlayer.getCurrentPosition() + END_LENGTH >= mPlayer.getDuration()) {
                                            timer.cancel();
                                            // mTimer is cleared only if it still points at this
                                            // timer, because a later message may already have
                                            // installed a newer one.
                                            if (mTimer == timer) {
                                                mTimer = null;
                                            }
                                            completionOne();
                                        }
                                    } else {
                                        // The player was released elsewhere, so this timer simply
                                        // stops.
                                        timer.cancel();
                                        if (mTimer == timer) {
                                            mTimer = null;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };
                    mTimer.schedule(task, 0, 100);

                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // Any failure with the cached file tears down the player and deletes the
                        // file, so the next request for that text downloads it again; then the
                        // queue advances.
                        destoryPlay();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        cacheFile.delete();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    completionOne();
                }
            } else {
                String url = GlobalUrlConfig.DOWN_LOAD_URL;
                try {
                    // The queue advances first, then the audio for this text is requested. The
                    // text itself is not re-queued here.
                    completionOne();
                    FileDownLoader.getInstance(MyApplication.getApplication()).downloadFile(url, text);
                } catch (Exception e) {
                    MyApplication.toast(e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            // Queue empty: the player is fully torn down until new text arrives.
            destoryPlay();
        }
    }

}
