/*
 * Holds typed references to the picture and tip text views of one layout, both resolved once by
 * bind. Either inflate overload inflates the layout and passes its root to bind. A missing child
 * ends in a NullPointerException rather than a partly filled binding.
 */
package com.seltatra.record.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.scaffold.R;

public final class ScaffoldViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmptyPicture;

  @NonNull
  public final AppCompatTextView tvEmptyTips;

  private ScaffoldViewEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEmptyPicture, @NonNull AppCompatTextView tvEmptyTips) {
    this.rootView = rootView;
    this.ivEmptyPicture = ivEmptyPicture;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching here rather than the inflater, so the view passed to bind is
    // always the layout root.
    View root = inflater.inflate(R.layout.scaffold_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldViewEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On a break, id is the one just tried, for example R.id.tv_empty_tips when only the picture
    // was found.
    missingId: {
      id = R.id.iv_empty_picture;
      AppCompatImageView ivEmptyPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyPicture == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      AppCompatTextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ScaffoldViewEmptyBinding((LinearLayout) rootView, ivEmptyPicture, tvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
