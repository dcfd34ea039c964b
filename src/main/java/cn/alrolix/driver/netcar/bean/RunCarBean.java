/*
 * Carries a business type, message and status code, all as public strings.
 */
package cn.alrolix.driver.netcar.bean;

public class RunCarBean {

	public String businessType;
	public String message;
	//状态：1:等待所有司机绑定设备，超过2分钟未绑定取消发车 2:司机全部绑定设备，n秒后发车 3:司机自己绑定设备，n秒后发车 
	public String status;
}
