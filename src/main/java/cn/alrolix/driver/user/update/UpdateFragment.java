/*
 * Shows an app-update dialog that downloads an APK with OkDownload and hands it to the system
 * package installer. showFragment packs its parameters into the fragment arguments, onCreate reads
 * them back, and initView builds the buttons according to the force flag. The right button drives
 * a small state machine held in currentStatus. START asks for storage permission and then
 * downloads, ERROR restarts the download, and FINISH launches the installer. changeStatus updates
 * both the state and the visible labels, the download listener moves the state forward, and
 * onDestroyView cancels any running task.
 */
package cn.alrolix.driver.user.update;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.wyc.driver.R;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class UpdateFragment extends BaseDialogFragment implements View.OnClickListener {


    /**
     * Restricts status ints to the four constants below; with SOURCE retention this is checked
     * only at compile time, not at runtime.
     */
    @IntDef({START, DOWNLOADING, FINISH, ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATUS {
    }

    private ProgressBar mProgress;
    private TextView tvLeft;
    private TextView tvRight;
    /**
     * When true, the cancel button and both dividers stay hidden and the back key is consumed, so
     * the dialog can only proceed through the right button.
     */
    private boolean isForceUpdate;
    /**
     * Decides what a tap on tv_ok does; it starts at START without changeStatus being called, so
     * the initial button text comes from the layout.
     */
    private @STATUS
    int currentStatus = START;

    private static final int START = 1;
    private static final int DOWNLOADING = 2;
    private static final int FINISH = 3;
    private static final int ERROR = 4;
    private View line1;
    private View line2;
    private String description;
    private String apkFileUrl;
    private String apkSdPath;
    private String apkName;
    private String version;
    private RelativeLayout rl_progress;
    private TextView tv_progress;
    private TextView tv_version;
    private TextView tvUpdateMessage;
    /**
     * Set only when a download ends with COMPLETED; realInstallUpdate reads it.
     */
    private File apkFile;
    DownloadTask mDownloadTask;
    /**
     * Holds the first positive total length reported by progress; it is never reset, so a retried
     * or restarted download keeps the size from the first attempt.
     */
    long totalFile;
    /**
     * Allows exactly one automatic re-enqueue per downLoadApk call; downLoadApk resets it before
     * each fresh task.
     */
    private boolean mRetried;

    /**
     * The bundle keys written here must match those read in onCreate; cancelListener is invoked
     * only from the cancel button, not from the back key.
     */
    public static void showFragment(FragmentActivity context, boolean isForceUpdate,
                                    String description, String apkFileUrl, String apkSdPath,
                                    String apkName,String version,
                                    OnCancelListener cancelListener) {
        UpdateFragment fragment = new UpdateFragment();
        fragment.setOnCancelListener(cancelListener);
        Bundle bundle = new Bundle();
        // The force flag is stored under "isUpdate" and read back under that same key.
        bundle.putBoolean("isUpdate", isForceUpdate);
        bundle.putString("description", description);
        bundle.putString("apkFileUrl", apkFileUrl);
        bundle.putString("apkSdPath", apkSdPath);
        bundle.putString("apkName", apkName);
        bundle.putString("version", version);
        fragment.setArguments(bundle);
        fragment.show(context.getSupportFragmentManager());

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_update_app;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default, and description must be non-null
        // because initView calls replace on it.
        if (bundle != null) {
            isForceUpdate = bundle.getBoolean("isUpdate");
            description = bundle.getString("description");
            apkFileUrl = bundle.getString("apkFileUrl");
            apkSdPath = bundle.getString("apkSdPath");
            apkName = bundle.getString("apkName");
            version = bundle.getString("version");
        }
    }

    @Override
    protected boolean isCancel() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops listener callbacks from updating views that are being destroyed; a
        // CANCELED end is only logged in taskEnd.
        if (mDownloadTask != null) {
            mDownloadTask.cancel();
            mDownloadTask = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The cancel button is visible only for a non-forced update and outside the
            // DOWNLOADING state.
            case R.id.tv_cancel: {
                if(onCancelListener!=null){
                    onCancelListener.OnCancel();
                }
                dismissDialog();
            }
            break;
            case R.id.tv_ok: {
                showMenuByStatus();
            }
            break;
        }
    }

    /**
     * DOWNLOADING has no case, so taps while a download runs are ignored.
     */
    private void showMenuByStatus() {
        switch (currentStatus) {
            case START: {
                requestPermission();
            }
            break;
            case FINISH: {
                realInstallUpdate();
            }
            break;
            case ERROR: {
                // deleteOnExit only schedules deletion for when the VM exits and does not remove
                // the file now; apkFile is non-null only after an earlier completed download.
                if (apkFile != null) {
                    apkFile.deleteOnExit();
                }
                // The progress is reset before re-downloading; taskStart resets it again once the
                // new task actually starts.
                mProgress.setProgress(0);
                tv_progress.setText("0%");
                downLoadApk(apkFileUrl, apkSdPath, apkName);
            }
            break;
        }
    }

    @Override
    public void bindView(View view) {
        initView(view);
        onKeyListener();
    }

    private void initView(View view) {
        this.tvUpdateMessage = view.findViewById(R.id.tv_desc);
        this.rl_progress = view.findViewById(R.id.rl_progress);
        this.mProgress = view.findViewById(R.id.progress);
        this.tv_progress = view.findViewById(R.id.tv_progress);
        this.tvLeft = view.findViewById(R.id.tv_cancel);
        this.tvRight = view.findViewById(R.id.tv_ok);
        this.line1 = view.findViewById(R.id.line1);
        this.line2 = view.findViewById(R.id.line2);
        this.tv_version = view.findViewById(R.id.tv_version);

        this.mProgress.setMax(100);
        this.mProgress.setProgress(0);
        // A forced update shows only the right button; the dividers are also hidden so no
        // separator is left beside it.
        if (isForceUpdate) {
            tvRight.setVisibility(View.VISIBLE);
            tvLeft.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
            tvLeft.setVisibility(View.VISIBLE);
        }
        // Newlines become <br> because Html.fromHtml treats a raw newline as ordinary whitespace
        // and the line breaks would be lost.
        tvUpdateMessage.setText(Html.fromHtml(description.replace("\n", "<br>")));
        tv_version.setText(version);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }


    /**
     * Each status also rewrites the right button's text, and the progress row is visible only in
     * DOWNLOADING and ERROR.
     */
    private void changeStatus(@STATUS int status) {
        currentStatus = status;
        switch (status) {
            case START: {
                tvRight.setText("现在更新");
                rl_progress.setVisibility(View.GONE);
            }
            break;
            case DOWNLOADING: {
                tvRight.setText("正在下载……");
                rl_progress.setVisibility(View.VISIBLE);
                // A non-forced dialog hides its cancel button during the download and shows it
                // again at FINISH.
                if (!isForceUpdate) {
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    tvLeft.setVisibility(View.GONE);
                }
            }
            break;
            case FINISH: {
                tvRight.setText("现在安装");
                rl_progress.setVisibility(View.GONE);
                if (!isForceUpdate) {
                    line1.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                }
            }
            break;
            // The ERROR case changes no cancel visibility. After a failed non-forced download the
            // cancel button stays hidden from DOWNLOADING, while after a permission denial
            // straight from START it stays visible.
            case ERROR: {
                rl_progress.setVisibility(View.VISIBLE);
                tvRight.setText("错误，点击继续");
            }
            break;
        }
    }

    private void onKeyListener() {
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key, so a forced update cannot be closed
                    // with it; otherwise the event falls through to the default dialog handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return isForceUpdate;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Identifies this permission request in the EasyPermission callbacks.
     */
    public final static int REQUEST_CODE_EXTERNAL_STORAGE = 2116;

    /**
     * A grant starts the download, and a denial shows a toast and moves to ERROR. The next tap in
     * ERROR calls downLoadApk directly without requesting permission again.
     */
    private void requestPermission() {
        EasyPermission.build()
                .mContext(getActivity())
                .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mRequestCode(REQUEST_CODE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        downLoadApk(apkFileUrl, apkSdPath, apkName);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> perms) {
                        super.onPermissionsDismiss(requestCode, perms);
                        MyApplication.toast("没有读写存储的权限,请允许后重试");
                        changeStatus(ERROR);
                    }
                })
                .requestPermission();
    }

    private void downLoadApk(String apkFileUrl, String sdPath, String apkName) {
        // The target is sdPath + "/" + apkName, and deleteOnExit only registers the file for
        // deletion when the VM exits.
        File mPath = new File(sdPath + "/" + apkName);
        mPath.deleteOnExit();
        Logger.i("DownloadTask", "download mpath: " + mPath.getAbsolutePath());

        // Progress callbacks arrive at most every 300 ms and on the UI thread, which the listener
        // needs because it touches views; setPassIfAlreadyCompleted(false) makes an existing
        // completed file download again.
        DownloadTask.Builder builder = new DownloadTask.Builder(apkFileUrl, mPath)
                .setMinIntervalMillisCallbackProcess(300)
                .setAutoCallbackToUIThread(true)
                .setPreAllocateLength(false)
                .setPassIfAlreadyCompleted(false);
        // From Android P onward the download uses a single connection instead of split blocks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setConnectionCount(1);
        }
        builder.addHeader("Accept-Encoding", "*");

        // Reset so that each fresh download gets its own single automatic retry in taskEnd.
        mRetried = false;
        mDownloadTask = builder.build();
        mDownloadTask.enqueue(new DownloadListener1() {
            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                changeStatus(DOWNLOADING);
                mProgress.setProgress(0);
                tv_progress.setText("0%");
            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                Logger.i("DownloadTask", "retry:" + cause.toString());
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                Logger.i("DownloadTask", "connected:" + String.valueOf(totalLength));
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                Logger.i("DownloadTask", "progress:" + currentOffset + "/" + String.valueOf(totalLength));
                // The total is latched once. For example, 2,500,000 of 10,000,000 bytes gives 0.25
                // × 100 = 25, and the float arithmetic avoids the integer division that would
                // yield 0.
                if (totalFile <= 0) {
                    totalFile = totalLength;
                }
                int percent = 0;
                // The percent stays 0 while no positive total is known, which avoids dividing by
                // zero.
                if (totalFile > 0) {
                    percent = (int) (currentOffset * 1F / (float) totalFile * 100F);
                }
                mProgress.setProgress(percent);
                tv_progress.setText(percent + "%");
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                // Only a completed download records the file and enables installing.
                if (cause == EndCause.COMPLETED) {
                    Logger.i("DownloadTask", "cause:" + cause);
                    File file = task.getFile();
                    apkFile = file;

                    changeStatus(FINISH);
                } else if (cause == EndCause.CANCELED) {
                    Logger.i("DownloadTask", "cause:" + cause + " realCause:" + realCause);
                } else {
                    // Any other end cause re-enqueues the same task with this listener once, and a
                    // second failure switches to ERROR. When onDestroyView has cleared
                    // mDownloadTask, no retry happens.
                    if (mDownloadTask != null && !mRetried) {
                        mRetried = true;
                        Logger.i("DownloadTask", "cause:" + "再次重试下载" + " realCause:" + realCause);
                        mDownloadTask.enqueue(this);
                    } else {
                        changeStatus(ERROR);
                        Logger.i("DownloadTask", "cause:" + cause + " realCause:" + realCause);
                    }
                }
            }
        });
    }

    private void realInstallUpdate() {
        // When no completed file exists the tap does nothing.
        if (apkFile != null && apkFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            //兼容7.0 记得配置fileprovider
            Uri apkUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(getContext(), StringUtil.getFileProvider(), apkFile);
                //授予临时读取该Uri的权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                apkUri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }
}
