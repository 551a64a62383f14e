package com.selrevan.shop.base;

/**
 * MVP 基础接口：每个页面的 Contract 用 View 继承 BaseView，Presenter 继承 BasePresenter
 */
public interface Contract {

    interface BasePresenter {
    }

    interface BaseView<T> {
        void setPresenter(T presenter);
    }
}
