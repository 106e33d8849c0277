/*
 * Gives typed access to the image and content text of a toast layout whose root is a
 * JGJUILinearLayout. The inflate overloads produce that root, and bind resolves both children.
 * bind fails with the missing id's name when either child is absent.
 */
package com.seltatra.record.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.scaffold.R;
import com.seltatra.record.scaffold.keel.ui.layout.JGJUILinearLayout;

public final class ScaffoldWeakToastBinding implements ViewBinding {
  /**
   * Held with its concrete type, so getRoot returns a JGJUILinearLayout without a cast by the
   * caller.
   */
  @NonNull
  private final JGJUILinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivWeakToastImg;

  @NonNull
  public final TextView tvWeakToastContent;

  private ScaffoldWeakToastBinding(@NonNull JGJUILinearLayout rootView,
      @NonNull AppCompatImageView ivWeakToastImg, @NonNull TextView tvWeakToastContent) {
    this.rootView = rootView;
    this.ivWeakToastImg = ivWeakToastImg;
    this.tvWeakToastContent = tvWeakToastContent;
  }

  @Override
  @NonNull
  public JGJUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldWeakToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldWeakToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's own top view. Attaching through addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.scaffold_weak_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldWeakToastBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // If iv_weak_toast_img is missing, the text view lookup is skipped and id names the image.
      id = R.id.iv_weak_toast_img;
      AppCompatImageView ivWeakToastImg = ViewBindings.findChildViewById(rootView, id);
      if (ivWeakToastImg == null) {
        break missingId;
      }

      id = R.id.tv_weak_toast_content;
      TextView tvWeakToastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakToastContent == null) {
        break missingId;
      }

      // The cast requires the inflated or passed root to be a JGJUILinearLayout, or it throws
      // ClassCastException.
      return new ScaffoldWeakToastBinding((JGJUILinearLayout) rootView, ivWeakToastImg,
          tvWeakToastContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
