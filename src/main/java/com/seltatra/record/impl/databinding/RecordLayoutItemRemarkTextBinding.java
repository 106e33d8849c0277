/*
 * Binds the record_layout_item_remark_text layout, a LinearLayout root holding an edit field and a
 * text view, to typed fields. inflate builds the tree and passes it to bind. bind looks up
 * editText and then tv_remark_left, and both must be present. The root is stored both as rootView
 * and as linRoleWorker, which are the same object.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

public final class RecordLayoutItemRemarkTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final LinearLayout linRoleWorker;

  @NonNull
  public final TextView tvRemarkLeft;

  private RecordLayoutItemRemarkTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull LinearLayout linRoleWorker,
      @NonNull TextView tvRemarkLeft) {
    this.rootView = rootView;
    this.editText = editText;
    this.linRoleWorker = linRoleWorker;
    this.tvRemarkLeft = tvRemarkLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordLayoutItemRemarkTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLayoutItemRemarkTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only, and attaching is done by addView below. A null
    // parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.record_layout_item_remark_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLayoutItemRemarkTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.editText;
      // editText is resolved first, so if it is missing, neither the root cast nor the
      // tv_remark_left lookup runs.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast sits between the two lookups. With editText found and a root that is not a
      // LinearLayout, it throws ClassCastException before tv_remark_left is checked.
      LinearLayout linRoleWorker = (LinearLayout) rootView;

      id = R.id.tv_remark_left;
      TextView tvRemarkLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLeft == null) {
        break missingId;
      }

      return new RecordLayoutItemRemarkTextBinding((LinearLayout) rootView, editText, linRoleWorker,
          tvRemarkLeft);
    }
    // The message names editText or tv_remark_left, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
