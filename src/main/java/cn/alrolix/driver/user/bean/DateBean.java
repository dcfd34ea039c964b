/*
 * Holds a date as text and as separate year, month and day ints, each set independently.
 */
package cn.alrolix.driver.user.bean;

public class DateBean {
    public String date;
    public int year;
    public int month;
    public int day;
}
