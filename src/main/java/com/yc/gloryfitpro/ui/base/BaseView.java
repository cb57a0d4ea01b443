package com.yc.gloryfitpro.ui.base;

/* What every screen shows for its presenter; a screen without a loading view keeps the defaults */
public interface BaseView {

    default void showLoading() {
    }

    default void dismissLoading() {
    }

    default void showError(String msg) {
    }
}
