/*
 * Base for request models: it keeps the pending Future and a list of weakly held RequestCalls for
 * cancelling, and turns server replies into Handler messages. The what codes come from BaseHandler
 * or from the caller. dialogShow and dialogDismiss only post show and dismiss messages.
 * commitMessageHanler and commitMessageHanlerArry parse a reply and fall back to failMessageHanle
 * when parsing fails; failMessageHanle extracts an error text and always posts it.
 */
package cn.alrolix.driver.app.dataoperate;

import android.os.Handler;
import android.os.Message;

import cn.alrolix.driver.MyApplication;

import com.zhy.http.okhttp.request.RequestCall;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class EndHanle {
    protected final String rightStatus = "0000";//接口正常返回状态
    private final int isOK = 100;
    private final int isErr = 200;
    /**
     * Weak references let finished calls be collected while still listed. NetDataInteraction
     * prunes cleared entries from this list and cancels the live ones.
     */
    protected ArrayList<WeakReference<RequestCall>> okNetlist = new ArrayList();
    protected Future<?> future;
    /**
     * Shared across calls on one instance: commitMessageHanlerArry leaves the last parsed array
     * element here.
     */
    private JSONObject jo;


    /**
     * @param mayInterruptIfRunning 若线程已经在执行，是否要中断执行
     */
    public void cancel(boolean mayInterruptIfRunning) {
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
    }

    public void dialogDismiss(Handler handler, String msg) {
        if (handler == null) {
            return;
        }
        // obtainMessage binds the message to this handler, so a BaseHandler receives it in its
        // dismissDialog case.
        Message message = handler.obtainMessage();
        message.obj = msg;
        message.what = BaseHandler.dismissDialog;
        handler.sendMessage(message);
    }

    public void dialogShow(Handler handler, String msg) {
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage();
        message.obj = msg;
        message.what = BaseHandler.showDialog;
        handler.sendMessage(message);
    }

    public void toastNetError() {
        MyApplication.toast("请检查网络配置，也可以拨打客服电话咨询！");

    }

    public void toastServerError() {
        MyApplication.toast("服务器错误，拨打客服电话咨询！");
    }

    /**
     * 根据请求结果向handler发送相应的消息，解析失败时交给failMessageHanle处理
     *
     * @param handler
     * @param string
     */
    protected void commitMessageHanler(Handler handler, String string, int seccess, int fail) {
        JSONObject jo;
        String msg = "";
        // Both "message" and "success" must be present. If either is missing, or the text is not a
        // JSON object, the raw string goes to failMessageHanle instead. Only the message text is
        // posted under the seccess code, and handler must not be null.
        try {
            jo = new JSONObject(string);
            msg = jo.getString("message");
            String status = jo.getString("success");

            Message message = Message.obtain();
            message.obj = msg;
            message.what = seccess;
            handler.sendMessage(message);

        } catch (JSONException e) {
            failMessageHanle(handler, string, fail);
        }
    }

    protected void commitMessageHanlerArry(Handler handler, String string, int seccess, int fail) {
        String msg = "";
        try {
            JSONArray mJsonArray = new JSONArray(string);
            // Only the last element is kept. An empty array is handed to failMessageHanle.
            if (mJsonArray.length() == 0) {
                failMessageHanle(handler, string, fail);
                return;
            }
            for (int i = 0; i < mJsonArray.length(); i++) {
                jo = (JSONObject) mJsonArray.get(i);
            }
            // The posted payload is the last element's "success" value, not its message. For
            // [{"message":"a","success":"1"},{"message":"b","success":"0"}] the handler receives
            // "0".
            msg = jo.getString("message");
            String status = jo.getString("success");

            Message message = Message.obtain();
            message.obj = status;
            message.what = seccess;
            handler.sendMessage(message);

        } catch (JSONException e) {
            failMessageHanle(handler, string, fail);
        }
    }


    /**
     * 此方法根据返回的错误请求给handler返回一个错误信息
     *
     * @param handler
     * @param data
     * @param what
     * @return
     */
    public String failMessageHanle(Handler handler, String data, int what) {
        String result = "";
        try {
            // An array of {key, message} objects is joined into one text, with a space after each
            // message: [{"key":"a","message":"x"},{"key":"b","message":"y"}] gives "x y ". If any
            // element lacks either field, this path throws and the object path below takes over.
            try {
                JSONArray array = new JSONArray(data);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    String key = jsonObject.getString("key");
                    String message = jsonObject.getString("message");
                    result += message + " ";
                }
            } catch (Exception e) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.optString("code");
                    // Code "9999" is passed on unchanged, so BaseHandler's fail cases route it to
                    // goLogin. Any other code yields the message field, or an empty string if that
                    // field is absent.
                    if (!Objects.equals(status, "9999")) {
                        result = jsonObject.optString("message");
                    } else {
                        result = status;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    result = "服务器错误";
                }
            }
        } finally {
            // The finally block posts the result even when neither parse succeeded, so the handler
            // always gets exactly one message under what. handler must not be null.
            Message message = Message.obtain();
            message.obj = result;
            message.what = what;
            handler.sendMessage(message);
        }
        return result;
    }
}
