/*
 * getRoot returns the RelativeLayout held in the public, non-final rootView field, which stays
 * null until a caller assigns it.
 */
package com.app.hongxinglin.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppDialogFirstCertificateBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
