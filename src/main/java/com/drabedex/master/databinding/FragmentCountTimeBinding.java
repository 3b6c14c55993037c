/*
 * Wraps the inflated count-time layout so callers reach its views through final fields instead of
 * repeated lookups. The layout is a FrameLayout root holding a start button, an image, three text
 * labels and two editable fields. The inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind looks up each child by id and builds an instance only
 * when all seven are present; otherwise it throws with the missing view's resource name. Instances
 * hold no state beyond the view references.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.StringDecoder;

public final class FragmentCountTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSecond2;

  @NonNull
  public final EditText tvSetMin;

  @NonNull
  public final EditText tvSetSecond;

  private FragmentCountTimeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnStart,
      @NonNull ImageView imageView, @NonNull TextView tvMin, @NonNull TextView tvSecond,
      @NonNull TextView tvSecond2, @NonNull EditText tvSetMin, @NonNull EditText tvSetSecond) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imageView = imageView;
    this.tvMin = tvMin;
    this.tvSecond = tvSecond;
    this.tvSecond2 = tvSecond2;
    this.tvSetMin = tvSetMin;
    this.tvSetSecond = tvSetSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout's own root rather than
    // the parent; a given parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_count_time, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.btnStart;
      AppCompatButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_second_2;
      TextView tvSecond2 = rootView.findViewById(id);
      if (tvSecond2 == null) {
        break missingId;
      }

      id = R.id.tv_set_min;
      EditText tvSetMin = rootView.findViewById(id);
      if (tvSetMin == null) {
        break missingId;
      }

      id = R.id.tv_set_second;
      EditText tvSetSecond = rootView.findViewById(id);
      if (tvSetSecond == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentCountTimeBinding((FrameLayout) rootView, btnStart, imageView, tvMin,
          tvSecond, tvSecond2, tvSetMin, tvSetSecond);
    }
    // Reached only by a break, so id names the first view not found. For example, if tv_min is
    // absent the lookups stop after imageView and the message carries tv_min's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
