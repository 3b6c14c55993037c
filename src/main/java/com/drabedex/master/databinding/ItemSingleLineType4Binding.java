/*
 * Gives typed access to the views of the item_single_line_type4 layout, whose root is a
 * FrameLayout holding an image, two text views and a second FrameLayout with id root_view. inflate
 * creates the tree and passes its root to bind, which fetches and null-checks each child and then
 * builds the holder. A missing child stops binding with an exception naming that id.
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

public final class ItemSingleLineType4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView ivShow;

  /**
   * Inner FrameLayout looked up by id root_view, not the outer root that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemSingleLineType4Binding(@NonNull FrameLayout rootView_, @NonNull ImageView ivShow,
      @NonNull FrameLayout rootView, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivShow = ivShow;
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemSingleLineType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLineType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, not parent, which bind relies on;
    // addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_single_line_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleLineType4Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups go iv_show, root_view, tv_desc, tv_title, so with several views absent the earliest
    // in this order is reported.
    missingId: {
      id = R.id.iv_show;
      ImageView ivShow = rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.root_view;
      FrameLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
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

      // rootView must be the outer FrameLayout of the layout; another root type throws
      // ClassCastException here.
      return new ItemSingleLineType4Binding((FrameLayout) rootView, ivShow, rootViewLayout, tvDesc,
          tvTitle);
    }
    // The resource name of the failing id, as "package:type/entry", is appended to the message so
    // the absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
