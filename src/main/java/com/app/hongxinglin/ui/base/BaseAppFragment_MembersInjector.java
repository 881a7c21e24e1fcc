package com.app.hongxinglin.ui.base;

import com.jess.arms.mvp.IPresenter;

/**
 * Dagger's members injector of BaseAppFragment: hands a fragment its presenter.
 */
public final class BaseAppFragment_MembersInjector {
    private BaseAppFragment_MembersInjector() {
    }

    /**
     * Writes the protected field directly, which works because this class is in the same package.
     */
    public static <P extends IPresenter> void injectMPresenter(BaseAppFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
