// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout.listener.OnStateChangedListener): told of each
// state change of the layout (headers implement it).
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface OnStateChangedListener {
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
