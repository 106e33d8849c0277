/*
 * Inflates or binds item_account_week_day and holds the TextView that shows a weekday name. bind
 * first checks whether the root itself has id tv_week_day and casts it; otherwise it searches the
 * children. If both fail, it throws a NullPointerException with the id's resource name.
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
 * Binds item_account_week_day, one weekday name above the month grid.
 */
public final class ItemAccountWeekDayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvWeekDay;

  private ItemAccountWeekDayBinding(@NonNull View rootView, @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams only; attachment is a separate addView.
    View root = inflater.inflate(R.layout.item_account_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountWeekDayBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_week_day;
      // The layout may make this view its root, which findChildViewById does not search.
      TextView tvWeekDay = rootView.getId() == id ? (TextView) rootView
          : ViewBindings.<TextView>findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // If the root was the match, getRoot() and tvWeekDay return the same view.
      return new ItemAccountWeekDayBinding(rootView, tvWeekDay);
    }
    // A root without the id whose children also lack it ends here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
