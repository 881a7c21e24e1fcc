/*
 * Binds the bjy_pb_bjplayer_itme_rate layout, a RelativeLayout row with a text view and a check
 * image; inflate creates the row, and bind looks up both views, so an instance exists only when
 * both are present.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.videoplayer.ui.R;

public final class BjyPbBjplayerItmeRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bjplayerLayoutRateBtn;

  /**
   * bind resolves this view second, so it is reported missing only after the text view was found.
   */
  @NonNull
  public final ImageView ratioCheckIv;

  private BjyPbBjplayerItmeRateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bjplayerLayoutRateBtn, @NonNull ImageView ratioCheckIv) {
    this.rootView = rootView;
    this.bjplayerLayoutRateBtn = bjplayerLayoutRateBtn;
    this.ratioCheckIv = ratioCheckIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbBjplayerItmeRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyPbBjplayerItmeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the row take layout params from its
    // container without being added; attachToParent true adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.bjy_pb_bjplayer_itme_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbBjplayerItmeRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bjplayer_layout_rate_btn;
      TextView bjplayerLayoutRateBtn = (TextView) rootView.findViewById(id);
      if (bjplayerLayoutRateBtn == null) {
        break missingId;
      }

      id = R.id.ratio_check_iv;
      ImageView ratioCheckIv = (ImageView) rootView.findViewById(id);
      if (ratioCheckIv == null) {
        break missingId;
      }

      return new BjyPbBjplayerItmeRateBinding((RelativeLayout) rootView, bjplayerLayoutRateBtn,
          ratioCheckIv);
    }
    // id still holds the lookup that failed, such as R.id.ratio_check_iv when only the image is
    // missing, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
