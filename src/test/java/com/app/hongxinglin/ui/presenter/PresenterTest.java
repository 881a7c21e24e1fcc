/*
 * Drives presenters against recording views, with no UI. Before each test, setUp starts a
 * BackendServer, points UrlConfig at it, and takes the repository manager and RxErrorHandler from
 * the Robolectric application's AppComponent. Each test builds a presenter from a factory-made
 * model and a proxy of the view contract, and assigns the handler to mErrorHandler. It then calls
 * one presenter method and waits for the expected view call. Every proxy made by view writes into
 * the shared calls list, so tests clear it between steps when an earlier call of the same name
 * would otherwise satisfy await or called.
 */
package com.app.hongxinglin.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.common.module.contract.MvpView;
import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.StudyRecordParams;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.app.hongxinglin.ui.model.entity.WuXingDetailBean;
import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.di.factory.ClassifyModelFactory;
import app.di.factory.CollectInfoModelFactory;
import app.di.factory.ColumnSuggestModelFactory;
import app.di.factory.FindModelFactory;
import app.di.factory.MainModelFactory;
import app.ui.user.mvp.ClassifyView;
import app.ui.user.mvp.CollectionView2;
import app.ui.user.mvp.LivePlayerView;
import app.ui.user.mvp.MassageView;
import k.b.a.a.UrlConfig;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import stubs.backend.BackendServer;

/**
 * The presenters the screens rest on, built as their components build them from the application's
 * AppComponent, against the backend stand-in: what each hands to its view on success, on an error code and on an empty answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {
    /**
     * Each entry is {method name, argument array}; all views of a test share it, and only the
     * tests clear it.
     */
    private final List<Object[]> calls = new ArrayList<>();
    private IRepositoryManager repositoryManager;
    private RxErrorHandler errorHandler;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test has a started server and its base URL in place
        // before any request.
        UrlConfig.setBaseUrl(BackendServer.start());
        AppComponent appComponent = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        repositoryManager = appComponent.repositoryManager();
        errorHandler = appComponent.rxErrorHandler();
    }

    @Test
    public void courseListOfACategoryAndOfAnEmptyOne() {
        ClassifyPresenter presenter = new ClassifyPresenter(ClassifyModelFactory.create(() -> repositoryManager).get(), view(ClassifyView.class));
        presenter.mErrorHandler = errorHandler;

        presenter.getCurriculumList(11, 1, 1, 1, 0, 0);
        List<?> courses = (List<?>) await("setItems")[0];
        assertEquals(2, courses.size());
        assertEquals("经络腧穴入门", ((CurriculumInfosBean) courses.get(0)).getCurriculumName());

        // Clearing drops the first setItems call; without it, await would at once return the
        // category 11 result again.
        calls.clear();
        presenter.getCurriculumList(2, 1, 1, 1, 0, 0);
        assertEquals(0, ((List<?>) await("setItems")[0]).size());
    }

    @Test
    public void unknownCourseShowsTheServersMessage() {
        ColumnSuggestPresenter presenter = new ColumnSuggestPresenter(ColumnSuggestModelFactory.create(() -> repositoryManager).get(), view(LivePlayerView.class));
        presenter.mErrorHandler = errorHandler;

        presenter.getCurriculumInfo("C999");
        assertEquals("课程不存在", await("showMessage")[0]);
        assertFalse(called("showCurriculum"));
    }

    @Test
    public void boughtLessonResumesWhereTheReportedStudyStopped() {
        ColumnSuggestPresenter lesson = new ColumnSuggestPresenter(ColumnSuggestModelFactory.create(() -> repositoryManager).get(), view(LivePlayerView.class));
        lesson.mErrorHandler = errorHandler;
        MainPresenter home = new MainPresenter(MainModelFactory.create(() -> repositoryManager).get(), view(MvpView.class));
        home.mErrorHandler = errorHandler;
        SuperPlayerModel model = new SuperPlayerModel();

        lesson.requestPlay("K1012", model, "C101");
        // The lesson has no reported study yet, so the view gets showPlayer with the very
        // SuperPlayerModel passed in, and no seekTo.
        assertEquals(model, await("showPlayer")[0]);
        assertFalse(called("seekTo"));

        StudyRecordParams record = new StudyRecordParams();
        record.setCurriculumCode("C101");
        record.setContentCode("K1012");
        record.setLastPlaySecond(95);
        home.recordStudy(record);
        // Waiting for refreshNearStudy ensures the record has gone through before the lesson is
        // requested again.
        await("refreshNearStudy");

        // Cleared so the second requestPlay's showPlayer and seekTo are not confused with the
        // first round's calls.
        calls.clear();
        lesson.requestPlay("K1012", model, "C101");
        // The seekTo argument is the 95 seconds set as lastPlaySecond in the record above.
        assertEquals(95, await("seekTo")[0]);
        assertTrue(called("showPlayer"));
    }

    @Test
    public void aFormWithItsOptionalNameAndPhoneLeftEmptyIsSent() {
        CollectInfoPresenter presenter = new CollectInfoPresenter(CollectInfoModelFactory.create(() -> repositoryManager).get(), view(CollectionView2.class));
        presenter.mErrorHandler = errorHandler;

        // The first item has no submitValue and the second has an empty one. The test expects
        // showCollectionEmpty and no showMessage for this form.
        presenter.submitCollection(new Gson().fromJson("{\"items\":[{\"title\":\"姓名\",\"showType\":\"input\",\"config\":{}},"
                + "{\"title\":\"手机号\",\"showType\":\"input\",\"submitValue\":\"\",\"config\":{}}]}", CollectionDetail.class));
        await("showCollectionEmpty");
        assertFalse(called("showMessage"));
    }

    @Test
    public void topicDetailThenTheSignOfItsVideo() {
        FindPresenter presenter = new FindPresenter(FindModelFactory.create(() -> repositoryManager).get(), view(MassageView.class));
        presenter.mErrorHandler = errorHandler;

        presenter.getWuXingDetail("JL01", "颈肩酸痛", "", "", 0);
        WuXingDetailBean detail = (WuXingDetailBean) await("onSuccess")[0];
        assertEquals("V2001", detail.getVideoUrl());

        // The videoUrl from the topic detail, V2001, feeds getVideoSign, so the two requests run
        // in order and the asserted psign carries that id.
        presenter.getVideoSign(detail.getVideoUrl());
        VideoPSignBean sign = (VideoPSignBean) await("showVideoSign")[0];
        assertEquals("1500000001", sign.getAppID());
        assertEquals("psign-V2001", sign.getPsign());
    }

    /** A view of the contract that records each call with its arguments. */
    private <V> V view(Class<V> contract) {
        // A dynamic proxy of the interface: each contract method records its name and arguments
        // and returns null.
        return contract.cast(Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[]{contract}, (proxy, method, args) -> {
            // Object's methods are answered here and never recorded: equals compares identity and
            // the rest get the identity hash code, so a presenter comparing or hashing its view
            // leaves calls unchanged.
            if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
            // The proxy passes null args for a method without parameters; storing an empty array
            // keeps the result of await indexable.
            calls.add(new Object[]{method.getName(), args == null ? new Object[0] : args});
            return null;
        }));
    }

    private boolean called(String method) {
        for (Object[] call : calls) if (call[0].equals(method)) return true;
        return false;
    }

    /** Lets the request run and the main looper deliver until the view gets the call; its arguments. */
    private Object[] await(String method) {
        // Up to 500 rounds with a 10 ms sleep each, about five seconds in all, before the test
        // fails.
        for (int i = 0; i < 500; i++) {
            // Runs the tasks posted to the main looper, where results reach the view, and then
            // scans calls; a call already recorded is found on the first pass.
            ShadowLooper.idleMainLooper();
            // Returns the earliest matching call, so a leftover call from an earlier step wins
            // unless calls was cleared.
            for (Object[] call : calls) if (call[0].equals(method)) return (Object[]) call[1];
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The count covers every recorded call, showing whether the view got nothing or only other
        // methods.
        throw new AssertionError("the view got no " + method + ", only " + calls.size() + " calls");
    }
}
