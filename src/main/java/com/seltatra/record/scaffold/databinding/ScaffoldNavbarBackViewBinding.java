/*
 * Binds the image and text views of one small layout to typed final fields. inflate creates the
 * layout and hands its root to bind. bind needs both children to exist, and otherwise throws with
 * the missing id's resource name.
 */
package com.seltatra.record.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.scaffold.R;

public final class ScaffoldNavbarBackViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivNavbarBack;

  @NonNull
  public final TextView tvNavbarBack;

  private ScaffoldNavbarBackViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivNavbarBack, @NonNull TextView tvNavbarBack) {
    this.rootView = rootView;
    this.ivNavbarBack = ivNavbarBack;
    this.tvNavbarBack = tvNavbarBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldNavbarBackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldNavbarBackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. parent, if any, only
    // shapes the root's layout params, and the root is added to it afterwards only on request.
    View root = inflater.inflate(R.layout.scaffold_navbar_back_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldNavbarBackViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // If iv_navbar_back is absent, id still equals R.id.iv_navbar_back at the break, and the
      // text view is never searched.
      id = R.id.iv_navbar_back;
      AppCompatImageView ivNavbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavbarBack == null) {
        break missingId;
      }

      id = R.id.tv_navbar_back;
      TextView tvNavbarBack = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarBack == null) {
        break missingId;
      }

      // Both views were found by this point, and the root must be a LinearLayout for the cast.
      return new ScaffoldNavbarBackViewBinding((LinearLayout) rootView, ivNavbarBack, tvNavbarBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
