/*
 * Binds the fragment_next_type2 layout to typed references for its two frames, its scroll view,
 * its button, its image and its three text views, with the root cast to ConstraintLayout. inflate
 * creates the tree, optionally attaches it, and hands it to bind. bind resolves the eight ids one
 * after another and calls the private constructor only when every lookup succeeds. When a lookup
 * fails, bind throws a NullPointerException whose message carries the resource name of the first
 * absent id.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabedex.master.R;

import unnamed.StringDecoder;

public final class FragmentNextType2Binding implements ViewBinding {
  /**
   * Returned by getRoot; private, so callers reach the root only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final Button next;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView tvImg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private FragmentNextType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull Button next,
      @NonNull ScrollView scroll, @NonNull TextView tvBody, @NonNull TextView tvDesc,
      @NonNull ImageView tvImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.next = next;
    this.scroll = scroll;
    this.tvBody = tvBody;
    this.tvDesc = tvDesc;
    this.tvImg = tvImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNextType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving layout parameters unset on the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNextType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is done by addView afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_next_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNextType2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // With frameLayout and next both present but scroll missing, the block exits at the fourth
    // lookup and id holds R.id.scroll.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_img;
      ImageView tvImg = rootView.findViewById(id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException results if the root of fragment_next_type2 is not a ConstraintLayout.
      return new FragmentNextType2Binding((ConstraintLayout) rootView, frameLayout, frameLayout2,
          next, scroll, tvBody, tvDesc, tvImg, tvTitle);
    }
    // The full resource name of the failed id is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
