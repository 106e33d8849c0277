/*
 * Binds the views of the record_activity_pro_set layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up eight required children by id in a fixed order and builds the binding only when
 * every one is found. If a lookup returns null, bind stops there and throws with that view's
 * resource name, so a binding never holds a null view.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;
import com.seltatra.scaffold.navbar.NavbarView;

public final class RecordActivityProSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clProjectAll;

  @NonNull
  public final ConstraintLayout clProjectHour;

  @NonNull
  public final ConstraintLayout clProjectName;

  @NonNull
  public final NavbarView navbarView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final AppCompatTextView tvProName;

  @NonNull
  public final AppCompatTextView tvTplAll;

  @NonNull
  public final AppCompatTextView tvTplHour;

  /**
   * Private, so instances come only from bind or an inflate overload, and both have already
   * checked every view for null.
   */
  private RecordActivityProSetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clProjectAll, @NonNull ConstraintLayout clProjectHour,
      @NonNull ConstraintLayout clProjectName, @NonNull NavbarView navbarView,
      @NonNull TextView tvDelete, @NonNull AppCompatTextView tvProName,
      @NonNull AppCompatTextView tvTplAll, @NonNull AppCompatTextView tvTplHour) {
    this.rootView = rootView;
    this.clProjectAll = clProjectAll;
    this.clProjectHour = clProjectHour;
    this.clProjectName = clProjectName;
    this.navbarView = navbarView;
    this.tvDelete = tvDelete;
    this.tvProName = tvProName;
    this.tvTplAll = tvTplAll;
    this.tvTplHour = tvTplHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordActivityProSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordActivityProSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given, so the parent only supplies
    // layout parameters and attaching is left to the attachToParent flag below.
    View root = inflater.inflate(R.layout.record_activity_pro_set, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null; the
      // one-argument overload passes null with false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordActivityProSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the first missing view,
    // and the views after it are never searched.
    missingId: {
      id = R.id.cl_project_all;
      ConstraintLayout clProjectAll = ViewBindings.findChildViewById(rootView, id);
      if (clProjectAll == null) {
        break missingId;
      }

      id = R.id.cl_project_hour;
      ConstraintLayout clProjectHour = ViewBindings.findChildViewById(rootView, id);
      if (clProjectHour == null) {
        break missingId;
      }

      id = R.id.cl_project_name;
      ConstraintLayout clProjectName = ViewBindings.findChildViewById(rootView, id);
      if (clProjectName == null) {
        break missingId;
      }

      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_pro_name;
      AppCompatTextView tvProName = ViewBindings.findChildViewById(rootView, id);
      if (tvProName == null) {
        break missingId;
      }

      id = R.id.tv_tpl_all;
      AppCompatTextView tvTplAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTplAll == null) {
        break missingId;
      }

      id = R.id.tv_tpl_hour;
      AppCompatTextView tvTplHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTplHour == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new RecordActivityProSetBinding((LinearLayout) rootView, clProjectAll, clProjectHour,
          clProjectName, navbarView, tvDelete, tvProName, tvTplAll, tvTplHour);
    }
    // Turns the numeric id into its full resource name; if tv_delete were missing, the message
    // would end with a name of the form package:id/tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
