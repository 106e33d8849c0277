/*
 * Binds the record_layout_bottom_btn layout to typed fields in the same way: inflate creates the
 * view tree, then bind finds btn_left, btn_right and view_1px under the root. The root has to be a
 * ConstraintLayout, and it is stored twice, as rootView and as clBtn. If a required child is
 * absent, bind throws a NullPointerException naming the first absent id.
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

public final class RecordLayoutBottomBtnBinding implements ViewBinding {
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

  private RecordLayoutBottomBtnBinding(@NonNull ConstraintLayout rootView,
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
  public static RecordLayoutBottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLayoutBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the separate addView call below; the parent still supplies
    // LayoutParams. A null parent combined with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.record_layout_bottom_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLayoutBottomBtnBinding bind(@NonNull View rootView) {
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

      // The container is the root itself and is not found through an id lookup, because the lookup
      // covers only the root's children.
      ConstraintLayout clBtn = (ConstraintLayout) rootView;

      id = R.id.view_1px;
      View view1px = ViewBindings.findChildViewById(rootView, id);
      if (view1px == null) {
        break missingId;
      }

      return new RecordLayoutBottomBtnBinding((ConstraintLayout) rootView, btnLeft, btnRight, clBtn,
          view1px);
    }
    // If all three lookups succeed, control never reaches this point. Otherwise the message names
    // whichever id broke out of the block, for example view_1px when both buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
