/*
 * Binds the record_item_home_calendar layout. It exposes the ConstraintLayout root a second time
 * as clItemRoot, plus fourteen children: four image views, two LinearLayouts, seven text views and
 * one plain View. inflate builds the tree and passes the root to bind, which resolves the children
 * in sequence and returns a binding only when all fourteen exist. Any absent child stops the
 * lookup and produces a NullPointerException naming that id, so a layout change that drops or
 * renames a child fails at bind time.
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

public final class RecordItemHomeCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind takes it from the root itself rather than from a
   * child lookup, so it can never be missing.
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
  public final TextView tvOverTime;

  @NonNull
  public final TextView tvRest;

  @NonNull
  public final TextView tvTodayTag;

  @NonNull
  public final TextView tvWorkTime;

  /**
   * Typed only as View, so callers that need a subclass must cast it themselves.
   */
  @NonNull
  public final View viewTodayBg;

  private RecordItemHomeCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRoot, @NonNull AppCompatImageView ivBooked,
      @NonNull AppCompatImageView ivBorrowIcon, @NonNull AppCompatImageView ivRemarkIcon,
      @NonNull AppCompatImageView ivSettlementIcon, @NonNull LinearLayout llStatusIcon,
      @NonNull LinearLayout llStatusText, @NonNull TextView tvContractor, @NonNull TextView tvDate,
      @NonNull TextView tvLunarDate, @NonNull TextView tvOverTime, @NonNull TextView tvRest,
      @NonNull TextView tvTodayTag, @NonNull TextView tvWorkTime, @NonNull View viewTodayBg) {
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
    this.tvOverTime = tvOverTime;
    this.tvRest = tvRest;
    this.tvTodayTag = tvTodayTag;
    this.tvWorkTime = tvWorkTime;
    this.viewTodayBg = viewTodayBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemHomeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemHomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only through addView below. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.record_item_home_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemHomeCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child; id then names the missing view.
    int id;
    missingId: {
      // The root itself serves as clItemRoot, so this cast needs no id and cannot break out. If
      // the root is another type, it throws ClassCastException before any child is searched.
      ConstraintLayout clItemRoot = (ConstraintLayout) rootView;

      // Children are searched in this fixed order, and each step overwrites id first. When several
      // are missing, the earliest in the order is reported. For example, with tv_date and tv_rest
      // both absent, the lookup stops at tv_date, the message names tv_date, and tv_rest is never
      // searched.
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

      id = R.id.tv_work_time;
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      id = R.id.view_today_bg;
      // Because it is typed as View, this lookup accepts any widget carrying the id. The typed
      // lookups above throw ClassCastException when their id belongs to a view of another class.
      View viewTodayBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTodayBg == null) {
        break missingId;
      }

      return new RecordItemHomeCalendarBinding((ConstraintLayout) rootView, clItemRoot, ivBooked,
          ivBorrowIcon, ivRemarkIcon, ivSettlementIcon, llStatusIcon, llStatusText, tvContractor,
          tvDate, tvLunarDate, tvOverTime, tvRest, tvTodayTag, tvWorkTime, viewTodayBg);
    }
    // getResourceName turns that id into its full name, so a missing view_today_bg appears by its
    // resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
