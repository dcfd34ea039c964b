/*
 * Empty interface: implementing it adds no methods or state.
 */
package cn.alrolix.driver.app.inter;

public interface NotProguard {

}
