/*
 * Reads the acupoint's pulseId, asks the find presenter for its record, and shows six labeled
 * sections, leaving out those with empty values.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.hongxinglin.ui.model.entity.XueWeiDetail;

/**
 * 穴位详情 (extras title, pulseId): the acupoint's record from the server.
 */
public class XueWeiDetailActivity extends ToolDetailActivity {
    public String pulseId;

    @Override
    public void readParams(@Nullable Bundle arguments) {
        // The title is set from "title" first; pulseId is null if its extra is absent.
        super.readParams(arguments);
        pulseId = arguments.getString("pulseId");
    }

    @Override
    public void requestData() {
        mPresenter.getXueWeiDetail(pulseId);
    }

    @Override
    public void onSuccess(Object data) {
        // The cast expects the XueWeiDetail that getXueWeiDetail delivers to onSuccess.
        XueWeiDetail detail = (XueWeiDetail) data;
        showSections("归经", detail.getBelongMeridian(), "定位", detail.getLocationExplain(),
                "取穴", detail.getTakeAcupointExplain(), "解剖", detail.getAnatomy(), "主治", detail.getAutocracy(),
                "针灸", detail.getAcupunctureMoxibustion());
    }
}
