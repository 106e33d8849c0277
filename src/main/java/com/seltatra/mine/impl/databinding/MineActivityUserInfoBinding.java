/*
 * Gives typed access to the views of the user-info screen layout, whose root is a
 * ConstraintLayout. inflate hands the inflated root to bind, which requires three children, the
 * logout button, the ToolBarView and the RecyclerView, and throws naming the first one not found.
 */
package com.seltatra.mine.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.mine.impl.R;
import com.seltatra.record.basic.toolbar.ToolBarView;

public final class MineActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLoginOut;

  @NonNull
  public final ToolBarView customToolbar;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private; instances come from bind once all three lookups succeed.
   */
  private MineActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLoginOut, @NonNull ToolBarView customToolbar,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.customToolbar = customToolbar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately below, so this returns the inflated root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.mine_activity_user_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityUserInfoBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // If btn_login_out is missing, no further lookups run and its id is reported.
      id = R.id.btn_login_out;
      AppCompatButton btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ToolBarView customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new MineActivityUserInfoBinding((ConstraintLayout) rootView, btnLoginOut,
          customToolbar, rv);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
