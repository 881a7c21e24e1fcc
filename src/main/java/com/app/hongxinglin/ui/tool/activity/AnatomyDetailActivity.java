package com.app.hongxinglin.ui.tool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.hongxinglin.ui.model.entity.AnatomyMuscleBean;

/**
 * 解剖详情: the muscle handed in as the extra "detail", its position, effect and the problems it
 * causes.
 */
public class AnatomyDetailActivity extends ToolDetailActivity {
    public AnatomyMuscleBean detail;

    @Override
    public void readParams(@Nullable Bundle arguments) {
        // super.readParams is not called, so the "title" extra is not read and the muscle's name
        // is the title. The "detail" extra is required because it is used at once.
        detail = (AnatomyMuscleBean) arguments.getSerializable("detail");
        setTitle(detail.getMuscleName());
    }

    @Override
    public void initView(View view) {
        // super first, so tvContent is bound before showSections writes to it.
        super.initView(view);
        showSections("部位", detail.getPositionDescs(), "作用", detail.getEffect(), "常见问题", detail.getProblem());
    }
}
