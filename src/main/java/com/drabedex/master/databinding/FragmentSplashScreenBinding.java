/*
 * Binds the fragment_splash_screen layout, which needs no child lookups, so the binding holds only
 * the root FrameLayout. inflate creates the tree, optionally adds it to the parent, and passes it
 * to bind.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.StringDecoder;

public final class FragmentSplashScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSplashScreenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashScreenBinding bind(@NonNull View rootView) {
    // A null root is rejected here, so a binding never holds a null root even though no children
    // are looked up.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentSplashScreenBinding((FrameLayout) rootView);
  }
}
