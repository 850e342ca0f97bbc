package com.aspsine.swipetoloadlayout;

/**
 * Replaces SwipeToLoadLayout's refresh listener (the library is not served here).
 */
public interface OnRefreshListener {
    void onRefresh();
}
