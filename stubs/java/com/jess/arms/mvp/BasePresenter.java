/* Stand-in for MVPArms (com.jess.arms, not served): a presenter holding its model and view. */
package com.jess.arms.mvp;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /** Drops the model and view, so nothing calls the closed screen afterwards. */
    @Override
    public void onDestroy() {
        this.mModel = null;
        this.mRootView = null;
    }
}
