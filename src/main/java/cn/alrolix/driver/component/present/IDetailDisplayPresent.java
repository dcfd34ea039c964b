/*
 * The contract DetailDisplay relies on: it pulls the DetailMessage to render from here and
 * forwards every tap, slider release and header selection.
 */
package cn.alrolix.driver.component.present;

import cn.alrolix.driver.component.bean.DetailMessage;

public interface IDetailDisplayPresent {
    DetailMessage getDetailMessage();

    void openSafe();

    void trafficEvent();

    void scaleEvent();

    void chatEvent();

    void passengerCallEvent();

    void DriverHeaderItemClick(int position);

    void dragOnReleased();

    void  reachAddressClick();
}
