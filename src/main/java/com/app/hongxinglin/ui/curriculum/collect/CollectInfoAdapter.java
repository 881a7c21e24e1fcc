/*
 * Builds the form's rows straight into a LinearLayout rather than a RecyclerView. row picks the
 * view for each item by its show type. Listeners write every answer back into the CollectionItem
 * objects the caller passed in, so the caller's list is the form state. Picture items register
 * activity-result launchers and start uploads that this class tracks. release must be called to
 * unregister those launchers and dispose the uploads.
 */
package com.app.hongxinglin.ui.curriculum.collect;

import android.app.AlertDialog;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.app.hongxinglin.R;
import com.app.hongxinglin.databinding.ItemCollectInfoRadioInputBinding;
import com.app.hongxinglin.databinding.ItemCollectInfoRadioItemBinding;
import com.app.hongxinglin.databinding.ItemCollectInfoRemarkBinding;
import com.app.hongxinglin.databinding.ItemCollectInfoSelectBinding;
import com.app.hongxinglin.databinding.ItemCollectInfoStarBinding;
import com.app.hongxinglin.databinding.ItemCollectInfoStarScoreBinding;
import com.app.hongxinglin.databinding.ItemCollectInfoTitleBinding;
import com.app.hongxinglin.ui.base.BaseAppActivity;
import com.app.hongxinglin.ui.model.entity.CollectionItem;
import com.app.hongxinglin.ui.model.entity.CollectionOption;
import com.app.hongxinglin.ui.model.entity.CollectionXYData;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.presenter.CollectInfoPresenter;
import com.app.hongxinglin.view.SimpleTextWatcher;
import com.app.hongxinglin.view.checkgroup.CheckBox;
import com.app.hongxinglin.view.checkgroup.CheckGroup;
import com.app.hongxinglin.view.checkgroup.entity.CheckOption;
import com.app.hongxinglin.view.illness.IllnessSelectView;
import com.app.hongxinglin.view.ratingbar.AndRatingBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import core.base.common.util.UiUtils;
import io.reactivex.disposables.CompositeDisposable;
import kit.base.app.util.ImageLoader;

/**
 * The rows of an information-collection form, one per visible item by its show type, written into
 * the form's content layout. What the user enters goes straight into the items (their options,
 * matrix rows and submit values), which the presenter then checks and sends; pictures are
 * uploaded through the presenter as they are picked.
 */
public class CollectInfoAdapter {
    private final LinearLayout layout;
    private final List<CollectionItem> items;
    private final CollectInfoPresenter presenter;
    private final BaseAppActivity activity;
    private final LayoutInflater inflater;
    /**
     * Launchers are registered on the activity's registry without a lifecycle owner, so they stay
     * registered until release unregisters them.
     */
    private final List<ActivityResultLauncher<String>> launchers = new ArrayList<>();
    /**
     * Once release disposes it, anything added later is disposed at once, so release belongs at
     * the end of the form's life.
     */
    private final CompositeDisposable uploads = new CompositeDisposable();

    public CollectInfoAdapter(View contentLayout, List<CollectionItem> items, CollectInfoPresenter presenter, BaseAppActivity activity) {
        this.layout = (LinearLayout) contentLayout;
        this.items = items;
        this.presenter = presenter;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public void show() {
        // Clearing first lets show be called again without duplicating rows.
        layout.removeAllViews();
        for (CollectionItem item : items) {
            // isHide is compared with Boolean.TRUE, so a null hide flag still shows the row.
            if (!Boolean.TRUE.equals(item.getConfig().isHide())) layout.addView(row(item));
        }
    }

    /** Unregisters the picture pickers and stops the uploads still running. */
    public void release() {
        for (ActivityResultLauncher<String> launcher : launchers) launcher.unregister();
        launchers.clear();
        uploads.dispose();
    }

    private View row(CollectionItem item) {
        // Show types not listed below, including unknown ones, fall to the default and become a
        // free-text input.
        switch (item.showTypeMapper()) {
            case "title": {
                ItemCollectInfoTitleBinding binding = new ItemCollectInfoTitleBinding();
                binding.rootView = (TextView) inflate(R.layout.item_collect_info_title, layout);
                binding.rootView.setText(item.getTitle());
                return binding.getRoot();
            }
            case "line": {
                View line = new View(activity);
                line.setBackgroundResource(R.color.line);
                line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(1)));
                return line;
            }
            case "remarks":
            case "paragraph": {
                ItemCollectInfoRemarkBinding binding = ItemCollectInfoRemarkBinding.bind(inflate(R.layout.item_collect_info_remark, layout));
                // The item title is loaded as HTML text with no base URL, so the row renders the
                // title's markup rather than plain text.
                binding.webView.loadDataWithBaseURL(null, item.getTitle(), "text/html", "utf-8", null);
                return binding.getRoot();
            }
            case "radio":
            case "checkbox":
            case "radio_input":
            case "checkbox_input":
                return choices(item);
            case "select":
                return select(item);
            case "star":
                return stars(item);
            case "matrix":
                return matrix(item);
            case "illness": {
                ItemCollectInfoStarScoreBinding binding = titled(item);
                IllnessSelectView illness = new IllnessSelectView(activity);
                illness.setCollectionItem(item);
                binding.juge.addView(illness);
                return binding.getRoot();
            }
            case "image":
                return images(item);
            default:
                return input(item);
        }
    }

    private View inflate(int layoutId, ViewGroup parent) {
        // Inflated with the parent's layout params but not attached; each caller adds the view
        // itself.
        return inflater.inflate(layoutId, parent, false);
    }

    private void setTitle(View row, CharSequence text) {
        ((TextView) row.findViewById(R.id.title)).setText(text);
    }

    /** The numbered question, "*" before a required one, with a body (juge) for its answer views. */
    private ItemCollectInfoStarScoreBinding titled(CollectionItem item) {
        ItemCollectInfoStarScoreBinding binding = ItemCollectInfoStarScoreBinding.bind(inflate(R.layout.item_collect_info_star_score, layout));
        setTitle(binding.getRoot(), question(item));
        return binding;
    }

    private static String question(CollectionItem item) {
        // Example: a required item with question number 3 and title "Age" gives "*3.Age", and an
        // optional one gives "3.Age".
        return (item.isRequired() ? "*" : "") + item.getConfig().getQuestionNum() + "." + item.getTitle();
    }

    private View input(CollectionItem item) {
        ItemCollectInfoStarScoreBinding binding = titled(item);
        EditText edit = new EditText(activity);
        edit.setHint("请输入" + item.getTitle());
        // The text is set before the watcher is added, so restoring the saved value does not write
        // it back.
        edit.setText(item.getSubmitValue());
        edit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@NonNull Editable s) {
                // Value and label both receive the raw typed text.
                item.setSubmitValue(s.toString());
                item.setSubmitLable(s.toString());
            }
        });
        binding.juge.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return binding.getRoot();
    }

    /** Radio and checkbox items, with an input beside each option for the _input kinds. */
    private View choices(CollectionItem item) {
        ItemCollectInfoRadioInputBinding binding = ItemCollectInfoRadioInputBinding.bind(inflate(R.layout.item_collect_info_radio_input, layout));
        setTitle(binding.getRoot(), question(item));
        // The "_input" suffix adds an input to each option, and a "radio" prefix makes the group
        // single-choice; for example "checkbox_input" allows several options, each with an input.
        boolean withInput = item.showTypeMapper().endsWith("_input");
        binding.checkGroup.setSingle(item.showTypeMapper().startsWith("radio"));
        List<CollectionOption> options = item.getConfig().getOptions();
        List<CheckOption> checks = new ArrayList<>();
        for (CollectionOption option : options) {
            CheckOption check = new CheckOption(option.getLable(), option.isCheck(), option.getValue(), 0, withInput);
            checks.add(check);
            // options and checks stay parallel by index, which the listener below relies on.
            binding.checkGroup.addOption(box(binding.checkGroup), check);
        }
        binding.checkGroup.setOnCheckChangedListener(group -> {
            for (int i = 0; i < options.size(); i++) {
                // On every change, each option takes its check state and its CheckOption extra
                // data as its value.
                options.get(i).setCheck(checks.get(i).isCheck());
                options.get(i).setValue(checks.get(i).getExtData());
            }
        });
        return binding.getRoot();
    }

    private CheckBox box(CheckGroup group) {
        ItemCollectInfoRadioItemBinding binding = new ItemCollectInfoRadioItemBinding();
        binding.rootView = (CheckBox) inflate(R.layout.item_collect_info_radio_item, group);
        return binding.getRoot();
    }

    /** One option picked from a list: its key is the value, its label the label. */
    private View select(CollectionItem item) {
        ItemCollectInfoSelectBinding binding = ItemCollectInfoSelectBinding.bind(inflate(R.layout.item_collect_info_select, layout));
        setTitle(binding.getRoot(), question(item));
        binding.context.setHint("请选择");
        binding.context.setText(item.getSubmitLable());
        List<CollectionOption> options = item.getConfig().getOptions();
        String[] labels = new String[options.size()];
        // Labels are built in option order, so the dialog's index also indexes options.
        for (int i = 0; i < labels.length; i++) labels[i] = options.get(i).getLable();
        binding.context.setOnClickListener(v -> new AlertDialog.Builder(activity).setItems(labels, (dialog, which) -> {
            // The option key is saved as the value and its label as the label, and the label is
            // also shown in the field.
            item.setSubmitValue(options.get(which).getKey());
            item.setSubmitLable(labels[which]);
            binding.context.setText(labels[which]);
        }).show());
        return binding.getRoot();
    }

    /** A star bar for each option, its grade kept on the option. */
    private View stars(CollectionItem item) {
        ItemCollectInfoStarScoreBinding binding = titled(item);
        for (CollectionOption option : item.getConfig().getOptions()) {
            TextView label = (TextView) inflate(R.layout.item_collect_info_inner_title, binding.juge);
            label.setText(option.getLable());
            binding.juge.addView(label);
            ItemCollectInfoStarBinding star = new ItemCollectInfoStarBinding();
            star.rootView = (AndRatingBar) inflate(R.layout.item_collect_info_star, binding.juge);
            // The saved grade is the bar's starting rating, and each change goes back to the same
            // option.
            star.rootView.setRating((float) option.getGradeValue());
            star.rootView.setOnRatingBarChangeListener((bar, rating, fromUser) -> option.setGradeValue(rating));
            binding.juge.addView(star.getRoot());
        }
        return binding.getRoot();
    }

    /** Each row of the matrix picks one of its columns. */
    private View matrix(CollectionItem item) {
        ItemCollectInfoStarScoreBinding binding = titled(item);
        // X data are the columns shared by every row, and each Y entry is one row whose chosen
        // column is kept as its xKey.
        List<CollectionOption> columns = item.getConfig().getXData();
        for (CollectionXYData row : item.getConfig().getYData()) {
            ItemCollectInfoRadioInputBinding rowBinding = ItemCollectInfoRadioInputBinding.bind(inflate(R.layout.item_collect_info_radio_input, binding.juge));
            setTitle(rowBinding.getRoot(), row.getLable());
            rowBinding.checkGroup.setSingle(true);
            List<CheckOption> checks = new ArrayList<>();
            for (CollectionOption column : columns) {
                // A column starts checked when its key equals the row's saved xKey.
                CheckOption check = new CheckOption(column.getLable(), column.getKey().equals(row.getXKey()), null, 0, false);
                checks.add(check);
                rowBinding.checkGroup.addOption(box(rowBinding.checkGroup), check);
            }
            rowBinding.checkGroup.setOnCheckChangedListener(group -> {
                for (int i = 0; i < columns.size(); i++) {
                    // Only a checked column writes to the row, so a change that leaves nothing
                    // checked keeps the previous xKey and xLable.
                    if (checks.get(i).isCheck()) {
                        row.setXKey(columns.get(i).getKey());
                        row.setXLable(columns.get(i).getLable());
                    }
                }
            });
            binding.juge.addView(rowBinding.getRoot());
        }
        return binding.getRoot();
    }

    /** Picked pictures are uploaded at once; their addresses, comma-joined, are the answer. */
    private View images(CollectionItem item) {
        ItemCollectInfoStarScoreBinding binding = titled(item);
        LinearLayout shown = new LinearLayout(activity);
        binding.juge.addView(shown);
        // Saved addresses are split on commas and shown again before any new pick.
        if (!TextUtils.isEmpty(item.getSubmitValue())) {
            for (String url : item.getSubmitValue().split(",")) showImage(shown, url);
        }
        // The key uses the current launcher count, so each picture item registered by this adapter
        // gets its own key, for example collect_image_0 and then collect_image_1.
        ActivityResultLauncher<String> launcher = activity.getActivityResultRegistry().register("collect_image_" + launchers.size(),
                new ActivityResultContracts.GetMultipleContents(), uris -> upload(item, uris, shown));
        launchers.add(launcher);
        TextView add = new TextView(activity);
        add.setText("+ 添加图片");
        // Opens the system picker for any image type; the chosen Uris come back to upload.
        add.setOnClickListener(v -> launcher.launch("image/*"));
        binding.juge.addView(add);
        return binding.getRoot();
    }

    private void upload(CollectionItem item, List<Uri> uris, LinearLayout shown) {
        List<String> paths = new ArrayList<>();
        try {
            // Every Uri is copied to a cache file first; if any copy fails, the whole pick is
            // dropped with a message and nothing is uploaded.
            for (Uri uri : uris) paths.add(copy(uri));
        } catch (IOException e) {
            activity.showMessage("图片读取失败");
            return;
        }
        // A cancelled picker delivers an empty list, which ends here without a request.
        if (paths.isEmpty()) return;
        uploads.add(presenter.uploadImages(paths).subscribe(beans -> {
            // New addresses are appended to the ones already saved: for example "a" plus uploads b
            // and c becomes "a,b,c", and an empty value starts without a leading comma.
            StringBuilder value = new StringBuilder(TextUtils.isEmpty(item.getSubmitValue()) ? "" : item.getSubmitValue());
            for (UploadImageBean bean : beans) {
                value.append(value.length() > 0 ? "," : "").append(bean.getUrl());
                showImage(shown, bean.getUrl());
            }
            item.setSubmitValue(value.toString());
            item.setSubmitLable(value.toString());
        }, e -> activity.showMessage(String.valueOf(e.getMessage()))));
    }

    /** The picked content as a file of the cache, which the upload sends. */
    private String copy(Uri uri) throws IOException {
        // createTempFile gives each copy a unique name in the cache directory; the .jpg suffix is
        // fixed whatever the picked type.
        File file = File.createTempFile("collect", ".jpg", activity.getCacheDir());
        // try-with-resources closes both streams, even when a read or write throws.
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file.getPath();
    }

    private void showImage(LinearLayout shown, String url) {
        ImageView image = new ImageView(activity);
        // Each picture gets a fixed 80 dp square, added after the ones already shown.
        shown.addView(image, new LinearLayout.LayoutParams(UiUtils.dp2px(80), UiUtils.dp2px(80)));
        ImageLoader.loadImage(activity, url, image);
    }
}
