/*
 * Binds the record_activity_detail layout: a LinearLayout root holding a bottom button view, a
 * toolbar and a RecyclerView. Each inflate overload builds the tree and passes it to bind, which
 * resolves the three children in order and throws as soon as one is missing. The returned holder
 * keeps final references, so callers can use the views directly without null checks.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.basic.toolbar.ToolBarView;
import com.seltatra.record.impl.R;
import com.seltatra.recordimpl.ui.custom.BottomBtnView;

public final class RecordActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBtnView bottomView;

  @NonNull
  public final ToolBarView customToolbar;

  @NonNull
  public final RecyclerView rv;

  private RecordActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBtnView bottomView, @NonNull ToolBarView customToolbar,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.customToolbar = customToolbar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. Attaching happens separately below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.record_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookup order is bottom_view, custom_toolbar, then rv. If custom_toolbar is missing, rv is
    // never searched for, and the exception names custom_toolbar.
    missingId: {
      id = R.id.bottom_view;
      BottomBtnView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ToolBarView customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new RecordActivityDetailBinding((LinearLayout) rootView, bottomView, customToolbar,
          rv);
    }
    // Only reached through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
