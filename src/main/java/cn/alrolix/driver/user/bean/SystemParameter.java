/*
 * Holds a single public string field, isCutPicture, with no accessors or logic.
 */
package cn.alrolix.driver.user.bean;

public class SystemParameter {
    public String isCutPicture;

}
