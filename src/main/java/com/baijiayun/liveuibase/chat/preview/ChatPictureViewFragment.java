/*
 * Shows a chat image full screen in a dialog, using Glide to load it as a looping GIF or as a
 * plain drawable scaled to the screen. A tap on the image or the background closes the dialog. A
 * long press turns the shown image into a ChatImgSaveModel and passes it to the presenter, which
 * asks for the save dialog. The optional cancel button appears only when an IOnBigPicCancel
 * callback is set before init runs.
 */
package com.baijiayun.liveuibase.chat.preview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseDialogFragment;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.widgets.chat.ChatImgSaveModel;

import java.io.ByteArrayOutputStream;

public class ChatPictureViewFragment extends BaseDialogFragment implements ChatPictureViewContract.View {

    /**
     * The original URL from the arguments; GIF save models carry this URL, not the scaled one used
     * for loading.
     */
    private String url;
    private IOnBigPicCancel onBigPicCancel;
    private ImageView imageView;
    private TextView tvLoading;
    private ChatPictureViewContract.Presenter presenter;

    /**
     * Tapping the picture closes the preview; the state-loss variant avoids an exception if this
     * happens after the host has saved its state.
     */
    private void onImageClick(View v) {
        dismissAllowingStateLoss();
    }

    /**
     * 图片转byte[]；无图片时返回null，若不是BitmapDrawable（如gif），则返回图片url。
     */
    private ChatImgSaveModel convertBmpToByteArray() {
        if (imageView.getDrawable() == null) {
            return null;
        }
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 is ignored and the bytes keep every pixel
            // of the screen-scaled bitmap.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            return new ChatImgSaveModel(false, output.toByteArray());
        }
        return new ChatImgSaveModel(true, url);
    }

    private boolean onImageLongClick(View v) {
        ChatImgSaveModel chatImgSaveModel = convertBmpToByteArray();
        if (chatImgSaveModel == null) {
            return true;
        }
        // GIF models always open the save dialog; bitmap models do so only when their byte source
        // is non-null. A null model (nothing loaded yet) does nothing, and the press is still
        // consumed by returning true.
        if (chatImgSaveModel.isGif() || !chatImgSaveModel.isGif() && chatImgSaveModel.getBitmapSrc() != null) {
            presenter.showSaveDialog(chatImgSaveModel);
        }
        return true;
    }

    /**
     * Without a callback the button is hidden (see init), so this does nothing. Otherwise the
     * dialog is dismissed first and then the callback runs.
     */
    private void onCancelStickyClick(View v) {
        if (onBigPicCancel != null) {
            dismissAllowingStateLoss();
            onBigPicCancel.onCancel();
        }
    }

    private void onContentClick(View v) {
        dismissAllowingStateLoss();
    }

    public interface IOnBigPicCancel {
        void onCancel();
    }

    /**
     * The URL travels in the arguments bundle, so init reads it back from there and it survives
     * fragment re-creation.
     */
    static public ChatPictureViewFragment newInstance(@NonNull String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ChatPictureViewFragment fragment = new ChatPictureViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bjy_dialog_big_picture;
    }

    @Override
    public void init(Bundle savedInstanceState, Bundle argument) {
        // The transparent content colour with the hidden background leaves only the dimmed window
        // behind the picture.
        super.hideBackground().contentBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_transparent));
        url = argument.getString("url");
        imageView = contentView.findViewById(R.id.lp_dialog_big_picture_img);
        tvLoading = contentView.findViewById(R.id.lp_dialog_big_picture_loading_label);
        TextView btnCancel = contentView.findViewById(R.id.lp_dialog_big_picture_cancel_sticky);

        // The check is case-sensitive, so only a lowercase ".gif" suffix takes the GIF path. Any
        // other URL is loaded as a scaled static drawable.
        if (url.endsWith(".gif")) {
            Glide.with(this)
                    .asGif()
                    .load(url)
                    .into(new SimpleTarget<GifDrawable>() {

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // The load can fail after the fragment has detached. getString then
                            // throws IllegalStateException, which is swallowed so the callback
                            // cannot crash the app.
                            try {
                                if (getActivity() != null) {
                                    tvLoading.setText(getString(R.string.live_image_loading_fail));
                                }
                            } catch (IllegalStateException ignore) {
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            tvLoading.setVisibility(View.GONE);
                            imageView.setImageDrawable(resource);
                            // Without this the GIF would play once and stop; LOOP_FOREVER makes it
                            // repeat until the view goes away.
                            resource.setLoopCount(GifDrawable.LOOP_FOREVER);
                            resource.start();
                        }

                    });
        } else {
            // Requests an image variant sized to the screen's pixel width and height, so a large
            // original is not downloaded at full size.
            String ossCallbackUrl = AliCloudImageUtil.getScaledUrl(url, "m_mfit", DisplayUtils.getScreenWidthPixels(getContext()), DisplayUtils.getScreenHeightPixels(getContext()));
            Glide.with(this)
                    .load(ossCallbackUrl)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            try {
                                if (getActivity() != null) {
                                    tvLoading.setText(getString(R.string.live_image_loading_fail));
                                }
                            } catch (IllegalStateException ignore) {
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            tvLoading.setVisibility(View.GONE);
                            imageView.setImageDrawable(resource);
                        }
                    });
        }
        imageView.setOnClickListener(this::onImageClick);
        imageView.setOnLongClickListener(this::onImageLongClick);
        // The visibility is fixed once here, so setOnBigPicCancel must be called before the dialog
        // is shown for the button to appear.
        btnCancel.setVisibility(onBigPicCancel == null ? View.GONE : View.VISIBLE);
        btnCancel.setOnClickListener(this::onCancelStickyClick);
        contentView.setOnClickListener(this::onContentClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference when the fragment is destroyed; a long press after this
        // point would find it null.
        presenter = null;
    }

    public void setOnBigPicCancel(IOnBigPicCancel onBigPicCancel) {
        this.onBigPicCancel = onBigPicCancel;
    }

    @Override
    public void setWindowParams(WindowManager.LayoutParams lp) {
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Dims whatever is behind the window to 85 percent.
        lp.dimAmount = 0.85f;
        lp.windowAnimations = R.style.BJYViewBigPicAnim;
    }

    @Override
    public void setPresenter(ChatPictureViewContract.Presenter presenter) {
        // Keeps a typed copy alongside the base class's copy, so the long-press handler can call
        // showSaveDialog without a cast.
        super.setBasePresenter(presenter);
        this.presenter = presenter;
    }
}
