/*
 * Binds record_view_monthly_calendar by inflating it straight into a caller-supplied parent and
 * then binding that parent itself. As a result, getRoot returns the parent, and rvCalendar is
 * looked up among the parent's children.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

public final class RecordViewMonthlyCalendarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvCalendar;

  private RecordViewMonthlyCalendarBinding(@NonNull View rootView,
      @NonNull RecyclerView rvCalendar) {
    this.rootView = rootView;
    this.rvCalendar = rvCalendar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordViewMonthlyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because there is no detached variant: the inflated views are reachable
    // only through the container they were added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // needed, because bind starts from parent.
    inflater.inflate(R.layout.record_view_monthly_calendar, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordViewMonthlyCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_calendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      return new RecordViewMonthlyCalendarBinding(rootView, rvCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
