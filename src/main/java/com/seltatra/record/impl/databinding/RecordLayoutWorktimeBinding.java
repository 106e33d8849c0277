/*
 * Wraps the record_layout_worktime layout. inflate builds the view tree and passes its root to
 * bind, which finds six LinearLayouts and ten AppCompatTextViews by id under that root. bind then
 * hands them, together with the root itself, to the private constructor, and callers use the
 * public final fields instead of looking views up again. A binding is created only when every
 * lookup succeeds. Otherwise bind throws a NullPointerException naming the first id it could not
 * find, so every field of a constructed instance is non-null and is never reassigned.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

/**
 * There is one public final field per bound view. The lookups in bind follow the same order as the
 * fields, and that order decides which id is reported when several are absent.
 */
public final class RecordLayoutWorktimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linSelectOverCount;

  @NonNull
  public final LinearLayout linSelectOverHour;

  @NonNull
  public final LinearLayout linSelectWorkCount;

  @NonNull
  public final LinearLayout linSelectWorkHour;

  @NonNull
  public final LinearLayout linWorkTime;

  @NonNull
  public final LinearLayout linWorkTimeAmPm;

  @NonNull
  public final LinearLayout linWorkTimeWorkday;

  @NonNull
  public final AppCompatTextView tvOverDayZero;

  @NonNull
  public final AppCompatTextView tvOverTimeHint;

  @NonNull
  public final AppCompatTextView tvRest;

  @NonNull
  public final AppCompatTextView tvSelectOverCount;

  @NonNull
  public final AppCompatTextView tvSelectOverHour;

  @NonNull
  public final AppCompatTextView tvSelectWorkCount;

  @NonNull
  public final AppCompatTextView tvSelectWorkHour;

  @NonNull
  public final AppCompatTextView tvWorkTimeAmPm;

  @NonNull
  public final AppCompatTextView tvWorkTimeHint;

  @NonNull
  public final AppCompatTextView tvWorkdayOne;

  /**
   * The constructor is private, so instances come only from bind, after each looked-up view has
   * been checked for null; it stores the references as given.
   */
  private RecordLayoutWorktimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linSelectOverCount, @NonNull LinearLayout linSelectOverHour,
      @NonNull LinearLayout linSelectWorkCount, @NonNull LinearLayout linSelectWorkHour,
      @NonNull LinearLayout linWorkTime, @NonNull LinearLayout linWorkTimeAmPm,
      @NonNull LinearLayout linWorkTimeWorkday, @NonNull AppCompatTextView tvOverDayZero,
      @NonNull AppCompatTextView tvOverTimeHint, @NonNull AppCompatTextView tvRest,
      @NonNull AppCompatTextView tvSelectOverCount, @NonNull AppCompatTextView tvSelectOverHour,
      @NonNull AppCompatTextView tvSelectWorkCount, @NonNull AppCompatTextView tvSelectWorkHour,
      @NonNull AppCompatTextView tvWorkTimeAmPm, @NonNull AppCompatTextView tvWorkTimeHint,
      @NonNull AppCompatTextView tvWorkdayOne) {
    this.rootView = rootView;
    this.linSelectOverCount = linSelectOverCount;
    this.linSelectOverHour = linSelectOverHour;
    this.linSelectWorkCount = linSelectWorkCount;
    this.linSelectWorkHour = linSelectWorkHour;
    this.linWorkTime = linWorkTime;
    this.linWorkTimeAmPm = linWorkTimeAmPm;
    this.linWorkTimeWorkday = linWorkTimeWorkday;
    this.tvOverDayZero = tvOverDayZero;
    this.tvOverTimeHint = tvOverTimeHint;
    this.tvRest = tvRest;
    this.tvSelectOverCount = tvSelectOverCount;
    this.tvSelectOverHour = tvSelectOverHour;
    this.tvSelectWorkCount = tvSelectWorkCount;
    this.tvSelectWorkHour = tvSelectWorkHour;
    this.tvWorkTimeAmPm = tvWorkTimeAmPm;
    this.tvWorkTimeHint = tvWorkTimeHint;
    this.tvWorkdayOne = tvWorkdayOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordLayoutWorktimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and the layout_ attributes on the XML
    // root get no LayoutParams from a parent; the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLayoutWorktimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build LayoutParams that match
    // parent's type, while the add is left to the step below. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.record_layout_worktime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLayoutWorktimeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the block, it still holds the id that
    // failed and can be turned into a resource name.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and a binding is returned
    // only if the end of the block is reached.
    missingId: {
      id = R.id.lin_select_over_count;
      LinearLayout linSelectOverCount = ViewBindings.findChildViewById(rootView, id);
      if (linSelectOverCount == null) {
        break missingId;
      }

      id = R.id.lin_select_over_hour;
      LinearLayout linSelectOverHour = ViewBindings.findChildViewById(rootView, id);
      if (linSelectOverHour == null) {
        break missingId;
      }

      id = R.id.lin_select_work_count;
      LinearLayout linSelectWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (linSelectWorkCount == null) {
        break missingId;
      }

      id = R.id.lin_select_work_hour;
      LinearLayout linSelectWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (linSelectWorkHour == null) {
        break missingId;
      }

      // The root itself serves as linWorkTime, so it is cast rather than looked up. A root that is
      // not a LinearLayout fails here with ClassCastException, not with the missing-id error.
      LinearLayout linWorkTime = (LinearLayout) rootView;

      id = R.id.lin_work_time_am_pm;
      LinearLayout linWorkTimeAmPm = ViewBindings.findChildViewById(rootView, id);
      if (linWorkTimeAmPm == null) {
        break missingId;
      }

      id = R.id.lin_work_time_workday;
      LinearLayout linWorkTimeWorkday = ViewBindings.findChildViewById(rootView, id);
      if (linWorkTimeWorkday == null) {
        break missingId;
      }

      id = R.id.tv_over_day_zero;
      AppCompatTextView tvOverDayZero = ViewBindings.findChildViewById(rootView, id);
      if (tvOverDayZero == null) {
        break missingId;
      }

      id = R.id.tv_over_time_hint;
      AppCompatTextView tvOverTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      AppCompatTextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.tv_select_over_count;
      AppCompatTextView tvSelectOverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOverCount == null) {
        break missingId;
      }

      id = R.id.tv_select_over_hour;
      AppCompatTextView tvSelectOverHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOverHour == null) {
        break missingId;
      }

      id = R.id.tv_select_work_count;
      AppCompatTextView tvSelectWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWorkCount == null) {
        break missingId;
      }

      id = R.id.tv_select_work_hour;
      AppCompatTextView tvSelectWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWorkHour == null) {
        break missingId;
      }

      id = R.id.tv_work_time_am_pm;
      AppCompatTextView tvWorkTimeAmPm = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTimeAmPm == null) {
        break missingId;
      }

      id = R.id.tv_work_time_hint;
      AppCompatTextView tvWorkTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_workday_one;
      AppCompatTextView tvWorkdayOne = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkdayOne == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and linWorkTime refer to the
      // same object.
      return new RecordLayoutWorktimeBinding((LinearLayout) rootView, linSelectOverCount,
          linSelectOverHour, linSelectWorkCount, linSelectWorkHour, linWorkTime, linWorkTimeAmPm,
          linWorkTimeWorkday, tvOverDayZero, tvOverTimeHint, tvRest, tvSelectOverCount,
          tvSelectOverHour, tvSelectWorkCount, tvSelectWorkHour, tvWorkTimeAmPm, tvWorkTimeHint,
          tvWorkdayOne);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    // For example, if lin_select_work_hour is absent while all earlier views exist, the message
    // names lin_select_work_hour and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
