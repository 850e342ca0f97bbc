/*
 * Holds one view reference between attachView and detachView. getView returns null after detach,
 * so callers check isViewAttached first.
 */
package com.dtk.lib_base.mvp;

/**
 * Presenter基类：持有界面，界面解除后不再回调
 */
public class BasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }
}
