// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout.api.RefreshHeader): a pull-down header.
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader extends RefreshComponent {
}
