/*
 * Binds the countdown layout's views to final fields: a FrameLayout root holding two buttons, an
 * image and one text label. inflate builds the view tree from the layout resource and passes its
 * root to bind. bind fetches each child by id in a fixed order and throws, naming the resource id,
 * at the first one it cannot find.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.StringDecoder;

public final class FragmentCountdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnClick;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTimeSelect;

  private FragmentCountdownBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnClick,
      @NonNull Button btnStart, @NonNull ImageView imageView, @NonNull TextView tvTimeSelect) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.btnStart = btnStart;
    this.imageView = imageView;
    this.tvTimeSelect = tvTimeSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent: no layout params from a container and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, and adding it to parent
    // afterwards keeps bind working on that root rather than on the parent.
    View root = inflater.inflate(R.layout.fragment_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountdownBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.btnClick;
      AppCompatButton btnClick = rootView.findViewById(id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.btnStart;
      // The lookup result is cast to the declared type, so a view with this id that is not a
      // Button fails with ClassCastException rather than the missing-id exception.
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvTimeSelect;
      TextView tvTimeSelect = rootView.findViewById(id);
      if (tvTimeSelect == null) {
        break missingId;
      }

      return new FragmentCountdownBinding((FrameLayout) rootView, btnClick, btnStart, imageView,
          tvTimeSelect);
    }
    // id holds the first id not found, and getResourceName turns it into a package:type/entry name
    // that is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
