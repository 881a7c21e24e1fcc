/*
 * Adds to AdapterListView one callback, showClassifyList, through which callers hand the view a
 * list of ClassifyDataBean entries to display.
 */
package app.ui.user.mvp;

import app.ui.base.contract.AdapterListView;

import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;

import java.util.List;

public interface ClassifyView extends AdapterListView {
    void showClassifyList(List<ClassifyDataBean> classifyDataBeans);
}
