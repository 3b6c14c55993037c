/*
 * Holds typed references to every view of the season_page_1 layout, all under a NestedScrollView
 * root. The views are three image buttons, three start buttons, three icon captions, three title
 * and detail text pairs, and a ViewPager. The inflate overloads inflate without attaching,
 * optionally add the root to parent, and hand it to bind. bind looks up sixteen ids in a fixed
 * order and keeps the id being tried in a local. At the first null it breaks out of a labeled
 * block, so one shared exit can report that id, and only a complete set reaches the constructor.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabedex.master.R;

import unnamed.StringCipher;

public final class SeasonPage1Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView icon1Text;

  @NonNull
  public final TextView icon2Text;

  @NonNull
  public final TextView icon3Text;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final Button startButton;

  @NonNull
  public final Button startButton2;

  @NonNull
  public final Button startButton3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView1Detail;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView2Detail;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView3Detail;

  @NonNull
  public final ViewPager viewImagePager;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private SeasonPage1Binding(@NonNull NestedScrollView rootView, @NonNull TextView icon1Text,
      @NonNull TextView icon2Text, @NonNull TextView icon3Text, @NonNull ImageButton imageButton,
      @NonNull ImageButton imageButton2, @NonNull ImageButton imageButton3,
      @NonNull Button startButton, @NonNull Button startButton2, @NonNull Button startButton3,
      @NonNull TextView textView1, @NonNull TextView textView1Detail, @NonNull TextView textView2,
      @NonNull TextView textView2Detail, @NonNull TextView textView3,
      @NonNull TextView textView3Detail, @NonNull ViewPager viewImagePager) {
    this.rootView = rootView;
    this.icon1Text = icon1Text;
    this.icon2Text = icon2Text;
    this.icon3Text = icon3Text;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.startButton = startButton;
    this.startButton2 = startButton2;
    this.startButton3 = startButton3;
    this.textView1 = textView1;
    this.textView1Detail = textView1Detail;
    this.textView2 = textView2;
    this.textView2Detail = textView2Detail;
    this.textView3 = textView3;
    this.textView3Detail = textView3Detail;
    this.viewImagePager = viewImagePager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout parameters that
    // match parent's type without adding the view. The no-parent overload passes null for both, so
    // the root then gets no layout parameters derived from a parent.
    View root = inflater.inflate(R.layout.season_page_1, parent, false);
    if (attachToParent) {
      // Called only when requested and without a check, so a true attachToParent with a null
      // parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonPage1Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exit after the block can name it; it is assigned
    // before each findViewById.
    int id;
    missingId: {
      id = R.id.icon1_text;
      TextView icon1Text = rootView.findViewById(id);
      if (icon1Text == null) {
        break missingId;
      }

      id = R.id.icon2_text;
      TextView icon2Text = rootView.findViewById(id);
      if (icon2Text == null) {
        break missingId;
      }

      id = R.id.icon3_text;
      TextView icon3Text = rootView.findViewById(id);
      if (icon3Text == null) {
        break missingId;
      }

      // Order matters only for the report: if imageButton and start_button are both absent, the
      // message names imageButton because it is checked first.
      id = R.id.imageButton;
      ImageButton imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = rootView.findViewById(id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      ImageButton imageButton3 = rootView.findViewById(id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_button2;
      Button startButton2 = rootView.findViewById(id);
      if (startButton2 == null) {
        break missingId;
      }

      id = R.id.start_button3;
      Button startButton3 = rootView.findViewById(id);
      if (startButton3 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView1_detail;
      TextView textView1Detail = rootView.findViewById(id);
      if (textView1Detail == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView2_detail;
      TextView textView2Detail = rootView.findViewById(id);
      if (textView2Detail == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView3_detail;
      TextView textView3Detail = rootView.findViewById(id);
      if (textView3Detail == null) {
        break missingId;
      }

      id = R.id.viewImagePager;
      ViewPager viewImagePager = rootView.findViewById(id);
      if (viewImagePager == null) {
        break missingId;
      }

      // The cast to NestedScrollView comes after all sixteen lookups, so a root of another type
      // fails with ClassCastException instead of the missing-id message.
      return new SeasonPage1Binding((NestedScrollView) rootView, icon1Text, icon2Text, icon3Text,
          imageButton, imageButton2, imageButton3, startButton, startButton2, startButton3,
          textView1, textView1Detail, textView2, textView2Detail, textView3, textView3Detail,
          viewImagePager);
    }
    // Reached only by a break, because a full match returns above. getResourceName turns the
    // numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decode("").concat(missingId));
  }
}
