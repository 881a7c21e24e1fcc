/*
 * Picker screen contract that receives country code beans with a list of strings and a
 * string-to-integer map, and can dismiss the picker.
 */
package app.ui.user.mvp;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.CountryCodeBean;

import java.util.List;
import java.util.Map;

import app.ui.base.contract.AdapterListView;

import com.jess.arms.mvp.IView;

public interface CountryPickerView extends IView, AdapterListView {
    void dismissPicker();

    /**
     * Redeclared so it stays abstract; implementers return their Activity.
     */
    @Override
    Activity getActivity();

    void showCountryPicker(List<CountryCodeBean> list, List<String> list2, Map<String, Integer> map);
}
