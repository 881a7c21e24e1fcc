/*
 * A popup window that hosts fragments under a shared header with a title, back, refresh and close
 * controls. The constructor gets the router from the hosting LiveRoomBaseActivity and reads the
 * room mode and orientation from it. It then sets the background and runs three steps in a fixed
 * order: header setup, then the subclass container hook, then the subclass view hook. Fragments
 * are swapped into the R.id.complex_window_container slot of the inflated layout through the
 * supplied FragmentManager.
 */
package com.baijiayun.liveuibase.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

public abstract class BaseComplexWindow extends BaseWindow {
    public FrameLayout complexContainer;
    public FragmentManager mFragmentManager;
    public RouterViewModel mRouterViewModel;

    /**
     * Read once in the constructor; the back, refresh and setTitle helpers do nothing to the view
     * when this is false.
     */
    public boolean isLiveEE;
    public boolean isPortrait;

    public BaseComplexWindow(Context context, FragmentManager fragmentManager) {
        super(context);
        mFragmentManager = fragmentManager;
        if(context instanceof LiveRoomBaseActivity){
            mRouterViewModel = ((LiveRoomBaseActivity) context).getRouterListener();
        }
        // Must be set before init() below, because the visibility helpers that init() calls test
        // isLiveEE.
        isLiveEE = mRouterViewModel.isLiveEE();
        isPortrait = DisplayUtils.isPortrait(context);
        // The corner background takes the inverse of isPortrait, so landscape passes true.
        if(isLiveEE){
            view.setBackground(ThemeDataUtil.getBiggerHalfCornerWindowBg(context, !isPortrait));
        }else {
            view.setBackground(ThemeDataUtil.getCommonWindowBg(context));
        }
        // These three subclass hooks run from inside the constructor, so field initializers
        // declared in a subclass have not yet run when they execute.
        init();
        onCreateContainerView(context);
        initView();
    }

    private void init() {
        complexContainer = view.findViewById(R.id.complex_window_container);
        setBackBtnVisibility(isShowBackBtn() ? View.VISIBLE : View.GONE);
        setRefreshBtnVisibility(isShowRefreshBtn() ? View.VISIBLE : View.GONE);
        // Sets the title directly, so the default title appears in both modes, while setTitle
        // changes it only when isLiveEE is true.
        $.id(R.id.tv_complex_window_title).text(getDefaultWindowTitle());
        setBackListener();
        setRefreshListener();
        setExitListener();
    }

    /**
     * 初始化view
     */
    public abstract void initView();

    @Override
    public View onCreateView(Context context) {
        // Inflates the shared frame that holds the title, the buttons and the fragment container
        // which init() looks up.
        setNeedShowShadow(true);
        return View.inflate(context, R.layout.bjy_ee_base_complex_window, null);
    }

    /**
     * onCreateView创建后，调用此方法创建window
     */
    public abstract void onCreateContainerView(Context context);

    /**
     * 获取窗口默认title
     */
    public abstract String getDefaultWindowTitle();

    /**
     * 监听返回事件
     */
    public void setBackListener(){
    }

    /**
     * 监听刷新事件
     */
    public void setRefreshListener(){
    }

    /**
     * 监听关闭事件
     */
    public abstract void setExitListener();

    /**
     * 是否展示返回按钮
     */
    public abstract boolean isShowBackBtn();

    /**
     * 是否展示刷新按钮
     */
    public abstract boolean isShowRefreshBtn();


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the router reference, so later calls that use mRouterViewModel on this window see
        // null.
        mRouterViewModel = null;
    }

    public void removeFragment(Fragment fragment){
        if(fragment == null){
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.remove(fragment);
        // Removal tolerates running after the host state is saved, while showFragment uses a plain
        // commit, which throws IllegalStateException in that situation.
        transaction.commitAllowingStateLoss();
    }

    public void setBackBtnVisibility(int visibility){
        if(isLiveEE){
            $.id(R.id.iv_complex_window_back).visibility(visibility);
        }
    }


    public void setRefreshBtnVisibility(int visibility){
        if(isLiveEE){
            $.id(R.id.iv_complex_window_refresh).visibility(visibility);
        }
    }

    public void setTitle(String title){
        if(isLiveEE){
            $.id(R.id.tv_complex_window_title).text(title);
        }
    }

    public void setTitle(int resId){
        setTitle(getString(resId));
    }

    public void showFragment(Fragment fragment){
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Replace removes any fragment already in the container, so only one is shown at a time.
        transaction.replace(R.id.complex_window_container, fragment);
        transaction.commit();
    }
}
