/*
 * Ties the views of layout_record_date_dialog to final fields: a confirm control, close icon,
 * month navigation, selected date, title, seven weekday labels, a tips text and view, a calendar
 * view and a ViewPager2. Either inflate overload builds the tree from that layout and passes its
 * top view to bind. bind looks up every child by id in a fixed order and builds the binding only
 * when all of them exist. Otherwise it throws with the name of the first id it could not find. An
 * instance holds only these references, assigned once in the constructor.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltatra.record.impl.R;

public final class LayoutRecordDateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout layoutDate;

  /**
   * Same RelativeLayout object as the private rootView behind getRoot. bind assigns both from one
   * cast of the top view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatTextView tvNextMonth;

  @NonNull
  public final AppCompatTextView tvPreMonth;

  /**
   * Plain TextView, unlike the AppCompatTextView labels around it, and bind looks it up with that
   * type.
   */
  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * One field per weekday label. Each is found separately, so a layout missing any single day
   * fails binding.
   */
  @NonNull
  public final AppCompatTextView txtFriday;

  @NonNull
  public final AppCompatTextView txtMonday;

  @NonNull
  public final AppCompatTextView txtRecordTips;

  @NonNull
  public final AppCompatTextView txtSaturday;

  @NonNull
  public final AppCompatTextView txtSunday;

  @NonNull
  public final AppCompatTextView txtThursday;

  @NonNull
  public final AppCompatTextView txtTuesday;

  @NonNull
  public final AppCompatTextView txtWednesday;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewCalendarDate;

  @NonNull
  public final View viewRecordTips;

  /**
   * The date pages live in this ViewPager2; its adapter is not set here and must be supplied by
   * the caller.
   */
  @NonNull
  public final ViewPager2 vp;

  private LayoutRecordDateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatImageView ivClose,
      @NonNull RelativeLayout layoutDate, @NonNull RelativeLayout root,
      @NonNull AppCompatTextView tvNextMonth, @NonNull AppCompatTextView tvPreMonth,
      @NonNull TextView tvSelectDate, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView txtFriday, @NonNull AppCompatTextView txtMonday,
      @NonNull AppCompatTextView txtRecordTips, @NonNull AppCompatTextView txtSaturday,
      @NonNull AppCompatTextView txtSunday, @NonNull AppCompatTextView txtThursday,
      @NonNull AppCompatTextView txtTuesday, @NonNull AppCompatTextView txtWednesday,
      @NonNull View viewCalendarDate, @NonNull View viewRecordTips, @NonNull ViewPager2 vp) {
    // Stores each reference as given with no checks. Non-null values are assured because bind
    // throws before reaching this constructor if any lookup fails.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.layoutDate = layoutDate;
    this.root = root;
    this.tvNextMonth = tvNextMonth;
    this.tvPreMonth = tvPreMonth;
    this.tvSelectDate = tvSelectDate;
    this.tvTitle = tvTitle;
    this.txtFriday = txtFriday;
    this.txtMonday = txtMonday;
    this.txtRecordTips = txtRecordTips;
    this.txtSaturday = txtSaturday;
    this.txtSunday = txtSunday;
    this.txtThursday = txtThursday;
    this.txtTuesday = txtTuesday;
    this.txtWednesday = txtWednesday;
    this.viewCalendarDate = viewCalendarDate;
    this.viewRecordTips = viewRecordTips;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the top view gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so parent only shapes layout params. The manual add
    // below dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_record_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordDateDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before every lookup so that, when a lookup breaks out, id still names the
      // failing view for the message below.
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_date;
      RelativeLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      // The top view is taken by cast rather than by lookup. A top view of any other type fails
      // with a ClassCastException before the remaining children are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_next_month;
      AppCompatTextView tvNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMonth == null) {
        break missingId;
      }

      id = R.id.tv_pre_month;
      AppCompatTextView tvPreMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPreMonth == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookups follow field-name order, not calendar order. If both the Friday and Monday labels
      // are absent, only txt_friday is reported.
      id = R.id.txt_friday;
      AppCompatTextView txtFriday = ViewBindings.findChildViewById(rootView, id);
      if (txtFriday == null) {
        break missingId;
      }

      id = R.id.txt_monday;
      AppCompatTextView txtMonday = ViewBindings.findChildViewById(rootView, id);
      if (txtMonday == null) {
        break missingId;
      }

      id = R.id.txt_record_tips;
      AppCompatTextView txtRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordTips == null) {
        break missingId;
      }

      id = R.id.txt_saturday;
      AppCompatTextView txtSaturday = ViewBindings.findChildViewById(rootView, id);
      if (txtSaturday == null) {
        break missingId;
      }

      id = R.id.txt_sunday;
      AppCompatTextView txtSunday = ViewBindings.findChildViewById(rootView, id);
      if (txtSunday == null) {
        break missingId;
      }

      id = R.id.txt_thursday;
      AppCompatTextView txtThursday = ViewBindings.findChildViewById(rootView, id);
      if (txtThursday == null) {
        break missingId;
      }

      id = R.id.txt_tuesday;
      AppCompatTextView txtTuesday = ViewBindings.findChildViewById(rootView, id);
      if (txtTuesday == null) {
        break missingId;
      }

      id = R.id.txt_wednesday;
      AppCompatTextView txtWednesday = ViewBindings.findChildViewById(rootView, id);
      if (txtWednesday == null) {
        break missingId;
      }

      id = R.id.view_calendar_date;
      View viewCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarDate == null) {
        break missingId;
      }

      id = R.id.view_record_tips;
      View viewRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordTips == null) {
        break missingId;
      }

      // The last required child. Reaching the return below means all seventeen lookups succeeded.
      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The top view is passed twice, as rootView and, through the earlier cast, as root.
      return new LayoutRecordDateDialogBinding((RelativeLayout) rootView, btnConfirm, ivClose,
          layoutDate, root, tvNextMonth, tvPreMonth, tvSelectDate, tvTitle, txtFriday, txtMonday,
          txtRecordTips, txtSaturday, txtSunday, txtThursday, txtTuesday, txtWednesday,
          viewCalendarDate, viewRecordTips, vp);
    }
    // For example, if everything through txt_tuesday is found but txt_wednesday is missing, id
    // holds R.id.txt_wednesday and the exception message ends with a name such as
    // id/txt_wednesday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
