/*
 * Carries five public String fields, all kept as text, with no behaviour.
 */
package cn.alrolix.driver.user.bean;

public class Address {

	public String origin;
	public String regionname;
	public String azimuth;
	public String altitude;
	public String speed;
}
