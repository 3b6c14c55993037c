/*
 * Holds the views of the item_card_type7 layout, a FrameLayout root with an image, a LinearLayout
 * (id root_view) and two text views. inflate produces the root and hands it to bind, which looks
 * up iv_show, root_view, tv_desc and tv_title in that order and either returns a fully populated
 * holder or throws at the first missing id.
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

public final class ItemCardType7Binding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivShow;

  /**
   * Found by id below the FrameLayout root, so it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemCardType7Binding(@NonNull FrameLayout root, @NonNull ImageView ivShow,
      @NonNull LinearLayout rootView, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivShow = ivShow;
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCardType7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardType7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_type7, parent, false);
    // attachToParent is applied by addView after inflating, so the view handed to bind is still
    // the FrameLayout root; parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardType7Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_show;
      ImageView ivShow = rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.root_view;
      LinearLayout rootView0 = rootView.findViewById(id);
      if (rootView0 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCardType7Binding((FrameLayout) rootView, ivShow, rootView0, tvDesc, tvTitle);
    }
    // For example, a layout that lacks only tv_title passes three lookups and arrives here with id
    // equal to R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
