/*
 * A view's single hook for receiving the presenter that drives it.
 */
package com.baijiayun.liveuibase.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
