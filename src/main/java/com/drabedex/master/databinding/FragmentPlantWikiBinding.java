/*
 * Binds the fragment_plant_wiki layout, whose root must be a FrameLayout, to typed references for
 * its RecyclerView list, its title text and its ViewPager. inflate builds the tree and passes it
 * to bind. bind looks up rv_list, tv_title and vp_plant_wiki in that order and throws naming the
 * first one absent.
 */
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabedex.master.R;

import unnamed.StringDecoder;

public final class FragmentPlantWikiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpPlantWiki;

  private FragmentPlantWikiBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle, @NonNull ViewPager vpPlantWiki) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.vpPlantWiki = vpPlantWiki;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlantWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlantWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only contributes layout parameters; addView runs
    // only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_plant_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlantWikiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // With rv_list and tv_title present but vp_plant_wiki missing, the block exits at the third
    // lookup and id holds R.id.vp_plant_wiki.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_plant_wiki;
      ViewPager vpPlantWiki = rootView.findViewById(id);
      if (vpPlantWiki == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the layout root is another view
      // type.
      return new FragmentPlantWikiBinding((FrameLayout) rootView, rvList, tvTitle, vpPlantWiki);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
