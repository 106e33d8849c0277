/*
 * Binds the record_activity_pro_create layout: a ConstraintLayout root with a button, an edit text
 * and a NavbarView. inflate builds the tree and passes it to bind, which finds the three children
 * and builds the holder. The root is also exposed as the public field root, so the holder has four
 * public views and no extra lookup.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;
import com.seltatra.scaffold.navbar.NavbarView;

public final class RecordActivityProCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final AppCompatEditText edName;

  @NonNull
  public final NavbarView navbarView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by searching, so getRoot()
   * and this field always return one view.
   */
  @NonNull
  public final ConstraintLayout root;

  private RecordActivityProCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreate, @NonNull AppCompatEditText edName,
      @NonNull NavbarView navbarView, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.edName = edName;
    this.navbarView = navbarView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordActivityProCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordActivityProCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.record_activity_pro_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordActivityProCreateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Only btn_create, ed_name and navbar_view are searched for, in that order, and the first
    // missing one ends the block.
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.ed_name;
      AppCompatEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
        break missingId;
      }

      // No null check is needed here, because rootView is annotated non-null and is the view
      // itself rather than a search result. The cast still fails with ClassCastException unless
      // the root is a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // rootView is cast a second time for the private field, so rootView and root end up holding
      // the same reference.
      return new RecordActivityProCreateBinding((ConstraintLayout) rootView, btnCreate, edName,
          navbarView, root);
    }
    // The message names the id from the failed lookup. A bad root type never gets here, since the
    // cast above throws first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
