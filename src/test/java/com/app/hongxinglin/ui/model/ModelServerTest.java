package com.app.hongxinglin.ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.CollectionItem;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import app.di.factory.CollectInfoModelFactory;
import k.b.a.a.UrlConfig;
import okhttp3.OkHttpClient;
import stubs.backend.BackendServer;

/**
 * The path every model shares: a model from its factory asks the repository manager for the Retrofit
 * service over the base-URL setting, the backend stand-in answers, Gson parses the envelope.
 */
public class ModelServerTest {

    @Test
    public void modelMethodReachesTheServerAndParsesTheAnswer() throws Exception {
        UrlConfig.setBaseUrl(BackendServer.start());
        IRepositoryManager repositoryManager = new RepositoryManager(UrlConfig::getBaseUrl, new OkHttpClient(), new Gson());
        CollectInfoModel model = CollectInfoModelFactory.create(() -> repositoryManager).get();

        Map<String, Integer> pram = new HashMap<>();
        pram.put("collectionId", 1);
        BaseResponse<CollectionDetail> response = model.getCollectionDetail(pram).blockingFirst();

        assertTrue(response.isCodeSuccess());
        assertEquals(1, response.getData().isOpen());
        CollectionItem sex = response.getData().getItems().get(1);
        assertEquals("性别", sex.getTitle());
        assertEquals("女", sex.getConfig().getOptions().get(1).getLable());
        assertEquals("userSex", sex.getConfig().getMapkey());
    }
}
