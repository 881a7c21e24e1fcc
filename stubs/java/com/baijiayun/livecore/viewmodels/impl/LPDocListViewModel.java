/* Stand-in for the live SDK's LPDocListViewModel (com.baijiayun.livecore, closed, not served): the
   documents and homework of the room. */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPDataModel;
import com.baijiayun.livecore.models.roomresponse.LPAllowUploadHomeworkModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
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
    }

    public List<DocModel> getDocList() {
        List<DocModel> list = new ArrayList<>();
        for (DocModel doc : cloud().docs) if (!doc.isHomework) list.add(doc);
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

    public void requestUpdateAllowUploadHomework(LPAllowUploadHomeworkModel model) {
        if (isAdmin()) getLPSDKContext().send(LPCloud.ALLOW_UPLOAD_HOMEWORK, model.allowUpload);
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
