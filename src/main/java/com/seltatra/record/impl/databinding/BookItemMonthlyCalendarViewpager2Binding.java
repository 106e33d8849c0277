/*
 * Binds the book_item_monthly_calendar_viewpager2 layout, whose root is itself a
 * MonthlyCalendarView. inflate builds the view detached and passes it to bind, which only casts
 * it. The private root and the public viewMonthlyCalendar field both refer to that one view.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatra.record.impl.R;
import com.seltatra.recordimpl.calender.custom.view.MonthlyCalendarView;

/**
 * The layout is a single MonthlyCalendarView with no children to look up, so nothing can be
 * reported missing.
 */
public final class BookItemMonthlyCalendarViewpager2Binding implements ViewBinding {
  @NonNull
  private final MonthlyCalendarView rootView;

  @NonNull
  public final MonthlyCalendarView viewMonthlyCalendar;

  private BookItemMonthlyCalendarViewpager2Binding(@NonNull MonthlyCalendarView rootView,
      @NonNull MonthlyCalendarView viewMonthlyCalendar) {
    this.rootView = rootView;
    this.viewMonthlyCalendar = viewMonthlyCalendar;
  }

  @Override
  @NonNull
  public MonthlyCalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemMonthlyCalendarViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemMonthlyCalendarViewpager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the calendar view itself, not the parent, and
    // the view is then attached by hand if asked.
    View root = inflater.inflate(R.layout.book_item_monthly_calendar_viewpager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemMonthlyCalendarViewpager2Binding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard, so a null root throws here
    // instead of producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view is the root, so this cast and the one below give the same object; a root of another
    // class throws ClassCastException.
    MonthlyCalendarView viewMonthlyCalendar = (MonthlyCalendarView) rootView;

    return new BookItemMonthlyCalendarViewpager2Binding((MonthlyCalendarView) rootView,
        viewMonthlyCalendar);
  }
}
