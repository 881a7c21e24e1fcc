/*
 * A full-screen dialog for swiping through a list of image URLs, with a page counter and a way to
 * save the image on screen. The URLs and start index come in through the arguments bundle built by
 * newInstance and are read in init. The inner adapter loads each page with Glide: as a looping GIF
 * when the URL ends in ".gif", otherwise as a scaled still image. Saving reads the drawable
 * already shown in the current page's ImageView, wraps it in a ChatImgSaveModel and hands it to
 * the presenter. That presenter must be set through setPresenter before a save is triggered.
 */
package com.ixrazo.baijiayun.live.ui.base;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil;
import com.baijiayun.livecore.utils.ToastCompat;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseDialogFragment;
import com.baijiayun.liveuibase.chat.preview.ChatPictureViewContract;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.widgets.chat.ChatImgSaveModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class HxlImagePreviewFragment extends BaseDialogFragment implements ChatPictureViewContract.View {

    public interface IOnBigPicCancel {
        void onCancel();
    }

    /**
     * Injected through setPresenter and cleared in onDestroy; every save goes through it.
     */
    private ChatPictureViewContract.Presenter presenter;
    private IOnBigPicCancel onBigPicCancel = null;

    private Button btnSave;
    private TextView tvPage;
    private ViewPager2 viewPager;

    /**
     * Index of the page on screen, kept in step with the pager by the page-change callback and
     * used for the counter and for saving.
     */
    private int currentIndex = 0;
    private List<String> urls;

    @Override
    public int getLayoutId() {
        return R.layout.hxl_big_picture_dialog_fragment;
    }

    @Override
    public void init(Bundle savedInstanceState, Bundle arguments) {
        // Drops the dialog's own background so only the window dim shows behind the pictures.
        super.hideBackground().contentBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_transparent));

        // Keys must match those written in newInstance.
        urls = arguments.getStringArrayList("urls");
        currentIndex = arguments.getInt("currentIndex");

        viewPager = contentView.findViewById(R.id.viewPager);
        tvPage = contentView.findViewById(R.id.tv_page);
        btnSave = contentView.findViewById(R.id.btn_save);

        // Counter is one-based, so index 2 of 5 URLs shows "3/5".
        tvPage.setText(String.format("%d/%d", currentIndex + 1, urls.size()));
        // Registered before the adapter and start page are set, so the counter also follows the
        // jump made by setCurrentItem.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentIndex = position;
                tvPage.setText(String.format("%d/%d", currentIndex + 1, urls.size()));
            }
        });
        viewPager.setAdapter(new VpAdapter());
        // Jumps to the start page with no scroll animation.
        viewPager.setCurrentItem(currentIndex, false);

        btnSave.setOnClickListener(this::saveCurrentImage);
        contentView.setOnClickListener(this::dismissOnContentClick);
    }

    private void saveCurrentImage(View v) {
        // ViewPager2's first child is its inner RecyclerView; the item view at the current
        // position holds the ImageView showing that image.
        ImageView imageView = ((RecyclerView) viewPager.getChildAt(0)).getLayoutManager().findViewByPosition(currentIndex).findViewById(R.id.lp_dialog_big_picture_img);
        ChatImgSaveModel model = convertBmpToByteArray(imageView, urls.get(currentIndex));
        saveImageToLocal(model, true);
    }

    private void dismissOnContentClick(View v) {
        dismissAllowingStateLoss();
    }

    /**
     * Releasing the presenter here means nothing can save once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    public void setOnBigPicCancel(@Nullable IOnBigPicCancel onBigPicCancel) {
        this.onBigPicCancel = onBigPicCancel;
    }

    @Override
    public void setWindowParams(WindowManager.LayoutParams params) {
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Dims what lies behind the dialog to 85 percent.
        params.dimAmount = 0.85f;
        params.windowAnimations = R.style.BJYViewBigPicAnim;
    }

    /**
     * Builds the save model from what is already shown, with no new download. It returns null
     * while the view has no drawable yet, for example during loading.
     */
    private ChatImgSaveModel convertBmpToByteArray(ImageView imageView, String url) {
        if (imageView.getDrawable() == null) {
            return null;
        }
        // A still image is encoded to PNG bytes. The quality 100 has no effect on PNG, which is
        // lossless. Any other drawable, such as the GifDrawable from the GIF path, is saved by its
        // URL instead, flagged as GIF.
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            return new ChatImgSaveModel(false, baos.toByteArray());
        } else {
            return new ChatImgSaveModel(true, url);
        }
    }

    /**
     * Toasts a "saving" notice first, then forwards a usable model. It returns true in every case,
     * so a long press that calls it counts as handled.
     */
    private boolean saveImageToLocal(final ChatImgSaveModel model, boolean hasDialog) {
        if (hasDialog) {
            showToastMessage(getString(R.string.hxl_image_save_ing));
        }
        if (model == null) {
            return true;
        }
        // A still image goes through only when it holds bitmap bytes, and a GIF model always does;
        // anything else is dropped without a message.
        if (!model.isGif() && model.getBitmapSrc() != null) {
            jumpSavePic(model, hasDialog);
        } else if (model.isGif()) {
            jumpSavePic(model, hasDialog);
        }
        return true;
    }

    /**
     * Both callers here pass true, so saving goes straight to realSavePic; false would ask the
     * presenter to show its save dialog first.
     */
    private void jumpSavePic(final ChatImgSaveModel model, boolean hasDialog) {
        if (hasDialog) {
            presenter.realSavePic(model);
        } else {
            presenter.showSaveDialog(model);
        }
    }

    /**
     * The list is stored as-is in the arguments, and index is the zero-based page to open on.
     */
    public static HxlImagePreviewFragment newInstance(ArrayList<String> urls, int index) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urls", urls);
        bundle.putInt("currentIndex", index);
        HxlImagePreviewFragment f = new HxlImagePreviewFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * One page per URL; a null list gives zero pages.
     */
    public class VpAdapter extends RecyclerView.Adapter<VpAdapter.VHolder> {

        private VpAdapter() {
        }

        @Override
        public int getItemCount() {
            return urls == null ? 0 : urls.size();
        }

        @NonNull
        @Override
        public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bjy_dialog_big_picture, parent, false);
            return new VHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull VHolder holder, int position) {
            String url = urls.get(position);
            // Holders are recycled, so the old picture is removed and any load still pending for
            // this holder is cancelled. Otherwise an earlier load could finish into a reused view.
            holder.imageView.setImageDrawable(null);
            Glide.with(holder.imageView.getContext()).clear(holder.loadTarget);
            holder.loadTarget = null;
            holder.tvLoading.setVisibility(View.VISIBLE);
            holder.tvLoading.setText(getString(R.string.live_image_loading));
            // The check is on the URL suffix only and is case-sensitive, so ".GIF" goes down the
            // still-image path.
            if (url.endsWith(".gif")) {
                holder.loadTarget = Glide.with(holder.imageView.getContext())
                        .asGif()
                        .load(url)
                        .into(new SimpleTarget<GifDrawable>() {

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // getString needs the fragment to be attached. The activity check
                                // plus the caught IllegalStateException keep a late failure
                                // callback from crashing after the dialog is gone.
                                try {
                                    if (getActivity() != null)
                                        holder.tvLoading.setText(getString(R.string.live_image_loading_fail));
                                } catch (IllegalStateException e) {
                                }
                            }

                            @Override
                            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                holder.tvLoading.setVisibility(View.GONE);
                                holder.imageView.setImageDrawable(resource);
                                // Loops the GIF without end while it is on screen.
                                resource.setLoopCount(GifDrawable.LOOP_FOREVER);
                                resource.start();
                            }
                        });
            } else {
                // Asks AliCloudImageUtil for a URL sized to the screen's width and height in
                // pixels, in "m_mfit" mode, before loading.
                holder.loadTarget = Glide.with(holder.imageView.getContext())
                        .load(AliCloudImageUtil.getScaledUrl(url, "m_mfit",
                                DisplayUtils.getScreenWidthPixels(getContext()), DisplayUtils.getScreenHeightPixels(getContext())))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                try {
                                    if (getActivity() != null)
                                        holder.tvLoading.setText(getString(R.string.live_image_loading_fail));
                                } catch (IllegalStateException e) {
                                }
                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                holder.tvLoading.setVisibility(View.GONE);
                                holder.imageView.setImageDrawable(resource);
                            }
                        });
            }
        }

        public class VHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public TextView tvLoading;
            /**
             * Glide target of the load in progress, kept so the next bind can cancel it.
             */
            private Target<?> loadTarget;

            public VHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.lp_dialog_big_picture_img);
                tvLoading = itemView.findViewById(R.id.lp_dialog_big_picture_loading_label);
                imageView.setOnClickListener(this::onImageClick);
                imageView.setOnLongClickListener(this::onImageLongClick);
            }

            /**
             * Tapping a picture closes the dialog, as tapping the area around it does.
             */
            private void onImageClick(View v) {
                dismissAllowingStateLoss();
            }

            private boolean onImageLongClick(View v) {
                // Saves the image at the pager's current index, which is the page being shown when
                // the user long-presses.
                ChatImgSaveModel model = convertBmpToByteArray(imageView, urls.get(currentIndex));
                return saveImageToLocal(model, true);
            }
        }
    }

    private void showToastMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // No toast is shown once the host activity is finishing or destroyed.
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        ToastCompat.showToastCenter(getActivity(), message, Toast.LENGTH_SHORT);
    }

    @Override
    public void setPresenter(ChatPictureViewContract.Presenter presenter) {
        // Kept both in the base class and here, because the save path calls realSavePic on this
        // field.
        super.setBasePresenter(presenter);
        this.presenter = presenter;
    }
}
