/*
 * Fetches the grouped disease tree from the app server and hands the parsed list to a callback.
 * loadRepoData sends a GET to a fixed path under the configured base URL with the common
 * parameters, parses the body with Gson as an envelope holding a list of IllnessTreeNode, and
 * passes its data on. A shared instance is reachable through get(); init does nothing and isEnable
 * always returns true.
 */
package com.app.hongxinglin.view.illness;

import android.content.Context;

import androidx.annotation.NonNull;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.IllnessTreeNode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import k.b.a.a.UrlConfig;
import k.b.a.a.k.CommonParams;
import com.jess.arms.utils.Logger;
import k.y.a.a.OkHttpUtils;
import k.y.a.a.c.StringCallback;

import okhttp3.Call;

public class IllnessTreeNodeLoader {

    public static class IllnessTreeLoaderHolder {
        public static IllnessTreeNodeLoader holder = new IllnessTreeNodeLoader();

        private IllnessTreeLoaderHolder() { }
    }

    public static IllnessTreeNodeLoader get () {
        return IllnessTreeLoaderHolder.holder;
    }

    public void init(Context context) { }

    public boolean isEnable(Context context) {
        return true;
    }

    public interface IllnessTreeCallback<T extends TreeNodeModel> {
        void onReceiveData(List<T> appTreeNodes);
    }

    public void loadRepoData(@NonNull Context context, @NonNull final IllnessTreeCallback<IllnessTreeNode> dataCallback) {
        OkHttpUtils
                .get()
                .url(UrlConfig.getBaseUrl() + "/common-server/app/disease/no-auth/getGroupAndDiseaseTree")
                .params(CommonParams.get())
                .build()
                .execute(new StringCallback() {
                    // A request failure is only logged; the callback is not invoked.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Logger.d("ArmsHttpLog-Response", response);
                            Gson gson = new GsonBuilder().create();
                            // A body that fails to parse, or an exception thrown inside the
                            // callback, is caught and printed here.
                            BaseResponse baseResponse = gson.fromJson(response, new TypeToken<BaseResponse<List<IllnessTreeNode>>>(){}.getType());
                            dataCallback.onReceiveData((List<IllnessTreeNode>) baseResponse.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
