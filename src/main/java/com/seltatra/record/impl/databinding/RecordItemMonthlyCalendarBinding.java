/*
 * Binds the monthly calendar item layout to typed references for its root and fourteen children.
 * Either inflate overload inflates R.layout.record_item_monthly_calendar and passes the new root
 * to bind. You can also call bind directly on a view that was inflated elsewhere. bind finds each
 * child by ID, checks that it is present and builds a holder whose fields are set once in the
 * private constructor. If a child is missing, binding stops with a NullPointerException that names
 * that child's resource.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

public final class RecordItemMonthlyCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind fills both fields from one cast of the root view.
   */
  @NonNull
  public final ConstraintLayout clItemRoot;

  @NonNull
  public final AppCompatImageView ivBooked;

  @NonNull
  public final AppCompatImageView ivBorrowIcon;

  @NonNull
  public final AppCompatImageView ivRemarkIcon;

  @NonNull
  public final AppCompatImageView ivSettlementIcon;

  @NonNull
  public final LinearLayout llStatusIcon;

  @NonNull
  public final LinearLayout llStatusText;

  @NonNull
  public final TextView tvContractor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLunarDate;

  @NonNull
  public final TextView tvNormalTime;

  @NonNull
  public final TextView tvOverTime;

  @NonNull
  public final TextView tvRest;

  @NonNull
  public final TextView tvTodayTag;

  @NonNull
  public final View viewTodayBg;

  /**
   * The constructor is private, so instances come only from bind, after every child lookup has
   * returned non-null.
   */
  private RecordItemMonthlyCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRoot, @NonNull AppCompatImageView ivBooked,
      @NonNull AppCompatImageView ivBorrowIcon, @NonNull AppCompatImageView ivRemarkIcon,
      @NonNull AppCompatImageView ivSettlementIcon, @NonNull LinearLayout llStatusIcon,
      @NonNull LinearLayout llStatusText, @NonNull TextView tvContractor, @NonNull TextView tvDate,
      @NonNull TextView tvLunarDate, @NonNull TextView tvNormalTime, @NonNull TextView tvOverTime,
      @NonNull TextView tvRest, @NonNull TextView tvTodayTag, @NonNull View viewTodayBg) {
    this.rootView = rootView;
    this.clItemRoot = clItemRoot;
    this.ivBooked = ivBooked;
    this.ivBorrowIcon = ivBorrowIcon;
    this.ivRemarkIcon = ivRemarkIcon;
    this.ivSettlementIcon = ivSettlementIcon;
    this.llStatusIcon = llStatusIcon;
    this.llStatusText = llStatusText;
    this.tvContractor = tvContractor;
    this.tvDate = tvDate;
    this.tvLunarDate = tvLunarDate;
    this.tvNormalTime = tvNormalTime;
    this.tvOverTime = tvOverTime;
    this.tvRest = tvRest;
    this.tvTodayTag = tvTodayTag;
    this.viewTodayBg = viewTodayBg;
  }

  /**
   * The covariant return type narrows ViewBinding's View to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so layout_* attributes on the item root have no
   * container to build layout params from. Use the three-argument form when those attributes must
   * take effect.
   */
  @NonNull
  public static RecordItemMonthlyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemMonthlyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false keeps the
    // return value the new item root rather than the parent, and bind needs the item root.
    View root = inflater.inflate(R.layout.record_item_monthly_calendar, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. Adding
    // the view after inflation still leaves the binding wrapping the item root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the first cast below throws ClassCastException before
   * any child is looked up.
   */
  @NonNull
  public static RecordItemMonthlyCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants, never the root itself.
      ConstraintLayout clItemRoot = (ConstraintLayout) rootView;

      // The ID is stored in id before each lookup, so after a break id holds exactly the child
      // that failed. Lookups run in this fixed order, so only the first missing child is reported
      // even if several are absent.
      id = R.id.iv_booked;
      AppCompatImageView ivBooked = ViewBindings.findChildViewById(rootView, id);
      if (ivBooked == null) {
        break missingId;
      }

      id = R.id.iv_borrow_icon;
      AppCompatImageView ivBorrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBorrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_remark_icon;
      AppCompatImageView ivRemarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkIcon == null) {
        break missingId;
      }

      id = R.id.iv_settlement_icon;
      AppCompatImageView ivSettlementIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettlementIcon == null) {
        break missingId;
      }

      id = R.id.ll_status_icon;
      LinearLayout llStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (llStatusIcon == null) {
        break missingId;
      }

      id = R.id.ll_status_text;
      LinearLayout llStatusText = ViewBindings.findChildViewById(rootView, id);
      if (llStatusText == null) {
        break missingId;
      }

      id = R.id.tv_contractor;
      TextView tvContractor = ViewBindings.findChildViewById(rootView, id);
      if (tvContractor == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_lunar_date;
      TextView tvLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarDate == null) {
        break missingId;
      }

      id = R.id.tv_normal_time;
      TextView tvNormalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTime == null) {
        break missingId;
      }

      id = R.id.tv_over_time;
      TextView tvOverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTime == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      TextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.tv_today_tag;
      TextView tvTodayTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTag == null) {
        break missingId;
      }

      id = R.id.view_today_bg;
      View viewTodayBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTodayBg == null) {
        break missingId;
      }

      // This point is reached only when all fourteen lookups found their views, so no field of the
      // result is ever null.
      return new RecordItemMonthlyCalendarBinding((ConstraintLayout) rootView, clItemRoot,
          ivBooked, ivBorrowIcon, ivRemarkIcon, ivSettlementIcon, llStatusIcon, llStatusText,
          tvContractor, tvDate, tvLunarDate, tvNormalTime, tvOverTime, tvRest, tvTodayTag,
          viewTodayBg);
    }
    // getResourceName returns the package:type/entry form. For example, if tv_date is absent, the
    // message ends with "id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
