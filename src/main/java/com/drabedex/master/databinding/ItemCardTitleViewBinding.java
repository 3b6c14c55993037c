/*
 * Holds the views of the item_card_title_view layout, a CardView root with a LinearLayout (id
 * root_view) and two text views for description and title, with no image. bind resolves root_view,
 * tv_desc and tv_title in that order and stops at the first one missing, so the error names only
 * the earliest absent id.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.StringDecoder;

public final class ItemCardTitleViewBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * A child looked up by id inside the card, not the card itself; use getRoot for the CardView.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemCardTitleViewBinding(@NonNull CardView root, @NonNull LinearLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.root = root;
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemCardTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the card
    // root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardTitleViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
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

      // Each child's type is enforced by its assignment and the root's type by this cast; a
      // mismatch in the layout surfaces as ClassCastException.
      return new ItemCardTitleViewBinding((CardView) rootView, rootView0, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
