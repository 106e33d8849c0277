/*
 * View binding for the layout_image_show resource. inflate creates the tree and passes it to bind,
 * which looks up the iv_image and rl_remove children and wraps them with the root. The root is
 * cast to RelativeLayout, so any other root type throws ClassCastException.
 */
package com.seltatra.record.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.basic.R;

public final class LayoutImageShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final RelativeLayout rlRemove;

  private LayoutImageShowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull RelativeLayout rlRemove) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlRemove = rlRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params; addView follows only when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageShowBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in order, iv_image then rl_remove, and the first missing one ends the
    // block, so if both are absent the error names iv_image.
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the failure path always reports the view that was
      // just searched for.
      id = R.id.rl_remove;
      RelativeLayout rlRemove = ViewBindings.findChildViewById(rootView, id);
      if (rlRemove == null) {
        break missingId;
      }

      return new LayoutImageShowBinding((RelativeLayout) rootView, ivImage, rlRemove);
    }
    // Reached only through a break, with id naming the missing view; getResourceName turns it into
    // readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
