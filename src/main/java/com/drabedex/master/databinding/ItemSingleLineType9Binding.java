/*
 * Wraps an inflated item_single_line_type9 layout so callers reach its image, three text views and
 * inner LinearLayout through typed fields instead of repeated lookups. Both inflate paths end in
 * bind, which finds every child by id under the root and builds the holder only when all five are
 * found. Otherwise bind throws with the name of the first id that was missing. The root must be a
 * FrameLayout, because it is both returned by getRoot and stored again as cardView.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.StringCipher;

public final class ItemSingleLineType9Binding implements ViewBinding {
  /**
   * Outermost view of the layout; cardView refers to this same object.
   */
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ImageView ivShow;

  /**
   * Inner LinearLayout found by R.id.root_view, not the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoDetails;

  @NonNull
  public final TextView tvTitle;

  private ItemSingleLineType9Binding(@NonNull FrameLayout rootFrame, @NonNull FrameLayout cardView,
      @NonNull ImageView ivShow, @NonNull LinearLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvGoDetails, @NonNull TextView tvTitle) {
    this.rootFrame = rootFrame;
    this.cardView = cardView;
    this.ivShow = ivShow;
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvGoDetails = tvGoDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ItemSingleLineType9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLineType9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. The one-argument overload passes null with false, and a true flag needs a non-null
    // parent, since addView below is called on it unchecked.
    View root = inflater.inflate(R.layout.item_single_line_type9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleLineType9Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with the missing-id message.
      FrameLayout cardView = (FrameLayout) rootView;
      id = R.id.iv_show;
      ImageView ivShow = rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.root_view;
      LinearLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_go_details;
      TextView tvGoDetails = rootView.findViewById(id);
      if (tvGoDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSingleLineType9Binding((FrameLayout) rootView, cardView, ivShow, rootView2,
          tvDesc, tvGoDetails, tvTitle);
    }
    // Reached only through a break, with id still holding the first lookup that returned null. For
    // example, it holds R.id.tv_desc when the image and inner layout were found but the
    // description was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decode("").concat(missingId));
  }
}
