/*
 * Binds the record_activity_create_reoced layout into one holder of typed view references. Both
 * inflate overloads build the view tree and then call bind, and callers with an existing tree call
 * bind directly, so every instance passes the same check. bind looks up six required child views
 * by id and, if all are found, wraps them with the root. All fields are final and set only by the
 * private constructor, so no holder ever has a missing or swapped view.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.seltatra.record.basic.toolbar.ToolBarView;
import com.seltatra.record.impl.R;
import com.seltatra.recordimpl.ui.custom.BottomBtnView;
import com.seltatra.recordimpl.ui.custom.SelectDateLayout;
import com.seltatra.recordimpl.ui.custom.SelectProjectLayout;

public final class RecordActivityCreateReocedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBtnView bottomView;

  @NonNull
  public final ToolBarView customToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SelectDateLayout viewDate;

  /**
   * viewDate and viewProject have different custom types here, so a view placed under the wrong id
   * fails at its typed assignment rather than binding silently.
   */
  @NonNull
  public final SelectProjectLayout viewProject;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so a holder can only come from bind, after all six lookups have succeeded.
   */
  private RecordActivityCreateReocedBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBtnView bottomView, @NonNull ToolBarView customToolbar,
      @NonNull TabLayout tabLayout, @NonNull SelectDateLayout viewDate,
      @NonNull SelectProjectLayout viewProject, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.customToolbar = customToolbar;
    this.tabLayout = tabLayout;
    this.viewDate = viewDate;
    this.viewProject = viewProject;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with no parent and no attaching, so the root gets
   * no layout params from a parent.
   */
  @NonNull
  public static RecordActivityCreateReocedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordActivityCreateReocedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params but does not add
    // the view yet.
    View root = inflater.inflate(R.layout.record_activity_create_reoced, parent, false);
    // The root is added here instead. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordActivityCreateReocedBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The lookups run in a fixed order, and the first null breaks out of the block, skipping the
    // later lookups and the constructor. For example, if tabLayout is absent, bottom_view and
    // custom_toolbar resolve, id is left as R.id.tabLayout, and the exception names tabLayout.
    missingId: {
      id = R.id.bottom_view;
      BottomBtnView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ToolBarView customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_date;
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

      // Reached only when all six lookups return non-null. The cast requires the layout's root to
      // be a LinearLayout, or a ClassCastException is thrown.
      return new RecordActivityCreateReocedBinding((LinearLayout) rootView, bottomView,
          customToolbar, tabLayout, viewDate, viewProject, vp);
    }
    // getResourceName returns the package:type/entry form, so the message identifies the id even
    // though no view exists for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
