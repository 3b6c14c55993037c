/*
 * Gives typed access to the close button and IntervalNumberPicker inside an inflated popup_layout
 * whose root must be a LinearLayout. Both inflate overloads inflate without attaching, optionally
 * add the result to parent and pass it to bind. bind finds the two children by id and throws,
 * naming the first id not found.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;
import com.drabedex.master.ui.IntervalNumberPicker;

import unnamed.StringCipher;

public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClosePopup;

  @NonNull
  public final IntervalNumberPicker numberPicker;

  private PopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnClosePopup,
      @NonNull IntervalNumberPicker numberPicker) {
    this.rootView = rootView;
    this.btnClosePopup = btnClosePopup;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the addView below is called on
    // it without a check; when false, parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, so when both ids are absent the error names btnClosePopup.
      id = R.id.btnClosePopup;
      Button btnClosePopup = rootView.findViewById(id);
      if (btnClosePopup == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      IntervalNumberPicker numberPicker = rootView.findViewById(id);
      if (numberPicker == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a root that is not a LinearLayout but
      // has both children fails here with ClassCastException.
      return new PopupLayoutBinding((LinearLayout) rootView, btnClosePopup, numberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decode("").concat(missingId));
  }
}
