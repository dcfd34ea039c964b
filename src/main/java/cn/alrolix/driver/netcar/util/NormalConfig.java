/*
 * Defines four public string constants for use elsewhere by name; no logic or state lives here.
 */
package cn.alrolix.driver.netcar.util;

public class NormalConfig {
    public static final String WHETHER_CONSENT = "whether_consent";
    public static final String CLOCK_IN_DATE = "clock_in_date";
    public static final String VERIFIED = "verified";
    public static final String SERVICEPHONE = "servicePhone";
}
