/*
 * Exposes the views of the season_page_3 layout: a title image with an answer text and a title
 * text, a second image, the listImage RecyclerView and the NestedScrollView root. Both inflate
 * overloads inflate without attaching, optionally add the root to parent, and pass it to bind.
 * bind resolves five children by id in a fixed order and stops at the first null to throw with
 * that id's resource name. The root is kept twice, privately for getRoot and publicly as
 * page3Nest.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.StringCipher;

public final class SeasonPage3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final TextView imageTitleAnswerText;

  @NonNull
  public final TextView imageTitleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView listImage;

  /**
   * Refers to the same view as rootView, obtained by casting the root instead of by an id lookup.
   */
  @NonNull
  public final NestedScrollView page3Nest;

  private SeasonPage3Binding(@NonNull NestedScrollView rootView, @NonNull ImageView imageTitle,
      @NonNull TextView imageTitleAnswerText, @NonNull TextView imageTitleText,
      @NonNull ImageView imageView, @NonNull RecyclerView listImage,
      @NonNull NestedScrollView page3Nest) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.imageTitleAnswerText = imageTitleAnswerText;
    this.imageTitleText = imageTitleText;
    this.imageView = imageView;
    this.listImage = listImage;
    this.page3Nest = page3Nest;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonPage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters even though the view is not attached here. A true
    // attachToParent with a null parent throws at addView, because no check guards it.
    View root = inflater.inflate(R.layout.season_page_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonPage3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so these ids need not be direct
      // children of the root.
      id = R.id.imageTitle;
      ImageView imageTitle = rootView.findViewById(id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.imageTitleAnswerText;
      TextView imageTitleAnswerText = rootView.findViewById(id);
      if (imageTitleAnswerText == null) {
        break missingId;
      }

      id = R.id.imageTitleText;
      TextView imageTitleText = rootView.findViewById(id);
      if (imageTitleText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // listImage is checked last, so when it alone is absent the message names it after four
      // successful lookups.
      id = R.id.listImage;
      RecyclerView listImage = rootView.findViewById(id);
      if (listImage == null) {
        break missingId;
      }

      // Cannot be missing, since it is the root itself; this cast runs only once all lookups pass,
      // so a root of the wrong type fails here with ClassCastException.
      NestedScrollView page3Nest = (NestedScrollView) rootView;

      return new SeasonPage3Binding((NestedScrollView) rootView, imageTitle, imageTitleAnswerText,
          imageTitleText, imageView, listImage, page3Nest);
    }
    // Only a break reaches this line, because the success path returns inside the block; id is the
    // first absent view, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decode("").concat(missingId));
  }
}
