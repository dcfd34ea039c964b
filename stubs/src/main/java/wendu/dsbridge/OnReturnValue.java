// Stand-in for DSBridge (wendu.dsbridge.OnReturnValue): receives what a page handler called by callHandler returned.
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
