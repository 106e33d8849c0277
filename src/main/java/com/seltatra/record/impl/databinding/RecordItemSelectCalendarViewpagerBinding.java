/*
 * Wraps a single calendar page whose layout root is a SelectCalendarDayView with no separately
 * bound children. inflate creates R.layout.record_item_select_calendar_viewpager and bind casts
 * the root. As a result, rootView and viewMonthlyCalendar are the same object.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatra.record.impl.R;
import com.seltatra.recordimpl.calender.custom.view.SelectCalendarDayView;

public final class RecordItemSelectCalendarViewpagerBinding implements ViewBinding {
  @NonNull
  private final SelectCalendarDayView rootView;

  @NonNull
  public final SelectCalendarDayView viewMonthlyCalendar;

  private RecordItemSelectCalendarViewpagerBinding(@NonNull SelectCalendarDayView rootView,
      @NonNull SelectCalendarDayView viewMonthlyCalendar) {
    this.rootView = rootView;
    this.viewMonthlyCalendar = viewMonthlyCalendar;
  }

  @Override
  @NonNull
  public SelectCalendarDayView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemSelectCalendarViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemSelectCalendarViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens afterwards, so bind receives the page
    // root rather than parent.
    View root = inflater.inflate(R.layout.record_item_select_calendar_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemSelectCalendarViewpagerBinding bind(@NonNull View rootView) {
    // Casting null succeeds and the constructor only assigns fields. Without this check, a null
    // root would be stored silently instead of failing here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a SelectCalendarDayView, otherwise this cast throws ClassCastException.
    SelectCalendarDayView viewMonthlyCalendar = (SelectCalendarDayView) rootView;

    return new RecordItemSelectCalendarViewpagerBinding((SelectCalendarDayView) rootView,
        viewMonthlyCalendar);
  }
}
