/*
 * Inflates or binds item_account_select_time_length_list and holds its single TextView. bind
 * accepts the TextView either as the root itself, matched by id, or as a child found by
 * findChildViewById. It throws a NullPointerException with the resource name when neither holds.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

/**
 * Binds item_account_select_time_length_list, one choice cell of the hour and rest dialogs.
 */
public final class ItemAccountSelectTimeLengthListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvContent;

  private ItemAccountSelectTimeLengthListBinding(@NonNull View rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSelectTimeLengthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSelectTimeLengthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_select_time_length_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate's parent only supplies LayoutParams; attachToParent true then adds the root and
    // needs a non-null parent.
    return bind(root);
  }

  @NonNull
  public static ItemAccountSelectTimeLengthListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_content;
      // The layout may make this view its root, which findChildViewById does not search.
      TextView tvContent = rootView.getId() == id ? (TextView) rootView
          : ViewBindings.<TextView>findChildViewById(rootView, id);
      // When the root carries tv_content but is not a TextView, the cast above throws
      // ClassCastException before this check.
      if (tvContent == null) {
        break missingId;
      }

      // When the root matched, rootView and tvContent are the same object.
      return new ItemAccountSelectTimeLengthListBinding(rootView, tvContent);
    }
    // Reached only when the root lacks the id and no child has it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
