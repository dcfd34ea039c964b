package cn.alrolix.driver.app.view.pickerview;

/**
 * 滚轮停止后选中某一项的回调
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
