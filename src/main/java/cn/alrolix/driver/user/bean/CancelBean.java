/*
 * Carries two String flags through accessors that store and return values unchanged, with no
 * parsing into booleans.
 */
package cn.alrolix.driver.user.bean;

public class CancelBean {
	private String isactive;
	private String isreassign;

	public String getIsactive() {
		return isactive;
	}

	public void setIsactive(String isactive) {
		this.isactive = isactive;
	}

	public String getIsreassign() {
		return isreassign;
	}

	public void setIsreassign(String isreassign) {
		this.isreassign = isreassign;
	}
}
