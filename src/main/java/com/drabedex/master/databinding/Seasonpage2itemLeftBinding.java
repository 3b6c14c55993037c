/*
 * Binds the seasonpage2item_left layout with the same four fields and lookup order as
 * Seasonpage2itemBinding, so code can treat the two layouts alike. Both inflate overloads feed
 * bind, which checks card, imageView2, textView1 and textView2 in turn. It returns a binding only
 * when all four exist, and otherwise throws with the missing id's resource name.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.MissingIdText;

public final class Seasonpage2itemLeftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private Seasonpage2itemLeftBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView imageView2, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.card = card;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Seasonpage2itemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seasonpage2itemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the return value is the CardView root; attaching
    // is done by the separate addView step.
    View root = inflater.inflate(R.layout.seasonpage2item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seasonpage2itemLeftBinding bind(@NonNull View rootView) {
    // The last id looked up is reported if any view is missing.
    int id;
    // Breaking out on the first null leaves id holding exactly the view that was missing, and
    // skips the lookups after it.
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView, which is distinct from the inner card
      // looked up by id.
      return new Seasonpage2itemLeftBinding((CardView) rootView, card, imageView2, textView1,
          textView2);
    }
    // The numeric id is resolved to its readable resource name before it is appended to the
    // decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(MissingIdText.decode("")
        .concat(missingId));
  }
}
