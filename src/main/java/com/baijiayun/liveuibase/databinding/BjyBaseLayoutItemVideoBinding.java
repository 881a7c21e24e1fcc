/*
 * Collects twenty-one views of a FrameLayout root into final fields. bind looks each one up in
 * turn and throws as soon as one is absent, so a binding it returns never has a null field. The
 * private constructor only stores what bind found. Unlike the labeled-block style, each check here
 * throws directly, using the id it has just searched. getRoot returns the same root view.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

/** View binding of R.layout.bjy_base_layout_item_video. */
public final class BjyBaseLayoutItemVideoBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which is typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemLocalSpeakerAvatarContainer;

  @NonNull
  public final TextView itemLocalSpeakerName;

  @NonNull
  public final LinearLayout itemStatusPlaceholderLl;

  @NonNull
  public final ImageView itemStatusPlaceholderIv;

  @NonNull
  public final TextView itemStatusPlaceholderTv;

  @NonNull
  public final LinearLayout itemSpeakSpeakerLoadingContainer;

  @NonNull
  public final ImageView itemSpeakSpeakerLoadingImg;

  @NonNull
  public final LinearLayout itemAwardContainer;

  @NonNull
  public final ImageView itemAwardIcon;

  @NonNull
  public final TextView itemAwardCount;

  @NonNull
  public final TextView itemCdnResolution;

  /**
   * Holds the stub itself, not the view it inflates. Once inflate() runs, the stub removes itself
   * from its parent, so this reference then points at a detached view, and the inflated content
   * has to be taken from the value that inflate() returns.
   */
  @NonNull
  public final ViewStub coverViewStub;

  @NonNull
  public final ImageView ivVideoHalf;

  @NonNull
  public final ImageView ivVideoFull;

  @NonNull
  public final TextView tvVideoFull;

  @NonNull
  public final TextView tvVideoExitFull;

  @NonNull
  public final LinearLayout llCdn;

  @NonNull
  public final TextView tvCdn;

  @NonNull
  public final LinearLayout llCdnPop;

  @NonNull
  public final TextView tvCdnOriginal;

  @NonNull
  public final TextView tvCdnHigh;

  /**
   * Private. Each argument has already passed a null check in bind, which is what makes the
   * NonNull annotations hold.
   */
  private BjyBaseLayoutItemVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemLocalSpeakerAvatarContainer, @NonNull TextView itemLocalSpeakerName, @NonNull LinearLayout itemStatusPlaceholderLl, @NonNull ImageView itemStatusPlaceholderIv, @NonNull TextView itemStatusPlaceholderTv, @NonNull LinearLayout itemSpeakSpeakerLoadingContainer, @NonNull ImageView itemSpeakSpeakerLoadingImg, @NonNull LinearLayout itemAwardContainer, @NonNull ImageView itemAwardIcon, @NonNull TextView itemAwardCount, @NonNull TextView itemCdnResolution, @NonNull ViewStub coverViewStub, @NonNull ImageView ivVideoHalf, @NonNull ImageView ivVideoFull, @NonNull TextView tvVideoFull, @NonNull TextView tvVideoExitFull, @NonNull LinearLayout llCdn, @NonNull TextView tvCdn, @NonNull LinearLayout llCdnPop, @NonNull TextView tvCdnOriginal, @NonNull TextView tvCdnHigh) {
    this.rootView = rootView;
    this.itemLocalSpeakerAvatarContainer = itemLocalSpeakerAvatarContainer;
    this.itemLocalSpeakerName = itemLocalSpeakerName;
    this.itemStatusPlaceholderLl = itemStatusPlaceholderLl;
    this.itemStatusPlaceholderIv = itemStatusPlaceholderIv;
    this.itemStatusPlaceholderTv = itemStatusPlaceholderTv;
    this.itemSpeakSpeakerLoadingContainer = itemSpeakSpeakerLoadingContainer;
    this.itemSpeakSpeakerLoadingImg = itemSpeakSpeakerLoadingImg;
    this.itemAwardContainer = itemAwardContainer;
    this.itemAwardIcon = itemAwardIcon;
    this.itemAwardCount = itemAwardCount;
    this.itemCdnResolution = itemCdnResolution;
    this.coverViewStub = coverViewStub;
    this.ivVideoHalf = ivVideoHalf;
    this.ivVideoFull = ivVideoFull;
    this.tvVideoFull = tvVideoFull;
    this.tvVideoExitFull = tvVideoExitFull;
    this.llCdn = llCdn;
    this.tvCdn = tvCdn;
    this.llCdnPop = llCdnPop;
    this.tvCdnOriginal = tvCdnOriginal;
    this.tvCdnHigh = tvCdnHigh;
  }

  /**
   * Returns the same object that was handed to bind, so holding the binding keeps the whole view
   * tree referenced through its fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must pass the root of this layout. findViewById searches only the root and its
   * descendants, so a root from a different layout fails at the first id it lacks.
   */
  @NonNull
  public static BjyBaseLayoutItemVideoBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first miss, so the exception names only that view
    // even if several are absent.
    FrameLayout itemLocalSpeakerAvatarContainer = rootView.findViewById(R.id.item_local_speaker_avatar_container);
    if (itemLocalSpeakerAvatarContainer == null) {
      // getResourceName turns the numeric id back into its package:type/entry form for the
      // message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_local_speaker_avatar_container));
    }
    TextView itemLocalSpeakerName = rootView.findViewById(R.id.item_local_speaker_name);
    if (itemLocalSpeakerName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_local_speaker_name));
    }
    LinearLayout itemStatusPlaceholderLl = rootView.findViewById(R.id.item_status_placeholder_ll);
    if (itemStatusPlaceholderLl == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_status_placeholder_ll));
    }
    ImageView itemStatusPlaceholderIv = rootView.findViewById(R.id.item_status_placeholder_iv);
    if (itemStatusPlaceholderIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_status_placeholder_iv));
    }
    TextView itemStatusPlaceholderTv = rootView.findViewById(R.id.item_status_placeholder_tv);
    if (itemStatusPlaceholderTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_status_placeholder_tv));
    }
    LinearLayout itemSpeakSpeakerLoadingContainer = rootView.findViewById(R.id.item_speak_speaker_loading_container);
    if (itemSpeakSpeakerLoadingContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_speak_speaker_loading_container));
    }
    ImageView itemSpeakSpeakerLoadingImg = rootView.findViewById(R.id.item_speak_speaker_loading_img);
    if (itemSpeakSpeakerLoadingImg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_speak_speaker_loading_img));
    }
    LinearLayout itemAwardContainer = rootView.findViewById(R.id.item_award_container);
    if (itemAwardContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_award_container));
    }
    ImageView itemAwardIcon = rootView.findViewById(R.id.item_award_icon);
    if (itemAwardIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_award_icon));
    }
    TextView itemAwardCount = rootView.findViewById(R.id.item_award_count);
    if (itemAwardCount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_award_count));
    }
    TextView itemCdnResolution = rootView.findViewById(R.id.item_cdn_resolution);
    if (itemCdnResolution == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_cdn_resolution));
    }
    // Must run before the stub is inflated. After inflation the stub is no longer in the tree, so
    // this lookup no longer finds a ViewStub and bind fails.
    ViewStub coverViewStub = rootView.findViewById(R.id.cover_view_stub);
    if (coverViewStub == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cover_view_stub));
    }
    ImageView ivVideoHalf = rootView.findViewById(R.id.iv_video_half);
    if (ivVideoHalf == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_video_half));
    }
    ImageView ivVideoFull = rootView.findViewById(R.id.iv_video_full);
    if (ivVideoFull == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_video_full));
    }
    TextView tvVideoFull = rootView.findViewById(R.id.tv_video_full);
    if (tvVideoFull == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_video_full));
    }
    TextView tvVideoExitFull = rootView.findViewById(R.id.tv_video_exit_full);
    if (tvVideoExitFull == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_video_exit_full));
    }
    // Visibility does not matter to findViewById, so views that start hidden, such as this row and
    // the pop-up below, must still exist in the layout or bind throws.
    LinearLayout llCdn = rootView.findViewById(R.id.ll_cdn);
    if (llCdn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_cdn));
    }
    TextView tvCdn = rootView.findViewById(R.id.tv_cdn);
    if (tvCdn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cdn));
    }
    LinearLayout llCdnPop = rootView.findViewById(R.id.ll_cdn_pop);
    if (llCdnPop == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_cdn_pop));
    }
    TextView tvCdnOriginal = rootView.findViewById(R.id.tv_cdn_original);
    if (tvCdnOriginal == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cdn_original));
    }
    TextView tvCdnHigh = rootView.findViewById(R.id.tv_cdn_high);
    if (tvCdnHigh == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cdn_high));
    }
    // The cast throws ClassCastException if the root is not a FrameLayout. It runs after all the
    // lookups, so a root of the wrong type that is also missing a child reports the missing child
    // first.
    return new BjyBaseLayoutItemVideoBinding((FrameLayout) rootView, itemLocalSpeakerAvatarContainer, itemLocalSpeakerName, itemStatusPlaceholderLl, itemStatusPlaceholderIv, itemStatusPlaceholderTv, itemSpeakSpeakerLoadingContainer, itemSpeakSpeakerLoadingImg, itemAwardContainer, itemAwardIcon, itemAwardCount, itemCdnResolution, coverViewStub, ivVideoHalf, ivVideoFull, tvVideoFull, tvVideoExitFull, llCdn, tvCdn, llCdnPop, tvCdnOriginal, tvCdnHigh);
  }
}
