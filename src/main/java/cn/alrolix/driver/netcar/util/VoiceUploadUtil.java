package cn.alrolix.driver.netcar.util;

/**
 * 行程录音上传的回调(UserServer.uploadVoiceFile / driversVoiceIfVoice 用),上传流程在 VoiceRecordHelper。
 */
public class VoiceUploadUtil {

    public interface UploadServerCallBack {
        /** 上传成功,参数为本地文件路径 */
        void next(String path);

        void error(String message);

        /** 服务端是否开启录音(1 开)及间隔秒数(0 表示未给) */
        void ifVoice(int isVoice, int interval);
    }
}
