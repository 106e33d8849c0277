/*
 * Binds the record_activity_create_home layout, a LinearLayout root with six children found by id:
 * a MagicIndicator, a ViewPager2, a back text view and three custom views. inflate builds the tree
 * and hands it to bind. bind checks each id in turn and either builds the binding or throws a
 * NullPointerException naming the first absent id. Every field is final and set once, so the
 * binding reflects only the tree bind was given.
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
import androidx.viewpager2.widget.ViewPager2;

import com.seltatra.record.impl.R;
import com.seltatra.recordimpl.ui.custom.BottomBtnView;
import com.seltatra.recordimpl.ui.custom.SelectDateLayout;
import com.seltatra.recordimpl.ui.custom.SelectProjectLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for record_activity_create_home, with three custom views from
 * com.seltatra.recordimpl.ui.custom. Changing their class in the layout requires the field types
 * here to match.
 */
@SuppressWarnings("all")
public final class RecordActivityCreateHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; taken by casting the bound view, not by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBtnView bottomView;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final AppCompatTextView toolbarBack;

  @NonNull
  public final SelectDateLayout viewDate;

  @NonNull
  public final SelectProjectLayout viewProject;

  @NonNull
  public final ViewPager2 vp;

  private RecordActivityCreateHomeBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBtnView bottomView, @NonNull MagicIndicator tabLayout,
      @NonNull AppCompatTextView toolbarBack, @NonNull SelectDateLayout viewDate,
      @NonNull SelectProjectLayout viewProject, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.tabLayout = tabLayout;
    this.toolbarBack = toolbarBack;
    this.viewDate = viewDate;
    this.viewProject = viewProject;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordActivityCreateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordActivityCreateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.record_activity_create_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordActivityCreateHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_view;
      // The assignment casts the found view to BottomBtnView; a view of another class under
      // bottom_view throws ClassCastException here instead of the missing-id error.
      BottomBtnView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatTextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.view_date;
      // For example, if both view_date and vp are absent, the block breaks here and the message
      // names view_date, never vp.
      SelectDateLayout viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.view_project;
      SelectProjectLayout viewProject = ViewBindings.findChildViewById(rootView, id);
      if (viewProject == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The LinearLayout cast is done only after all six lookups, so a missing child is reported
      // ahead of a wrong root type.
      return new RecordActivityCreateHomeBinding((LinearLayout) rootView, bottomView, tabLayout,
          toolbarBack, viewDate, viewProject, vp);
    }
    // getResourceName turns the id kept from the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
