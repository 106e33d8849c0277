/*
 * Binds the total item layout: a RelativeLayout root holding one RecordLayoutTotaItemLayout with
 * ID custom_layout. inflate creates R.layout.record_item_total_fragment and hands the root to
 * bind. bind looks up that single child and returns a holder of the root and the child. If the
 * child is absent, bind throws a NullPointerException naming custom_layout.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;
import com.seltatra.recordimpl.ui.custom.RecordLayoutTotaItemLayout;

public final class RecordItemTotalFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecordLayoutTotaItemLayout customLayout;

  private RecordItemTotalFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecordLayoutTotaItemLayout customLayout) {
    this.rootView = rootView;
    this.customLayout = customLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemTotalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemTotalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_item_total_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemTotalFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      id = R.id.custom_layout;
      // The search covers all of the root's descendants, so custom_layout may sit at any depth.
      // The found view must be a RecordLayoutTotaItemLayout or a subclass, or the assignment
      // throws ClassCastException.
      RecordLayoutTotaItemLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A missing child is therefore reported
      // before a wrong root type.
      return new RecordItemTotalFragmentBinding((RelativeLayout) rootView, customLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
