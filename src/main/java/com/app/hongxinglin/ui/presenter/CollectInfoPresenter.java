/*
 * Validates and packs a filled-in collection form, loads a form for display, and uploads images
 * for it, all through the model and reporting back to the view. submitCollection walks each item
 * in order: it checks required and format rules, turns the selected options into a submit value
 * and a readable submit label, then drops display-only and hidden items and sends the form. Any
 * failed check shows a tip and returns before anything is sent. loadCollectionDetail numbers the
 * visible questions before the view gets them. uploadImages runs uploadImage once per path and
 * gathers the results into one list.
 */
package com.app.hongxinglin.ui.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.CollectionItem;
import com.app.hongxinglin.ui.model.entity.CollectionOption;
import com.app.hongxinglin.ui.model.entity.CollectionXYData;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.user.mvp.CollectionApi2;
import app.ui.user.mvp.CollectionView2;
import app.core.base.util.CollectionUtils;
import app.core.base.util.NumberUtils;
import app.core.base.util.RxUtils;
import app.core.base.util.gson.HideExclusionStrategy;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CollectInfoPresenter extends BasePresenter<CollectionApi2, CollectionView2> {

    /**
     * Receives the errors of every request subscribed here through ErrorHandleSubscriber; it must
     * be set before any request is made.
     */
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public Gson mGson;
    public RxPermissions mRxPermissions;
    public AppManager mAppManager;

    public CollectInfoPresenter(CollectionApi2 model, CollectionView2 rootView) {
        super(model, rootView);
        // The exclusion strategy applies only when serializing, and this Gson is used only to turn
        // the checked options of checkbox_input items into their JSON submit value.
        mGson = new GsonBuilder().addSerializationExclusionStrategy(new HideExclusionStrategy()).create();
    }

    /**
     * 提交表单
     */
    public void submitCollection(CollectionDetail collectionDetail) {
        // Items are checked in list order, so the tip shown is for the first item that fails, and
        // items before it may already have had their submit values rewritten.
        for (CollectionItem item : collectionDetail.getItems()) {
            switch (item.showTypeMapper()) {
                // Covers every type not named below. The name-length rule applies only to "input"
                // items with that exact title, while the ID and phone rules match any type whose
                // title contains those words and check only the length (18 and 11 characters).
                default:
                    if (item.isRequired() && TextUtils.isEmpty(item.getSubmitValue())) {
                        mRootView.showMessage(item.showTips());
                        return;
                    } else if ("input".equals(item.showTypeMapper()) && "姓名".equals(item.getTitle()) && !TextUtils.isEmpty(item.getSubmitValue()) && item.getSubmitValue().length() < 2) {
                        mRootView.showMessage(item.getTitle() + "输入文字不能低于2位");
                        return;
                    } else if (item.getTitle().contains("身份证号") && !TextUtils.isEmpty(item.getSubmitValue()) && item.getSubmitValue().length() != 18) {
                        mRootView.showMessage("身份证号格式不正确");
                        return;
                    } else if (item.getTitle().contains("手机号") && !TextUtils.isEmpty(item.getSubmitValue()) && item.getSubmitValue().length() != 11) {
                        mRootView.showMessage("手机号码格式不正确");
                        return;
                    }
                    break;

                case "radio":
                case "checkbox":
                    // Only checked options count; keys and labels are joined with commas and the
                    // trailing comma is removed. With A (key 1, label Yes) and B (key 3, label No,
                    // image u) both checked, this gives value "1,3" and label "Yes,No u".
                    StringBuilder values = new StringBuilder();
                    StringBuilder labels = new StringBuilder();
                    for (CollectionOption option : item.getConfig().getOptions()) {
                        if (option.isCheck()) {
                            values.append(option.getKey()).append(",");
                            labels.append(option.getLable());
                            if (!TextUtils.isEmpty(option.getImageUrl())) {
                                labels.append(" ").append(option.getImageUrl());
                            }
                            labels.append(",");
                        }
                    }
                    if (values.length() > 0) {
                        values.deleteCharAt(values.length() - 1);
                    }
                    if (labels.length() > 0) {
                        labels.deleteCharAt(labels.length() - 1);
                    }

                    item.setSubmitValue(values.toString());
                    item.setSubmitLable(labels.toString());

                    // A hidden item is never blocked here even when it is marked required; hidden
                    // items are later removed from the list anyway.
                    if (item.isRequired() && !item.getConfig().isHide() && TextUtils.isEmpty(item.getSubmitValue())) {
                        mRootView.showMessage(item.showTips());
                        return;
                    }
                    break;

                case "checkbox_input":
                    List<CollectionOption> checkbox_input = new ArrayList<>();
                    for (CollectionOption option : item.getConfig().getOptions()) {
                        if (option.isCheck()) {
                            //多选输入题
                            //必填 且 填空 且 空值
                            if (option.isRequired() && option.noEmpty() && TextUtils.isEmpty(option.getValue())) {
                                mRootView.showMessage(item.getTitle() + option.getLable() + "请输入填空内容");
                                return;
                            }
                            checkbox_input.add(option);
                        }
                    }
                    // An item with nothing checked passes when it is not required and is submitted
                    // as an empty JSON array.
                    if (item.isRequired() && CollectionUtils.isEmpty(checkbox_input)) {
                        mRootView.showMessage(item.showTips());
                        return;
                    }
                    item.setSubmitValue(mGson.toJson(checkbox_input));

                    StringBuilder labelsss = new StringBuilder();
                    for (CollectionOption option : checkbox_input) {
                        // Each checked option becomes "label+text", with an empty text when there
                        // is none, so A with no text and Other with "x" give "A+,Other+x".
                        labelsss.append(option.getLable()).append("+").append(TextUtils.isEmpty(option.getValue()) ? "" : option.getValue()).append(",");
                    }
                    if (labelsss.length() > 0) {
                        labelsss.deleteCharAt(labelsss.length() - 1);
                    }
                    item.setSubmitLable(labelsss.toString());
                    checkbox_input.clear();
                    break;

                case "star":
                    StringBuffer starValue = new StringBuffer();
                    StringBuffer starLable = new StringBuffer();
                    for (CollectionOption option : item.getConfig().getOptions()) {
                        // Unlike radio and checkbox, every option is graded, and a required item
                        // blocks on the first option whose grade is still zero or below.
                        if (option.getGradeValue() <= 0 && item.isRequired()) {
                            mRootView.showMessage(item.showTips() + option.getLable());
                            return;
                        }
                        // The grade is cast to int, so a grade of 4.5 on key q1 is sent as "q1+4".
                        starValue.append(option.getKey()).append("+").append((int) option.getGradeValue()).append(",");
                        starLable.append(option.getLable()).append("+").append((int) option.getGradeValue()).append(",");
                    }
                    if (starValue.length() > 0) {
                        starValue.deleteCharAt(starValue.length() - 1);
                    }
                    if (starLable.length() > 0) {
                        starLable.deleteCharAt(starLable.length() - 1);
                    }
                    item.setSubmitValue(starValue.toString());
                    item.setSubmitLable(starLable.toString());
                    break;

                case "matrix":
                    StringBuffer matrixValue = new StringBuffer();
                    StringBuffer matrixLable = new StringBuffer();
                    //虚拟横坐标/纵坐标转为普通选择
                    for (CollectionXYData xData : item.getConfig().getYData()) {
                        // Only required matrices demand a choice for every row.
                        if (item.isRequired()) {
                            if (TextUtils.isEmpty(xData.getXKey()) || TextUtils.isEmpty(xData.getXLable())) {
                                mRootView.showMessage("请完善" + item.getTitle() + xData.getLable());
                                return;
                            }
                        }
                        matrixValue.append(xData.getXKey()).append(",");
                        matrixLable.append(xData.getLable()).append(" ").append(xData.getXLable()).append(",");
                    }

                    if (matrixValue.length() > 0) {
                        matrixValue.deleteCharAt(matrixValue.length() - 1);
                    }
                    if (matrixLable.length() > 0) {
                        matrixLable.deleteCharAt(matrixLable.length() - 1);
                    }
                    item.setSubmitValue(matrixValue.toString());
                    item.setSubmitLable(matrixLable.toString());
                    break;

                case "radio_input":
                    // Only the first checked option is used; the break leaves this loop, not the
                    // switch. If none is checked the item keeps whatever submit value it already
                    // had, and that value decides the required check below.
                    for (CollectionOption option : item.getConfig().getOptions()) {
                        if (!option.isCheck()) {
                            continue;
                        }
                        if (option.isRequired() && option.noEmpty() && TextUtils.isEmpty(option.getValue())) {
                            mRootView.showMessage(item.getTitle() + option.getLable() + "请输入填空内容");
                            return;
                        }
                        item.setSubmitLable(option.getLable());
                        // The value is "key+text", for example "2+detail", or "2+" when the option
                        // has no text.
                        item.setSubmitValue(option.getKey() + "+" + (TextUtils.isEmpty(option.getValue()) ? "" : option.getValue()));
                        break;
                    }
                    if (item.isRequired() && TextUtils.isEmpty(item.getSubmitValue())) {
                        mRootView.showMessage(item.showTips());
                        return;
                    }
                    break;

                case "illness":
                    if (item.isRequired()) {
                        if (TextUtils.isEmpty(item.getSubmitValue())) {
                            mRootView.showMessage(item.showTips());
                            return;
                        } else if (item.getTempNodeCount() > 1) {
                            if (item.getSubmitValue().split(",").length < item.getTempNodeCount()) {
                                mRootView.showMessage(item.showTips());
                                return;
                            }
                        }
                    }
                    // The extra input is kept after a single "&", and any earlier suffix is
                    // replaced first, so "Flu&old" with new input "new" becomes "Flu&new".
                    if (!TextUtils.isEmpty(item.getTempInput())) {
                        String lable = item.getSubmitLable();
                        if (lable.contains("&")) {
                            lable = lable.substring(0, lable.indexOf("&"));
                        }
                        lable = lable + "&" + item.getTempInput();
                        item.setSubmitLable(lable);
                    }
                    break;
            }
        }

        //去除不必要的项目
        CollectionUtils.removeIf(collectionDetail.getItems(), item -> "title".equals(item.showTypeMapper()) || "line".equals(item.showTypeMapper()) || "remarks".equals(item.showTypeMapper()) || "paragraph".equals(item.showTypeMapper()) || item.getConfig().isHide());


        Map<String, String> dataMap = new HashMap<>();
        for (CollectionItem item : collectionDetail.getItems()) {
            // Only items of type 1 that carry a map key feed the base record; every other item
            // goes only in the item list.
            if (item.getType() != 1 || TextUtils.isEmpty(item.getConfig().getMapkey())) {
                continue;
            }
            // For these three keys the base record stores the sort number of the option whose
            // label equals the submit label, not the label itself. If no label matches, the key is
            // left out.
            if ("userMonthlyIncome".equals(item.getConfig().getMapkey()) || "userSex".equals(item.getConfig().getMapkey()) || "userAge".equals(item.getConfig().getMapkey())) {
                for (CollectionOption option : item.getConfig().getOptions()) {
                    if (option.getLable().equals(item.getSubmitLable())) {
                        dataMap.put(item.getConfig().getMapkey(), NumberUtils.toString(option.getSort()));
                        break;
                    }
                }
                continue;
            }
            dataMap.put(item.getConfig().getMapkey(), item.getSubmitLable());
        }

        // Cleared first so a detail that is submitted again does not keep an old map; the map is
        // set only when it holds at least one entry.
        collectionDetail.setBaseRecordDTO(null);
        if (!dataMap.isEmpty()) {

            collectionDetail.setBaseRecordDTO(dataMap);
        }

        mModel.submitCollection(collectionDetail).compose(RxUtils.applySchedulers(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                // Only code 200 counts as success and moves the view to its empty state; any other
                // code shows the server message, and transport errors go to mErrorHandler.
                if (response.getCode() == 200) {
                    mRootView.showCollectionEmpty();
                } else {
                    mRootView.showMessage(response.getMsg());
                }
            }
        });

    }


    /**
     * 获取收集信息详情
     */
    public void loadCollectionDetail(int msgId) {
        Map<String, Integer> pram = new HashMap<>();
        // The incoming message id is sent under the collectionId key.
        pram.put("collectionId", msgId);
        mModel.getCollectionDetail(pram)
                .compose(RxUtils.applyTypedSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CollectionDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CollectionDetail> response) {
                        if (response.getCode() == 200) {
                            CollectionDetail data = response.getData();
                            if (data != null) {
                                // Numbering starts at 1 and counts only answerable questions, so
                                // the fifth item gets number 4 when one title item comes before
                                // it.
                                int sort = 0;
                                // A form the user has already filled in comes without items.
                                for (CollectionItem item : data.getItems() != null ? data.getItems() : new ArrayList<CollectionItem>()) {
                                    if (Boolean.TRUE.equals(item.getConfig().isHide()) || "remarks".equals(item.showTypeMapper()) || "title".equals(item.showTypeMapper()) || "paragraph".equals(item.showTypeMapper()) || "line".equals(item.showTypeMapper())) {
                                        continue;
                                    }
                                    item.getConfig().setQuestionNum(++sort);
                                }
                                // Items that were skipped keep whatever question number they
                                // already had.
                                mRootView.showCollectionDetail(response.getData());
                            } else {
                                mRootView.showMessage(response.getMsg());
                            }
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 上传图片列表
     */
    @SuppressLint("CheckResult")
    public Observable<List<UploadImageBean>> uploadImages(List<String> imagePaths) {
        // An empty or absent list gives an Observable that fails at once with the "images cannot
        // be empty" message instead of emitting an empty list.
        if (CollectionUtils.isEmpty(imagePaths)) {
            return Observable.create(new ObservableOnSubscribe<List<UploadImageBean>>() {
                @Override
                public void subscribe(ObservableEmitter<List<UploadImageBean>> emitter) throws Exception {
                    throw new Exception("图片不能为空");
                }
            });
        }

        // flatMap starts the uploads without waiting for each other, so the result list may not
        // follow the order of imagePaths.
        return Observable.fromIterable(imagePaths)
                .flatMap(imagePath -> uploadImage(imagePath))
                .map(new Function<BaseResponse<UploadImageBean>, UploadImageBean>() {
                    @Override
                    public UploadImageBean apply(BaseResponse<UploadImageBean> response) throws Exception {
                        // One unsuccessful response throws and fails the whole stream, so no
                        // partial list is emitted.
                        if (!response.isCodeSuccess()) {
                            throw new Exception("图片上传失败");
                        }
                        return response.getData();
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<UploadImageBean>, ObservableSource<List<UploadImageBean>>>() {
                    @Override
                    public ObservableSource<List<UploadImageBean>> apply(List<UploadImageBean> uploadImageBeans) throws Exception {
                        return Observable.create(emitter -> {
                            emitter.onNext(uploadImageBeans);
                            emitter.onComplete();
                        });
                    }
                });
    }


    public Observable<BaseResponse<UploadImageBean>> uploadImage(String imageUrl) {
        File file = new File(imageUrl);
        // Every file is sent with the image/jpeg type, whatever its extension, as a multipart part
        // named "file" with the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Map<String, Integer> pram = new HashMap<>();
        // A fixed busiName value goes with every upload.
        pram.put("busiName", 19);
        // Schedulers are applied to each upload here, and again on whatever uploadImages feeds
        // into.
        return mModel.uploadImage(pram, filePart)
                .compose(RxUtils.applyTypedSchedulers(mRootView, true));
    }

    @Override
    public void onDestroy() {
        // The error handler and Gson are released here; submitting a checkbox_input item or
        // starting a request after this would find them null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mGson = null;
    }

}
