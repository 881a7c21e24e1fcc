/*
 * Base for the tool detail screens. It injects the find presenter through Dagger, sets the title
 * from the "title" extra, binds the single content TextView, and renders label/value pairs into it
 * as HTML. Subclasses read their own extras after calling super.readParams, fetch their record in
 * requestData, and call showSections with the record's fields once it arrives.
 */
package com.app.hongxinglin.ui.tool.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.common.di.component.DaggerFindComponent;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.presenter.FindPresenter;
import com.jess.arms.di.component.AppComponent;

import app.ui.user.mvp.MassageView;

/**
 * A study-tool detail screen: the extra "title" as its title, and one record as sections, each
 * label in bold over its value (plain text or HTML); sections without a value are left out.
 */
public abstract class ToolDetailActivity extends BaseAppActivity<FindPresenter> implements MassageView {
    public TextView tvContent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component is built with this activity as its view, so the subclasses share one
        // wiring.
        DaggerFindComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_tool_detail;
    }

    @Override
    public void readParams(@Nullable Bundle arguments) {
        setTitle(arguments.getString("title"));
    }

    @Override
    public void initView(View view) {
        // showSections writes into tvContent, so it may only run after this binding.
        tvContent = findViewById(R.id.tv_content);
    }

    /**
     * Arguments alternate label and value, and the loop bound ignores a trailing label that has no
     * value. Values go into the HTML unescaped, so any markup in them renders. Example:
     * ("A","x","B","","C") yields <b>A</b><br/>x<br/><br/>, because B is skipped as empty and C
     * has no value.
     */
    public void showSections(String... labelsAndValues) {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i + 1 < labelsAndValues.length; i += 2) {
            // TextUtils.isEmpty is true for null as well as for "", so a missing field drops its
            // label too.
            if (TextUtils.isEmpty(labelsAndValues[i + 1])) continue;
            html.append("<b>").append(labelsAndValues[i]).append("</b><br/>").append(labelsAndValues[i + 1]).append("<br/><br/>");
        }
        tvContent.setText(Html.fromHtml(html.toString()));
    }
}
