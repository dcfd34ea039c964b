/*
 * Plain public-field holder for one passenger's id, name, phone and count.
 */
package cn.alrolix.driver.netcar.bean;

public class PassengerList {
    public String id;

    public String name;

    public String phone;

    public String count;
}
