/*
 * Binds the record_home_calender_top layout: a ConstraintLayout root holding five
 * AppCompatTextView children for amount, count, overtime, title and work time. inflate builds the
 * tree and delegates to bind, which resolves the children in a fixed order and stores them as
 * public final fields. No instance can exist with a null field, because the constructor is private
 * and bind calls it only after every lookup succeeds.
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

public final class RecordHomeCalenderTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvOverTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWorkTime;

  private RecordHomeCalenderTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvOverTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWorkTime) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvOverTime = tvOverTime;
    this.tvTitle = tvTitle;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordHomeCalenderTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordHomeCalenderTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here. Attachment is the
    // explicit addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.record_home_calender_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordHomeCalenderTopBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child; id then names the missing view.
    int id;
    missingId: {
      // Lookups run in this order, and id is overwritten before each one, so when several children
      // are missing only the first is reported. For example, if tv_count and tv_title are both
      // absent, the message names tv_count.
      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_over_time;
      AppCompatTextView tvOverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      AppCompatTextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      return new RecordHomeCalenderTopBinding((ConstraintLayout) rootView, tvAmount, tvCount,
          tvOverTime, tvTitle, tvWorkTime);
    }
    // getResourceName resolves the id recorded at the break into its full name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
