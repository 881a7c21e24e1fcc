/*
 * Lists the courses of one category in a RecyclerView built in code. Dagger injects the
 * ClassifyPresenter, initData asks it for the course list from the arguments, and the presenter
 * returns the courses through setItems. setItems replaces the shared course list and refreshes the
 * adapter. The category list callback is left empty.
 */
package com.app.hongxinglin.ui.curriculum.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.di.component.DaggerClassifyComponent;
import com.app.core.utils.AppUtils;
import com.app.hongxinglin.ui.base.BaseAppFragment;
import com.app.hongxinglin.ui.curriculum.adapter.ClassItemType;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.presenter.ClassifyPresenter;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.user.mvp.ClassifyView;

/**
 * The courses of one category (sourceId) of a source, of a shop when the arguments name one
 * (shopId).
 */
public class ShopFragment extends BaseAppFragment<ClassifyPresenter> implements ClassifyView {
    /**
     * Raw list shared with the adapter; setItems changes it in place.
     */
    private final List courses = new ArrayList();
    private RecyclerView recyclerView;

    /**
     * Only sourceId and source are stored; shopId is not, so initData reads 0 for it.
     */
    public static ShopFragment newInstance(int sourceId, int source) {
        Bundle args = new Bundle();
        args.putInt("sourceId", sourceId);
        args.putInt("source", source);
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        // Fills mPresenter, which initData relies on.
        DaggerClassifyComponent.builder().appComponent(appComponent).activity(this).build().inject(this);
    }

    @Nullable
    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The RecyclerView is the whole content view; setItems needs it to exist.
        recyclerView = new RecyclerView(inflater.getContext());
        Map types = new HashMap();
        // Only CurriculumInfosBean items have a row type; ClassItemType gets null as its second
        // argument.
        types.put(CurriculumInfosBean.class, new ClassItemType(inflater.getContext(), null));
        AppUtils.createAdapter(recyclerView, courses, types, new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Passes the fixed values 1, 1 and 0 unchanged. Bundle.getInt gives 0 for a missing key,
        // so a fragment from newInstance sends shopId 0.
        mPresenter.getCurriculumList(args.getInt("sourceId"), args.getInt("source"), 1, 1, 0, args.getInt("shopId"));
    }

    @Override
    public void setItems(List list) {
        // Replaces the courses rather than appending, so a repeated call never doubles the list.
        courses.clear();
        courses.addAll(list);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showClassifyList(List<ClassifyDataBean> classifyDataBeans) {
    }
}
