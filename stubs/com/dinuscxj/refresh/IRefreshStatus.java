// Stand-in for dinuscxj RecyclerRefreshLayout's refresh view callbacks (not served): the layout
// tells its refresh view each state of a pull.
package com.dinuscxj.refresh;

public interface IRefreshStatus {
    void reset();

    void refreshing();

    void refreshComplete();

    void pullToRefresh();

    void releaseToRefresh();

    void pullProgress(float pullDistance, float pullProgress);
}
