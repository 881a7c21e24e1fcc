/*
 * Exercises the model layer end to end. Each test points UrlConfig at a freshly started
 * BackendServer and builds a RepositoryManager whose base-URL supplier reads that setting. It then
 * gets a model from its factory and blocks on the returned observable with blockingFirst. That way
 * the HTTP round trip and the Gson parsing both finish before any assertion runs.
 */
package com.app.hongxinglin.ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import app.di.factory.TeacherModelFactory;
import app.di.factory.UriDispatchModelFactory;
import k.b.a.a.UrlConfig;
import okhttp3.OkHttpClient;
import stubs.backend.BackendServer;

/**
 * The path every model shares: a model from its factory asks the repository manager for the Retrofit
 * service over the base-URL setting, the backend stand-in answers, Gson parses the envelope.
 */
public class ModelServerTest {

    /**
     * The base URL is set before the manager is built and is read through UrlConfig::getBaseUrl,
     * so the manager targets the address this test's BackendServer.start() returned.
     */
    private static IRepositoryManager repositoryManager() throws Exception {
        UrlConfig.setBaseUrl(BackendServer.start());
        return new RepositoryManager(UrlConfig::getBaseUrl, new OkHttpClient(), new Gson());
    }

    @Test
    public void modelMethodReachesTheServerAndParsesTheAnswer() throws Exception {
        IRepositoryManager repositoryManager = repositoryManager();
        // The factory takes a supplier of the manager; the lambda always hands back this same
        // instance, so every model call goes through this test's server.
        CollectInfoModel model = CollectInfoModelFactory.create(() -> repositoryManager).get();

        Map<String, Integer> pram = new HashMap<>();
        pram.put("collectionId", 1);
        BaseResponse<CollectionDetail> response = model.getCollectionDetail(pram).blockingFirst();

        assertTrue(response.isCodeSuccess());
        assertEquals(1, response.getData().isOpen());
        // Index 1 is the second form item and its option is read at index 1 too, so the answer
        // must hold at least two items and that item at least two options.
        CollectionItem sex = response.getData().getItems().get(1);
        assertEquals("性别", sex.getTitle());
        assertEquals("女", sex.getConfig().getOptions().get(1).getLable());
        assertEquals("userSex", sex.getConfig().getMapkey());
    }

    @Test
    public void teacherAndShareCodeAnswerTheSeededRecordAndNothingForAnUnknownOne() throws Exception {
        IRepositoryManager repositoryManager = repositoryManager();
        TeacherModel teachers = TeacherModelFactory.create(() -> repositoryManager).get();
        UriDispatchModel links = UriDispatchModelFactory.create(() -> repositoryManager).get();

        Map<String, Integer> teacher = new HashMap<>();
        teacher.put("id", 7);
        assertEquals("名师馆", teachers.getTeacherInfo(teacher).blockingFirst().getData().getShopName());
        // The same map is reused, so put replaces the id 7 entry and the second call asks for id
        // 99 only; its answer carries null data.
        teacher.put("id", 99);
        assertNull(teachers.getTeacherInfo(teacher).blockingFirst().getData());

        assertEquals("S7K2Q", links.getShareCode("https://h5.example/specialDetails?curriculumCode=C1").blockingFirst().getData());
        assertNull(links.getShareCode("https://h5.example/other").blockingFirst().getData());
    }
}
