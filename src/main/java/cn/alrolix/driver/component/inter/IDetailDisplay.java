/*
 * Declares an interface that has no methods or constants.
 */
package cn.alrolix.driver.component.inter;

public interface IDetailDisplay {
}
