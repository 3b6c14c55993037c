/*
 * Binds the item_huo_guo_type1 layout, whose FrameLayout root contains an image, a title text and
 * an inner LinearLayout with id root_view. bind resolves these children once, and both inflate
 * overloads reach it after inflating. getRoot returns the outer frame. The public cardView field
 * and the private root are the same view object, so changes made through either affect both.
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

import unnamed.StringDecoder;

public final class ItemHuoGuoType1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ImageView ivShow;

  /**
   * Despite its name, this is the inner LinearLayout found by id root_view, not the layout root
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemHuoGuoType1Binding(@NonNull FrameLayout rootFrame, @NonNull FrameLayout cardView,
      @NonNull ImageView ivShow, @NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootFrame = rootFrame;
    this.cardView = cardView;
    this.ivShow = ivShow;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ItemHuoGuoType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHuoGuoType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_huo_guo_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHuoGuoType1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The root itself serves as cardView. This cast runs before any lookup, so a root that is
      // not a FrameLayout fails with ClassCastException rather than the missing-view exception.
      FrameLayout cardView = (FrameLayout) rootView;

      id = R.id.iv_show;
      ImageView ivShow = rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.root_view;
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHuoGuoType1Binding((FrameLayout) rootView, cardView, ivShow, rootView_,
          tvTitle);
    }
    // Ids are tried in the order image, root_view, title, and the resource name of the first
    // absent one ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
