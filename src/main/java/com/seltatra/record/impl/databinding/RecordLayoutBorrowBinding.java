/*
 * Binds the borrow input layout: a LinearLayout root holding an amount edit field and a hint text
 * view. inflate creates R.layout.record_layout_borrow and passes its root to bind. bind looks up
 * ed_amount, then tv_left_hint, and returns a holder only when both are present. Otherwise it
 * throws a NullPointerException naming the first missing one.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

public final class RecordLayoutBorrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding only holds the reference to the editable amount field. Reading and validating the
   * input happen outside this class.
   */
  @NonNull
  public final AppCompatEditText edAmount;

  @NonNull
  public final AppCompatTextView tvLeftHint;

  private RecordLayoutBorrowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edAmount, @NonNull AppCompatTextView tvLeftHint) {
    this.rootView = rootView;
    this.edAmount = edAmount;
    this.tvLeftHint = tvLeftHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordLayoutBorrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLayoutBorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Passing false keeps the returned view the LinearLayout
    // root that bind casts.
    View root = inflater.inflate(R.layout.record_layout_borrow, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLayoutBorrowBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      id = R.id.ed_amount;
      AppCompatEditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.tv_left_hint;
      AppCompatTextView tvLeftHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This is checked only here, after both lookups succeeded.
      return new RecordLayoutBorrowBinding((LinearLayout) rootView, edAmount, tvLeftHint);
    }
    // For example, if tv_left_hint is missing, ed_amount was already found, id holds
    // R.id.tv_left_hint and the message ends with "id/tv_left_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
