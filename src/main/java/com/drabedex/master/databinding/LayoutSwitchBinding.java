/*
 * Binds a layout_switch layout that is merged straight into a parent supplied by the caller, and
 * exposes its SwitchMaterial as switchView. inflate adds the layout's contents to parent and then
 * binds parent itself, so getRoot returns that parent rather than a view from the layout.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.drabedex.master.R;

import unnamed.StringCipher;

public final class LayoutSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchMaterial switchView;

  private LayoutSwitchBinding(@NonNull View rootView, @NonNull SwitchMaterial switchView) {
    this.rootView = rootView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // parent is required because the inflated views become its children and parent is the view
      // that gets bound; without it there is nothing to search.
      throw new NullPointerException(StringCipher.decode(""));
    }
    inflater.inflate(R.layout.layout_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_view;
      SwitchMaterial switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      // No cast is applied, so any view holding R.id.switch_view at or below it can serve as the
      // root.
      return new LayoutSwitchBinding(rootView, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decode("").concat(missingId));
  }
}
