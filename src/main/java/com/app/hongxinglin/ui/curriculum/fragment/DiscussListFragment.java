/*
 * Shows and posts the messages of a course or one of its contents. The host hands in the course
 * through setCurriculumInfo, which starts loadDiscussList. That method fills discussList and
 * refreshes the adapter that onCreateView bound to the same list. showDiscussInput posts a new
 * message from a dialog and then reloads the list. Every server call goes through request, which
 * runs it off the main thread and delivers successful responses on the main thread.
 */
package com.app.hongxinglin.ui.curriculum.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.utils.AppUtils;
import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.AppDialogColumnDiscussBinding;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.DiscussBean;
import com.app.hongxinglin.ui.model.entity.FragParamData;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.di.factory.ColumnSuggestModelFactory;
import app.ui.user.mvp.LessonApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kit.base.app.frame.adapter.BaseItemType;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The discussion of a course (key_integer 1) or of one of its contents (2): the messages, all or
 * only the user's own (key_integer_1 1), listed once the course is known, and an input for a new
 * message unless key_boolean is false.
 */
public class DiscussListFragment extends Fragment {
    /**
     * The one list the adapter reads; each load clears it and refills it in place, so the adapter
     * never needs a new list.
     */
    private final List<DiscussBean> discussList = new ArrayList<>();
    /**
     * Stays null until setCurriculumInfo; until then loads and the input dialog do nothing.
     */
    private CurriculumInfosBean curriculumInfo;
    private RecyclerView recyclerView;
    private TextView emptyView;

    /**
     * Stores all four values as arguments; contentCode may be null, and then no contentCode goes
     * into the list query. key_boolean is not set here, so the input dialog stays enabled.
     */
    public static DiscussListFragment newInstance(String curriculumCode, int dataType, int onlyMine, String contentCode) {
        DiscussListFragment fragment = new DiscussListFragment();
        fragment.setParamData(new FragParamData("key_string", curriculumCode));
        fragment.setParamData(new FragParamData("key_integer", dataType));
        fragment.setParamData(new FragParamData("key_integer_1", onlyMine));
        fragment.setParamData(new FragParamData("key_string_1", contentCode));
        return fragment;
    }

    /** Keeps a parameter among the fragment's arguments. */
    public void setParamData(FragParamData data) {
        // Creates the argument bundle on the first call, so each later parameter lands in that
        // same bundle.
        if (getArguments() == null) setArguments(new Bundle());
        // The value must be Serializable or the cast throws ClassCastException; the String and int
        // values from newInstance are boxed and pass.
        getArguments().putSerializable(data.getKey(), (Serializable) data.getValue());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discuss_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.tv_empty);
        // Maps each item class to the row type that draws it; DiscussBean is the only class
        // registered.
        Map types = new HashMap();
        types.put(DiscussBean.class, new DiscussItemType());
        // Binds discussList to the RecyclerView with DiscussItemType rows in a vertical list.
        AppUtils.createAdapter(recyclerView, discussList, types, new LinearLayoutManager(inflater.getContext()));
        return view;
    }

    /** The course whose messages to list; the list loads now. */
    public void setCurriculumInfo(CurriculumInfosBean curriculumInfo) {
        // May come before the view exists; the list is still filled then, and onCreateView's
        // adapter shows it.
        this.curriculumInfo = curriculumInfo;
        loadDiscussList();
    }

    public void showDiscussInput() {
        // Does nothing without a course, or when key_boolean is false; key_boolean is true when
        // the arguments lack it.
        if (curriculumInfo == null || !getArguments().getBoolean("key_boolean", true)) return;
        Dialog dialog = new Dialog(requireContext());
        AppDialogColumnDiscussBinding binding = AppDialogColumnDiscussBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvSubmit.setOnClickListener(v -> {
            // Surrounding spaces are trimmed, so a message of only spaces counts as empty.
            String content = binding.contentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                // Shows the field's hint as the prompt and keeps the dialog open.
                Toast.makeText(requireContext(), binding.contentEdit.getHint(), Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, String> message = new HashMap<>();
            message.put("curriculumCode", curriculumInfo.getCurriculumCode());
            // Bundle.getString returns null when no contentCode was given, and that null goes into
            // the message.
            message.put("contentCode", getArguments().getString("key_string_1"));
            // The server gets dataType as text; for example the int 2 is sent as "2".
            message.put("dataType", String.valueOf(getArguments().getInt("key_integer")));
            message.put("content", content);
            // On success the dialog closes and the first page reloads, so the new message appears.
            // On failure the dialog stays open with its text.
            request(lessonApi().getCollectionCount(message), response -> {
                dialog.dismiss();
                loadDiscussList();
            });
        });
        dialog.show();
    }

    public void showReplyInput() {
        // Opens the same dialog with the same fields; no message to reply to is passed.
        showDiscussInput();
    }

    private void loadDiscussList() {
        // Returns when no course is set yet or no arguments exist.
        if (curriculumInfo == null || getArguments() == null) return;
        Map params = new HashMap();
        params.put("curriculumCode", curriculumInfo.getCurriculumCode());
        // contentCode is sent only when one was given, so a course-wide list sends none.
        if (getArguments().getString("key_string_1") != null) params.put("contentCode", getArguments().getString("key_string_1"));
        params.put("dataType", getArguments().getInt("key_integer"));
        params.put("isMy", getArguments().getInt("key_integer_1"));
        // Asks for page 1 with 20 per page; nothing here asks for later pages. With 35 messages,
        // 20 show.
        params.put("pageNum", 1);
        params.put("pageSize", 20);
        request(lessonApi().getDiscussList(params), response -> {
            discussList.clear();
            // The response data is cast to a list of DiscussBean without a check.
            if (response.getData() != null) discussList.addAll((List<DiscussBean>) response.getData());
            // The list is filled before this check, so the data is kept for a view created later.
            if (recyclerView == null) return;
            recyclerView.getAdapter().notifyDataSetChanged();
            // The empty text shows only when the response held no messages.
            emptyView.setVisibility(discussList.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Builds the API anew on each call from the app component's repository manager, so the
     * fragment must be attached.
     */
    private LessonApi lessonApi() {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(requireContext());
        return ColumnSuggestModelFactory.create(appComponent::repositoryManager).get();
    }

    private <T extends BaseResponse> void request(Observable<T> call, io.reactivex.functions.Consumer<T> onSuccess) {
        // The call runs on the io scheduler; results arrive on the main thread, and network errors
        // go to the app's rxErrorHandler.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<T>(ArmsUtils.obtainAppComponentFromContext(requireContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(T response) {
                        // Drops responses that arrive after the fragment is detached, where
                        // requireContext would throw.
                        if (!isAdded()) return;
                        // A response without a success code shows the server's msg, and onSuccess
                        // is skipped.
                        if (!response.isCodeSuccess()) {
                            Toast.makeText(requireContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            onSuccess.accept(response);
                        } catch (Exception e) {
                            // An exception thrown in onSuccess goes to the error handler instead
                            // of out of onNext.
                            onError(e);
                        }
                    }
                });
    }

    /** A message: who wrote it and what. */
    private static class DiscussItemType extends BaseItemType<RecyclerView.ViewHolder> {
        /**
         * Inflates one row per message and writes its nickname and content.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.type_discuss_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
            // Safe because this row type is registered only for DiscussBean.class.
            DiscussBean bean = (DiscussBean) item;
            ((TextView) holder.itemView.findViewById(R.id.txt_name)).setText(bean.getNickName());
            ((TextView) holder.itemView.findViewById(R.id.txt_content)).setText(bean.getContent());
        }
    }
}
