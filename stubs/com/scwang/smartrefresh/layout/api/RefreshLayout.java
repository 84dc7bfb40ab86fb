/** Stand-in for SmartRefreshLayout 1.1.x RefreshLayout: what the refresh / load-more listeners receive. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();
}
