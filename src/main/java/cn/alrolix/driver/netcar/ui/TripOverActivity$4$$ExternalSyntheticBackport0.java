package cn.alrolix.driver.netcar.ui;

/**
 * Empty holder class; nothing in this file references it.
 */
public final class TripOverActivity$4$$ExternalSyntheticBackport0 {
}
