// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout.api.RefreshKernel): the layout as seen by its
// header.
package com.scwang.smart.refresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
