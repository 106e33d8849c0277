/*
 * Gives typed access to the views of the record_layout_bottom_and_reset_btn layout, either by
 * inflating that layout or by wrapping a view that is already inflated. Both inflate overloads end
 * in bind, which looks up each required child by id and either builds the binding or throws an
 * error naming the first id it could not find. The root must be a ConstraintLayout, and clBtn is
 * that same root object, not a separate child.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

public final class RecordLayoutBottomAndResetBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLeft;

  @NonNull
  public final AppCompatButton btnRight;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final View view1px;

  private RecordLayoutBottomAndResetBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLeft, @NonNull AppCompatButton btnRight,
      @NonNull ConstraintLayout clBtn, @NonNull View view1px) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.clBtn = clBtn;
    this.view1px = view1px;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordLayoutBottomAndResetBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLayoutBottomAndResetBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it; attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.record_layout_bottom_and_reset_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLayoutBottomAndResetBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.btn_left;
      AppCompatButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      AppCompatButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root's own id can only be bound
      // by a cast; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clBtn = (ConstraintLayout) rootView;

      id = R.id.view_1px;
      View view1px = ViewBindings.findChildViewById(rootView, id);
      if (view1px == null) {
        break missingId;
      }

      return new RecordLayoutBottomAndResetBtnBinding((ConstraintLayout) rootView, btnLeft,
          btnRight, clBtn, view1px);
    }
    // id still holds the last id tried, so if btn_left is found and btn_right is missing, the
    // message names btn_right and view_1px is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
