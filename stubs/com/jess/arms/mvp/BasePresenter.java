// Stands in for MVPArms' BasePresenter: holds the model and the view
package com.jess.arms.mvp;

import com.jess.arms.utils.Preconditions;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = Preconditions.checkNotNull(model, "model cannot be null");
        this.mRootView = Preconditions.checkNotNull(rootView, "rootView cannot be null");
        onStart();
    }

    public BasePresenter(V rootView) {
        this.mRootView = Preconditions.checkNotNull(rootView, "rootView cannot be null");
        onStart();
    }

    /**
     * This is empty here, while MVPArms' onStart also registers the presenter on its event bus.
     */
    @Override
    public void onStart() {}

    @Override
    public void onDestroy() {
        if (mModel != null) mModel.onDestroy();
        this.mModel = null;
        this.mRootView = null;
    }
}
