/*
 * Pages a shop's categories, one ShopFragment per ClassifyDataBean, titled with its typeName. Set
 * classifyList before the pager first asks for a count, since getCount reads it directly.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.hongxinglin.ui.curriculum.fragment.ShopFragment;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;

import java.util.List;

public class ShopFragmentPagerAdapter extends FragmentPagerAdapter {

    public List<ClassifyDataBean> classifyList;
    public int sourceType;

    @Override
    public int getCount() {
        return classifyList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // Called only for pages not yet created, so later sourceType changes leave existing pages
        // unchanged.
        return ShopFragment.newInstance(classifyList.get(i).getId(), sourceType);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return classifyList.get(position).getTypeName();
    }

    protected ShopFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

}
