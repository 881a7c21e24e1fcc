/* Stand-in for MVPArms (com.jess.arms, not served): what a screen calls on its presenter. */
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
