/*
 * Holds the views of the item_card_page_view_type2 layout with the same fields as the
 * item_card_page_view binding: a FrameLayout root, an image and a description. bind checks
 * iv_show, then takes the root itself as rootView, then checks tv_desc, and returns a holder only
 * when both lookups succeed.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.StringDecoder;

public final class ItemCardPageViewType2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivShow;

  /**
   * Same object as root, since bind passes the cast root view for both constructor arguments.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDesc;

  private ItemCardPageViewType2Binding(@NonNull FrameLayout root, @NonNull ImageView ivShow,
      @NonNull FrameLayout rootView, @NonNull TextView tvDesc) {
    this.root = root;
    this.ivShow = ivShow;
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCardPageViewType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPageViewType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the FrameLayout root that bind expects; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_card_page_view_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardPageViewType2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_show;
      ImageView ivShow = rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      FrameLayout rootView0 = (FrameLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemCardPageViewType2Binding((FrameLayout) rootView, ivShow, rootView0, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: when the image is present but tv_desc is absent, id still holds R.id.tv_desc and
    // its resource name ends the message.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
