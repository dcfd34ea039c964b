// Stand-in for DSBridge (wendu.dsbridge.DWebView): a WebView that lets the page call Java objects registered with
// addJavascriptObject (methods marked @JavascriptInterface, "namespace.method"; a method whose last parameter is a
// CompletionHandler answers asynchronously), and lets Java call page handlers with callHandler.
// Page side protocol: window._dsbridge.call(method, '{"data":..,"_dscbstub":"cbName"}') returns '{"code":0,"data":..}'
// (async answers call window[cbName](data)); native calls run window._handleMessageFromNative({method,callbackId,data})
// and the page answers through window._dsbridge.returnValue('{"id":..,"data":..}').
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue<?>> handlerMap = new HashMap<>();
    private final AtomicInteger callID = new AtomicInteger();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Registers object's @JavascriptInterface methods under namespace (null or "" = no namespace). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id = callID.incrementAndGet();
        if (handler != null) {
            synchronized (handlerMap) {
                handlerMap.put(id, handler);
            }
        }
        JSONObject info = new JSONObject();
        try {
            info.put("method", method);
            info.put("callbackId", id);
            JSONArray data = new JSONArray();
            if (args != null) {
                for (Object a : args) {
                    data.put(JSONObject.wrap(a));
                }
            }
            info.put("data", data.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        evaluate("window._handleMessageFromNative && window._handleMessageFromNative(" + info + ")");
    }

    private void evaluate(final String script) {
        Runnable r = () -> evaluateJavascript(script, null);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /** Finds the Java method for "namespace.method" and calls it with the page's argument. */
    String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = dot < 0 ? methodName : methodName.substring(dot + 1);
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                return ret.toString();
            }
            JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            Object data = args.opt("data");
            final String callback = args.optString("_dscbstub", null);
            Method async = null;
            Method sync = null;
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(name) || m.getAnnotation(JavascriptInterface.class) == null) {
                    continue;
                }
                m.setAccessible(true);
                Class<?>[] p = m.getParameterTypes();
                if (p.length == 2 && p[1] == CompletionHandler.class) {
                    async = m;
                } else if (p.length == 1) {
                    sync = m;
                }
            }
            if (async != null) {
                Object arg = async.getParameterTypes()[0] == String.class && data != null ? String.valueOf(data) : data;
                async.invoke(target, arg, new CompletionHandler<Object>() {
                    @Override
                    public void complete(Object retValue) {
                        answer(retValue, true);
                    }

                    @Override
                    public void complete() {
                        answer(null, true);
                    }

                    @Override
                    public void setProgressData(Object value) {
                        answer(value, false);
                    }

                    private void answer(Object value, boolean done) {
                        if (callback == null) {
                            return;
                        }
                        JSONObject r = new JSONObject();
                        try {
                            r.put("code", 0);
                            r.put("data", JSONObject.wrap(value));
                        } catch (JSONException ignored) {
                        }
                        String js = "try{" + callback + "(" + r + ".data);" + (done ? "delete window." + callback + ";" : "")
                                + "}catch(e){}";
                        evaluate(js);
                    }
                });
                ret.put("code", 0);
            } else if (sync != null) {
                Object arg = sync.getParameterTypes()[0] == String.class && data != null ? String.valueOf(data) : data;
                Object value = sync.invoke(target, arg);
                ret.put("code", 0);
                ret.put("data", JSONObject.wrap(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    @SuppressWarnings("unchecked")
    void returnValue(String json) {
        try {
            JSONObject o = new JSONObject(json);
            OnReturnValue<Object> handler;
            synchronized (handlerMap) {
                handler = (OnReturnValue<Object>) handlerMap.get(o.optInt("id"));
                if (handler != null && o.optBoolean("complete", true)) {
                    handlerMap.remove(o.optInt("id"));
                }
            }
            if (handler != null) {
                Object data = o.opt("data");
                mainHandler.post(() -> handler.onValue(data));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            return DWebView.this.call(methodName, argStr);
        }

        @JavascriptInterface
        public void returnValue(String json) {
            DWebView.this.returnValue(json);
        }
    }
}
