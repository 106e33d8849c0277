/*
 * Binds the seven text views of the record_layout_flow_filter layout to typed fields. The root
 * must be a ConstraintLayout. inflate builds the tree from the layout resource and hands it to
 * bind, which looks up every child by id in a fixed order and checks all of them before building
 * the binding. The same binding can also be made from a view that was inflated elsewhere, by
 * calling bind directly.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

public final class RecordLayoutFlowFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvFilterMonth;

  @NonNull
  public final AppCompatTextView tvFilterPro;

  @NonNull
  public final AppCompatTextView tvFilterRecordType;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvZ;

  private RecordLayoutFlowFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvFilterMonth, @NonNull AppCompatTextView tvFilterPro,
      @NonNull AppCompatTextView tvFilterRecordType, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvZ) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvEndTime = tvEndTime;
    this.tvFilterMonth = tvFilterMonth;
    this.tvFilterPro = tvFilterPro;
    this.tvFilterRecordType = tvFilterRecordType;
    this.tvStartTime = tvStartTime;
    this.tvZ = tvZ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordLayoutFlowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root detached and gives it no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLayoutFlowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the root take LayoutParams from the
    // parent while the caller decides whether to attach it; a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.record_layout_flow_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLayoutFlowFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // The ids are checked in this order: tv_all, tv_end_time, tv_filter_month, tv_filter_pro,
      // tv_filter_record_type, tv_start_time, tv_z. Only the first missing one is reported.
      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_filter_month;
      AppCompatTextView tvFilterMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterMonth == null) {
        break missingId;
      }

      id = R.id.tv_filter_pro;
      AppCompatTextView tvFilterPro = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterPro == null) {
        break missingId;
      }

      id = R.id.tv_filter_record_type;
      AppCompatTextView tvFilterRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterRecordType == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // A found view whose class is not AppCompatTextView fails its assignment with
      // ClassCastException, not with the missing-view error.
      id = R.id.tv_z;
      AppCompatTextView tvZ = ViewBindings.findChildViewById(rootView, id);
      if (tvZ == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // before a root of the wrong type.
      return new RecordLayoutFlowFilterBinding((ConstraintLayout) rootView, tvAll, tvEndTime,
          tvFilterMonth, tvFilterPro, tvFilterRecordType, tvStartTime, tvZ);
    }
    // If only tv_start_time and tv_z are missing, id holds tv_start_time when the block is left,
    // so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
