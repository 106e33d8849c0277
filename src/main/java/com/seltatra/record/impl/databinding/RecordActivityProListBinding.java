/*
 * Binds the record_activity_pro_list layout: a LinearLayout root with a create-project button, a
 * NavbarView and a RecyclerView. inflate builds the tree and always finishes in bind, which
 * resolves the three children and throws as soon as one is missing. The holder keeps each view in
 * a final field set by the private constructor.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;
import com.seltatra.scaffold.navbar.NavbarView;

public final class RecordActivityProListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateProject;

  @NonNull
  public final NavbarView navbarView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only called from bind, once all three views have been found.
   */
  private RecordActivityProListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateProject, @NonNull NavbarView navbarView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnCreateProject = btnCreateProject;
    this.navbarView = navbarView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordActivityProListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordActivityProListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params. Attaching is done by the addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.record_activity_pro_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordActivityProListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Order is btn_create_project, navbar_view, rv. If navbar_view is absent, rv is not searched
    // for, and the error names navbar_view.
    missingId: {
      id = R.id.btn_create_project;
      Button btnCreateProject = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateProject == null) {
        break missingId;
      }

      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; otherwise ClassCastException is thrown instead of
      // the missing-view error.
      return new RecordActivityProListBinding((LinearLayout) rootView, btnCreateProject, navbarView,
          rv);
    }
    // id still holds the value from the failed lookup, so the resolved resource name points to the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
