package com.app.hongxinglin.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.databinding.ActivityBaseListBinding;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.jess.arms.mvp.IPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen showing one paged list. Unless the subclass sets its own layout, the list sits in the
 * base layout under a header container, with pull-to-refresh (page 1) and load-more at the list's end (next page);
 * both call getData with page set. The first page loads at start, as a refresh, while isFirstLoad
 * and isRefreshing stay true; a screen that turns them off loads its page itself.
 */
public abstract class BaseAppListActivity<P extends IPresenter> extends BaseAppActivity<P> {
    public ActivityBaseListBinding baseBinding;
    public RecyclerView recyclerView;
    public List dataList = new ArrayList();
    /** The same list as dataList. */
    public List itemList = dataList;
    public MultiTypeAdapter adapter;
    /** The same adapter as adapter. */
    public MultiTypeAdapter recyclerAdapter;
    public int page = 1;
    public boolean isFirstLoad = true;
    public boolean isRefreshing = true;
    public boolean isLoadingMore = true;

    public abstract MultiTypeAdapter getAdapter();

    public abstract void getData();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        baseBinding = ActivityBaseListBinding.inflate(getLayoutInflater());
        setContentView(baseBinding.getRoot());
        recyclerView = baseBinding.recyclerView;
        // The content view is already set from the binding, so 0 is returned instead of a layout
        // id.
        return 0;
    }

    public void initListConfig() {
    }

    public void initFilterOptions() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // super runs readParams, initView and requestData first; the list setup below comes after
        // them.
        super.initData(savedInstanceState);
        // Flags changed in these hooks are read below, so they decide refresh, load-more and the
        // first load.
        initListConfig();
        initFilterOptions();
        adapter = getAdapter();
        recyclerAdapter = adapter;
        if (baseBinding != null) {
            baseBinding.refreshLayout.setEnabled(isRefreshing);
            baseBinding.refreshLayout.setOnRefreshListener(this::refreshData);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                    // canScrollVertically(1) false means the list is at its end; page goes up
                    // before getData, so page 1 becomes 2.
                    if (isLoadingMore && newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)) {
                        page++;
                        getData();
                    }
                }
            });
        }
        if (isFirstLoad && isRefreshing) {
            refreshData();
        }
    }

    /** Loads the first page again. */
    public void refreshData() {
        page = 1;
        getData();
    }

    /** Shows a loaded page: page 1 replaces the rows, a later page adds to them. */
    public void showList(List list) {
        if (page == 1) {
            dataList.clear();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        // The adapter is handed the same list object, so it always shows dataList.
        adapter.refreshData(dataList);
        if (baseBinding != null) {
            // A null list adds nothing but still redraws the rows and stops the refresh spinner.
            baseBinding.refreshLayout.setRefreshing(false);
        }
    }

    /** The rows a presenter loaded: shown as a page of the list. */
    public void setItems(List items) {
        showList(items);
    }
}
