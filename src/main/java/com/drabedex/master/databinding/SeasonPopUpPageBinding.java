/*
 * Inflates the season_pop_up_page layout and keeps typed references to its back button, card,
 * detail image, detail text and title text, so callers do not have to look views up again. Both
 * inflate overloads end in bind, which finds each child by id and builds the binding only if every
 * one is present. Otherwise bind throws with the resource name of the missing id. The root must be
 * the layout's LinearLayout, and the fields never change once the private constructor has run.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.MissingIdText;

public final class SeasonPopUpPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView titleText;

  private SeasonPopUpPageBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull CardView card, @NonNull ImageView detailImage, @NonNull TextView detailText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.card = card;
    this.detailImage = detailImage;
    this.detailText = detailText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonPopUpPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonPopUpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent only supplies layout params, and attaching is done separately by
    // addView below.
    View root = inflater.inflate(R.layout.season_pop_up_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonPopUpPageBinding bind(@NonNull View rootView) {
    // The last id looked up is reported if any view is missing.
    int id;
    // Each lookup breaks out of this labeled block on the first null, so later ids are never
    // searched and id still holds the failing one. For example, if the card is absent, id equals
    // R.id.card when the block exits.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.detailImage;
      ImageView detailImage = rootView.findViewById(id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reaching here means all five views were found, and the cast requires the inflated root
      // itself to be a LinearLayout.
      return new SeasonPopUpPageBinding((LinearLayout) rootView, backButton, card, detailImage,
          detailText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form, which is appended to
    // the decoded message prefix of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(MissingIdText.decode("")
        .concat(missingId));
  }
}
