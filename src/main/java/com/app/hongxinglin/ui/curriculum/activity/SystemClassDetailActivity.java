package com.app.hongxinglin.ui.curriculum.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.core.utils.AppUtils;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.curriculum.adapter.SsystemClassType;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.CurriculumStudyTypesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A system curriculum (体系课, its code in `id`): its study groups, each listing its courses; a
 * course opens its own curriculum screen.
 */
public class SystemClassDetailActivity extends CurriculumDetailActivity {

    /**
     * Replaces the content rows with study-group rows. Loading, header and the collect entry are
     * all inherited.
     */
    @Override
    public MultiTypeAdapter getAdapter() {
        Map types = new HashMap();
        types.put(CurriculumStudyTypesBean.class, new SsystemClassType(this));
        return AppUtils.createAdapter(recyclerView, dataList, types, new LinearLayoutManager(this));
    }

    @Override
    public List rowsOf(CurriculumInfosBean info) {
        // Null study groups become an empty list, so setItems always gets a list.
        return info.getCurriculumStudyTypes() == null ? new ArrayList() : info.getCurriculumStudyTypes();
    }
}
