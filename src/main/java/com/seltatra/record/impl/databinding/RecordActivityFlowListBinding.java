/*
 * Binds the record_activity_flow_list layout: a LinearLayout root with a FlowFilterLayout, a
 * toolbar and a RecyclerView. inflate creates the tree and hands it to bind, and bind either
 * returns a holder with all three views or throws naming the first one it could not find. Views
 * are held in final fields, set once by the private constructor.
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
import com.seltatra.recordimpl.ui.custom.FlowFilterLayout;

public final class RecordActivityFlowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowFilterLayout customFilter;

  @NonNull
  public final ToolBarView customToolbar;

  @NonNull
  public final RecyclerView rv;

  /**
   * Argument order follows the fields, with customFilter before customToolbar, matching the order
   * bind looks them up.
   */
  private RecordActivityFlowListBinding(@NonNull LinearLayout rootView,
      @NonNull FlowFilterLayout customFilter, @NonNull ToolBarView customToolbar,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.customFilter = customFilter;
    this.customToolbar = customToolbar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordActivityFlowListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created without parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordActivityFlowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. The explicit addView
    // below then attaches, and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.record_activity_flow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordActivityFlowListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // custom_filter is checked first, then custom_toolbar and rv. A missing custom_filter
    // therefore stops the search immediately, even if the other two are present.
    missingId: {
      id = R.id.custom_filter;
      FlowFilterLayout customFilter = ViewBindings.findChildViewById(rootView, id);
      if (customFilter == null) {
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

      // Built only after all three children are found. The root itself is cast, not searched for,
      // so it must be a LinearLayout.
      return new RecordActivityFlowListBinding((LinearLayout) rootView, customFilter, customToolbar,
          rv);
    }
    // The message carries the full resource name of the failed id, taken from the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
