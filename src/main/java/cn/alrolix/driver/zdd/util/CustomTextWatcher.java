package cn.alrolix.driver.zdd.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 的空实现，使用时只覆写需要的方法。
 */
public abstract class CustomTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
