/*
 * A model with no data calls, whose only behavior is an a.a call when an observed lifecycle owner
 * pauses.
 */
package com.app.hongxinglin.ui.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BaseModel;

import com.jess.arms.mvp.IModel;

public class WebViewModel extends BaseModel implements IModel {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        w.a.a.a("Release Resource");
    }

    protected WebViewModel() {
        super(null);
    }
}
