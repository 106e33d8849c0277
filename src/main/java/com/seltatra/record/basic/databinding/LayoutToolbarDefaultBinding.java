/*
 * View binding for the layout_toolbar_default resource, whose root is a Toolbar. inflate builds
 * the tree and bind finds the toolbar_back and tvToolbarTitle text views, wrapping them with the
 * root so callers can set the title and back action directly. A root that is not a Toolbar fails
 * the cast in bind.
 */
package com.seltatra.record.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.basic.R;

public final class LayoutToolbarDefaultBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatTextView toolbarBack;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private LayoutToolbarDefaultBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatTextView toolbarBack, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so the
    // caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before testing for null, so a break out of this block leaves
    // id naming the absent view.
    missingId: {
      id = R.id.toolbar_back;
      AppCompatTextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // Checked after toolbar_back, so when both are missing the exception names toolbar_back.
      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when both children exist.
      return new LayoutToolbarDefaultBinding((Toolbar) rootView, toolbarBack, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
