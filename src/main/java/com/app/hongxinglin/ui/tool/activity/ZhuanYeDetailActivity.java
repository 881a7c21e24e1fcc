/*
 * Reads a study code, a type code and a source, asks the find presenter for that scheme, and shows
 * its acupoint, precautions and advice, skipping empty ones.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.hongxinglin.ui.model.entity.WuXingDetailBean;

/**
 * 专业班详情 (extras studyCode, typeCode, title, source): the scheme of one type of a professional
 * class, from the server.
 */
public class ZhuanYeDetailActivity extends ToolDetailActivity {
    public String studyCode;
    public String typeCode;
    public int source;

    @Override
    public void readParams(@Nullable Bundle arguments) {
        super.readParams(arguments);
        studyCode = arguments.getString("studyCode");
        typeCode = arguments.getString("typeCode");
        // Bundle.getInt gives 0 when "source" is absent.
        source = arguments.getInt("source");
    }

    @Override
    public void requestData() {
        // Only studyCode, typeCode and source vary; the second and fourth arguments are always
        // empty strings.
        mPresenter.getWuXingDetail(studyCode, "", typeCode, "", source);
    }

    @Override
    public void onSuccess(Object data) {
        WuXingDetailBean detail = (WuXingDetailBean) data;
        showSections("穴位", detail.getAcupoint(), "注意事项", detail.getCarefulMatter(), "建议", detail.getProposal());
    }
}
