/*
 * Binds the pad speakers fragment layout, whose root is a ConstraintLayout, to typed fields: a
 * FlexboxLayout and two ImageViews. inflate creates the view tree and delegates to bind. bind
 * finds all three views, throwing on the first missing one, and only then calls the private
 * constructor, which stores them. The binding keeps only references; it never adds, removes or
 * changes any view.
 */
package com.baijiayun.liveuiee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuiee.R;
import com.google.android.flexbox.FlexboxLayout;

public final class BjyEeFragmentPadSpeakersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout fragmentSpeakersContainer;

  @NonNull
  public final ImageView speaksSwitchIvClose;

  @NonNull
  public final ImageView speaksSwitchIvOpen;

  private BjyEeFragmentPadSpeakersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout fragmentSpeakersContainer, @NonNull ImageView speaksSwitchIvClose,
      @NonNull ImageView speaksSwitchIvOpen) {
    this.rootView = rootView;
    this.fragmentSpeakersContainer = fragmentSpeakersContainer;
    this.speaksSwitchIvClose = speaksSwitchIvClose;
    this.speaksSwitchIvOpen = speaksSwitchIvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyEeFragmentPadSpeakersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyEeFragmentPadSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater returns this layout's root; the root is added to
    // parent afterwards only when asked.
    View root = inflater.inflate(R.layout.bjy_ee_fragment_pad_speakers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyEeFragmentPadSpeakersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is container, close icon, open icon; if both icons were missing, only the close
    // icon's ID would be reported.
    missingId: {
      id = R.id.fragment_speakers_container;
      FlexboxLayout fragmentSpeakersContainer = rootView.findViewById(id);
      if (fragmentSpeakersContainer == null) {
        break missingId;
      }

      id = R.id.speaks_switch_iv_close;
      ImageView speaksSwitchIvClose = rootView.findViewById(id);
      if (speaksSwitchIvClose == null) {
        break missingId;
      }

      id = R.id.speaks_switch_iv_open;
      ImageView speaksSwitchIvOpen = rootView.findViewById(id);
      if (speaksSwitchIvOpen == null) {
        break missingId;
      }

      // Cast fails with ClassCastException when bind is given a root of another type, even if all
      // three child views exist.
      return new BjyEeFragmentPadSpeakersBinding((ConstraintLayout) rootView,
          fragmentSpeakersContainer, speaksSwitchIvClose, speaksSwitchIvOpen);
    }
    // The resolved resource name, not the raw integer, is what appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
