/*
 * Holds two int counts and two newest-entry strings, one of each for the system and activity
 * sides, as public fields.
 */
package cn.alrolix.driver.user.bean;

public class MessageHomePage {

    public int systemcount;
    public int activitycount;
    public String systemnewest;
    public String activityneweast;
}
