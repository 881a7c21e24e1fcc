/*
 * Reads the meridian's typeCode from the extras, asks the find presenter for its record, and lays
 * the record out as six labeled sections; showSections skips any section whose value is empty.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.hongxinglin.ui.model.entity.JingLuoDetailBean;

/**
 * 经络详情 (extras title, typeCode): the meridian's record from the server.
 */
public class JingLuoDetailActivity extends ToolDetailActivity {
    public String typeCode;

    @Override
    public void readParams(@Nullable Bundle arguments) {
        // The super call sets the title from the "title" extra before typeCode is read; typeCode
        // is null if the extra is absent.
        super.readParams(arguments);
        typeCode = arguments.getString("typeCode");
    }

    @Override
    public void requestData() {
        mPresenter.getJingLuoDetail(typeCode);
    }

    @Override
    public void onSuccess(Object data) {
        // The cast holds only when getJingLuoDetail delivers a JingLuoDetailBean to onSuccess.
        JingLuoDetailBean detail = (JingLuoDetailBean) data;
        showSections("主治", detail.getMainGovernance(), "主要症状", detail.getMainSymptoms(),
                "循行路线", detail.getTourRouteExplain(), "交会穴", detail.getIntersectionPoints(),
                "自主调理", detail.getAutocracyExplain(), "定位歌诀", detail.getPositionSongExplain());
    }
}
