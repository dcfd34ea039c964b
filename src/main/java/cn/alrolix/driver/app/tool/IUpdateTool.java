/*
 * Callbacks UpdateTool fires as an update check reaches each outcome.
 */
package cn.alrolix.driver.app.tool;

public interface IUpdateTool {

    void onCancel();

    void noteUpdate();

    void equUpdate();

    void gotoMain();
}
