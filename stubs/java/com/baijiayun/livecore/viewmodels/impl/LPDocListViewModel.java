/* Stand-in for the live SDK's LPDocListViewModel (com.baijiayun.livecore, closed, not served): the
   documents and homework of the room, and the files uploaded for them. */
package com.baijiayun.livecore.viewmodels.impl;

import android.graphics.BitmapFactory;

import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPException;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPDataModel;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.LPUploadHomeworkUserModel;
import com.baijiayun.livecore.models.roomresponse.LPAllowUploadHomeworkModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class LPDocListViewModel extends LPBaseViewModel {
    public static final int HOMEWORK_PAGE_SIZE = 20;
    private final PublishSubject<List<DocModel>> homeworkPages = PublishSubject.create();
    private int homeworkPage;
    private String homeworkKeyword;

    public LPDocListViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
    }

    public static class DocModel extends LPDataModel {
        public String docId;
        public String name;
        public String url;
        public int page;
        public int totalPage = 1;
        public boolean isHomework;
        public List<String> pageUrls = new ArrayList<>();
        /** Who handed the homework in. */
        public LPUploadHomeworkUserModel user;

        DocModel pageAt(int page) {
            DocModel model = new DocModel();
            model.docId = docId;
            model.name = name;
            model.url = url;
            model.page = page;
            model.totalPage = totalPage;
            model.pageUrls = pageUrls;
            return model;
        }
    }

    /** The pages of the room's documents: a document stands once for each of its pages, page being
     * that page's number among all of them. */
    public List<DocModel> getDocList() {
        List<DocModel> list = new ArrayList<>();
        for (DocModel doc : cloud().docs) {
            if (doc.isHomework) continue;
            for (int i = 0; i < Math.max(1, doc.totalPage); i++) list.add(doc.pageAt(list.size()));
        }
        return list;
    }

    /** The document list each time a document is added or deleted. */
    public Observable<List<DocModel>> getObservableOfDocListChanged() {
        return getLPSDKContext().on(LPCloud.DOC_ADD).mergeWith(getLPSDKContext().on(LPCloud.DOC_DELETE)).map(doc -> getDocList());
    }

    public void deleteDocument(String docId) {
        if (!isAdmin()) return;
        DocModel doc = new DocModel();
        doc.docId = docId;
        getLPSDKContext().send(LPCloud.DOC_DELETE, doc);
    }

    /** Reads a file of the device into the room's file store: its id, name, address, size and, for a
     * picture, its width and height. Fails when there is no such file. */
    public Observable<LPUploadDocModel> uploadFile(String path) {
        return Observable.fromCallable(() -> {
            File file = new File(path);
            if (!file.isFile()) throw new LPException(-1, "no file at " + path);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            LPUploadDocModel model = new LPUploadDocModel();
            model.fileId = LPCloud.nextId();
            model.name = file.getName();
            model.url = "file://" + file.getAbsolutePath();
            model.size = file.length();
            model.width = Math.max(bounds.outWidth, 0);
            model.height = Math.max(bounds.outHeight, 0);
            return model;
        }).subscribeOn(Schedulers.io());
    }

    private DocModel docOf(LPUploadDocModel file) {
        DocModel doc = new DocModel();
        doc.docId = file.fileId;
        doc.name = file.name;
        doc.url = file.url;
        doc.pageUrls.add(file.url);
        return doc;
    }

    /** A teacher adds an uploaded file to the class's documents: one page, the file itself. */
    public void addDocument(LPUploadDocModel file) {
        if (isAdmin()) getLPSDKContext().send(LPCloud.DOC_ADD, docOf(file));
    }

    /** Hands an uploaded file in as that user's homework, while the room allows students to. */
    public void addHomework(LPUploadDocModel file, LPUploadHomeworkUserModel user) {
        if (!isAdmin() && !cloud().allowUploadHomework) return;
        DocModel doc = docOf(file);
        doc.isHomework = true;
        doc.user = user;
        getLPSDKContext().send(LPCloud.DOC_ADD, doc);
    }

    /** Deletes a homework: a teacher any, a student only the own. */
    public void deleteHomework(String homeworkId, LPUploadHomeworkUserModel user) {
        for (DocModel doc : cloud().docs) {
            if (!doc.isHomework || !doc.docId.equals(homeworkId)) continue;
            if (isAdmin() || (doc.user != null && doc.user.number.equals(me().number))) {
                getLPSDKContext().send(LPCloud.DOC_DELETE, doc.pageAt(0));
            }
        }
    }

    public boolean isAllowUploadHomework() {
        return cloud().allowUploadHomework;
    }

    public Observable<Boolean> getObservableOfAllowUploadHomework() {
        return getLPSDKContext().on(LPCloud.ALLOW_UPLOAD_HOMEWORK);
    }

    /** Homework handed in. */
    public Observable<DocModel> getObservableOfHomeworkAdd() {
        return getLPSDKContext().<DocModel>on(LPCloud.DOC_ADD).filter(doc -> doc.isHomework);
    }

    /** Homework deleted. */
    public Observable<DocModel> getObservableOfHomeworkDelete() {
        return getLPSDKContext().<DocModel>on(LPCloud.DOC_DELETE).filter(doc -> doc.isHomework);
    }

    public void requestUpdateAllowUploadHomework(LPAllowUploadHomeworkModel model) {
        if (isAdmin()) getLPSDKContext().send(LPCloud.ALLOW_UPLOAD_HOMEWORK, model.allowUpload);
    }

    /** The first page of homework whose name holds the keyword. */
    public void requestHomeworkFirstPage(String keyword) {
        homeworkKeyword = null;
        requestNextPageHomework(keyword);
    }

    /** The next page of homework whose name holds the keyword; a new keyword starts again at page 0. */
    public void requestNextPageHomework(String keyword) {
        String key = keyword == null ? "" : keyword;
        if (!key.equals(homeworkKeyword)) {
            homeworkKeyword = key;
            homeworkPage = 0;
        }
        List<DocModel> matches = new ArrayList<>();
        for (DocModel doc : cloud().docs) {
            if (doc.isHomework && (doc.name == null ? "" : doc.name).contains(key)) matches.add(doc);
        }
        int from = homeworkPage * HOMEWORK_PAGE_SIZE;
        List<DocModel> page = new ArrayList<>(matches.subList(Math.min(from, matches.size()), Math.min(from + HOMEWORK_PAGE_SIZE, matches.size())));
        if (!page.isEmpty()) homeworkPage++;
        homeworkPages.onNext(page);
    }

    public Observable<List<DocModel>> getObservableOfHomeworkList() {
        return homeworkPages;
    }
}
