/*
 * Gives typed access to the views of the cancel-account screen layout. The inflate overloads
 * inflate that layout without attaching, add the root to the parent themselves when asked, and
 * hand the root to bind. bind finds each of the five required children by id and, if one is
 * absent, throws with that id's resource name instead of building an instance.
 */
package com.seltatra.mine.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.mine.impl.R;
import com.seltatra.record.basic.toolbar.ToolBarView;

public final class MineActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancelAccount;

  @NonNull
  public final AppCompatTextView btnGetCode;

  @NonNull
  public final ToolBarView customToolbar;

  @NonNull
  public final AppCompatEditText edInputCode;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * Private, so an instance exists only after bind has found every child view.
   */
  private MineActivityCancelAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancelAccount, @NonNull AppCompatTextView btnGetCode,
      @NonNull ToolBarView customToolbar, @NonNull AppCompatEditText edInputCode,
      @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.btnCancelAccount = btnCancelAccount;
    this.btnGetCode = btnGetCode;
    this.customToolbar = customToolbar;
    this.edInputCode = edInputCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps the return value the inflated root, where
    // attaching through inflate would return the parent.
    View root = inflater.inflate(R.layout.mine_activity_cancel_account, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCancelAccountBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups go in this fixed order, so if several views are missing, the one reported is the
      // first of them here.
      id = R.id.btn_cancel_account;
      AppCompatButton btnCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAccount == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      AppCompatTextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ToolBarView customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.ed_input_code;
      AppCompatEditText edInputCode = ViewBindings.findChildViewById(rootView, id);
      if (edInputCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new MineActivityCancelAccountBinding((LinearLayoutCompat) rootView, btnCancelAccount,
          btnGetCode, customToolbar, edInputCode, tvPhone);
    }
    // id still holds the failed lookup, e.g. R.id.tv_phone when only that view is absent, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
