/*
 * Binds the imageitem layout, rooted in a LinearLayout, to a CardView, three TextViews and an
 * ImageView, so callers can fill in one item without repeated lookups. Both inflate overloads end
 * in bind. bind resolves card, image1_text, image2_text, image3_text and imageViewPaper in that
 * order. Only when all five exist does it call the private constructor; otherwise it throws naming
 * the first id not found.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.StringDecoder;

public final class ImageitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView image1Text;

  @NonNull
  public final TextView image2Text;

  @NonNull
  public final TextView image3Text;

  @NonNull
  public final ImageView imageViewPaper;

  /**
   * The fields are final and set only here, so a binding keeps the same child views for its
   * lifetime.
   */
  private ImageitemBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull TextView image1Text, @NonNull TextView image2Text, @NonNull TextView image3Text,
      @NonNull ImageView imageViewPaper) {
    this.rootView = rootView;
    this.card = card;
    this.image1Text = image1Text;
    this.image2Text = image2Text;
    this.image3Text = image3Text;
    this.imageViewPaper = imageViewPaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false stops inflation from adding the root; the flag below decides that
    // instead, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.imageitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageitemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // findViewById searches the root and its descendants, so these children may sit at any depth;
    // if image2_text and image3_text are both absent, only image2_text is named.
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image1_text;
      TextView image1Text = rootView.findViewById(id);
      if (image1Text == null) {
        break missingId;
      }

      id = R.id.image2_text;
      TextView image2Text = rootView.findViewById(id);
      if (image2Text == null) {
        break missingId;
      }

      id = R.id.image3_text;
      TextView image3Text = rootView.findViewById(id);
      if (image3Text == null) {
        break missingId;
      }

      id = R.id.imageViewPaper;
      ImageView imageViewPaper = rootView.findViewById(id);
      if (imageViewPaper == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new ImageitemBinding((LinearLayout) rootView, card, image1Text, image2Text, image3Text,
          imageViewPaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
