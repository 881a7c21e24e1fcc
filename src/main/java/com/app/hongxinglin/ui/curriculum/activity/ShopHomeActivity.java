/*
 * Shows a shop whose id arrives in the "shopId" argument. setupActivityComponent builds the shop
 * service from the repository manager without a presenter. getData sends two independent requests
 * with the same one-key map: one sets the title from the shop detail, the other fills the list
 * with the shop's categories drawn by ShopClassType.
 */
package com.app.hongxinglin.ui.curriculum.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.core.utils.AppUtils;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.base.BaseAppListActivity;
import com.app.hongxinglin.ui.curriculum.adapter.ShopClassType;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ShopClassBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.di.factory.TeacherModelFactory;
import app.live.entry.ShopService;

/**
 * A shop's home (shopId): its name and its course categories, each with its courses.
 */
public class ShopHomeActivity extends BaseAppListActivity<IPresenter> {
    private ShopService shopService;
    private int shopId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The service is created here, before getData runs, because this screen has no presenter
        // to hold its requests.
        shopService = TeacherModelFactory.create(appComponent::repositoryManager).get();
    }

    @Override
    public void readParams(@Nullable Bundle arguments) {
        // Bundle.getInt returns 0 when the key is absent, so a missing id is sent as shop 0.
        if (arguments != null) shopId = arguments.getInt("shopId");
    }

    @Override
    public void initListConfig() {
        // All categories come in one response, so the base list's isLoadingMore flag is cleared.
        isLoadingMore = false;
    }

    @Override
    public MultiTypeAdapter getAdapter() {
        Map types = new HashMap();
        types.put(ShopClassBean.class, new ShopClassType(this));
        return AppUtils.createAdapter(recyclerView, dataList, types, new LinearLayoutManager(this));
    }

    @Override
    public void getData() {
        // An immutable one-entry map shared by both requests.
        Map<String, Integer> shop = Collections.singletonMap("shopId", shopId);
        // The two requests are not ordered, so the title can arrive before or after the list.
        request(shopService.getShopDetail(shop), response -> setTitle(response.getData().getShopName()));
        // A null category list becomes an empty list, which clears the screen.
        request(shopService.getShopClasses(shop), response -> setItems(response.getData() == null ? new ArrayList() : response.getData()));
    }
}
