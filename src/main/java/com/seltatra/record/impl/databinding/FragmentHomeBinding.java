/*
 * Inflates or binds the fragment_home layout and holds its six required child views in final
 * fields. Both inflate overloads end in bind, which looks the views up by id in a fixed order
 * inside a labelled block. The first lookup that returns null breaks out of the block, and the id
 * still held is turned into a resource name for the thrown NullPointerException. A binding is
 * built only after every lookup succeeds, so no field is ever null.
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
import com.seltatra.recordimpl.calender.custom.view.LayoutCalendarViewContainer;
import com.seltatra.recordimpl.calender.custom.view.RecordHomeCalenderView;

/**
 * Binds fragment_home, the calendar tab: the month title with its previous and next buttons, the
 * summary strip, the month pager and the record button.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Kept as a plain View, so callers get View methods such as click listeners without a cast.
   */
  @NonNull
  public final View btnAccount;

  @NonNull
  public final RecordHomeCalenderView customCalenderTop;

  @NonNull
  public final LayoutCalendarViewContainer customCalenderView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvTitle;

  private FragmentHomeBinding(@NonNull View rootView, @NonNull View btnAccount,
      @NonNull RecordHomeCalenderView customCalenderTop,
      @NonNull LayoutCalendarViewContainer customCalenderView, @NonNull TextView tvNext,
      @NonNull TextView tvPre, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccount = btnAccount;
    this.customCalenderTop = customCalenderTop;
    this.customCalenderView = customCalenderView;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies LayoutParams.
    // Attaching is done by hand below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_account;
      View btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.custom_calender_top;
      // The declared type sets the cast, so a view with this id but of another class throws
      // ClassCastException here.
      RecordHomeCalenderView customCalenderTop = ViewBindings.findChildViewById(rootView, id);
      if (customCalenderTop == null) {
        break missingId;
      }

      id = R.id.custom_calender_view;
      LayoutCalendarViewContainer customCalenderView = ViewBindings.findChildViewById(rootView, id);
      if (customCalenderView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentHomeBinding(rootView, btnAccount, customCalenderTop, customCalenderView,
          tvNext, tvPre, tvTitle);
    }
    // Reached only by a break. For example, a layout without tv_pre passes four lookups and ends
    // here with id set to R.id.tv_pre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
