/*
 * Gives typed access to the views of the modify-user-name dialog layout: the text views btLeft and
 * btRight, a plain View named driver, the name edit field and a title. inflate feeds the inflated
 * root to bind, which needs all five children and otherwise throws with the missing child's
 * resource name. The root must be a ConstraintLayout.
 */
package com.seltatra.mine.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.mine.impl.R;

public final class MineDialogModifyUserNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btLeft;

  @NonNull
  public final AppCompatTextView btRight;

  /**
   * Typed only as View, so a view of any kind with this id satisfies the lookup.
   */
  @NonNull
  public final View driver;

  @NonNull
  public final AppCompatEditText edName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MineDialogModifyUserNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btLeft, @NonNull AppCompatTextView btRight,
      @NonNull View driver, @NonNull AppCompatEditText edName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.driver = driver;
    this.edName = edName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogModifyUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogModifyUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated view, not the parent, depends on passing false here.
    View root = inflater.inflate(R.layout.mine_dialog_modify_user_name, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogModifyUserNameBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.bt_left;
      // The generic lookup casts on assignment, so a view with this id but another type throws
      // ClassCastException rather than breaking out.
      AppCompatTextView btLeft = ViewBindings.findChildViewById(rootView, id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_right;
      AppCompatTextView btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.driver;
      View driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.ed_name;
      AppCompatEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new MineDialogModifyUserNameBinding((ConstraintLayout) rootView, btLeft, btRight,
          driver, edName, tvTitle);
    }
    // For example, if only ed_name is absent, id equals R.id.ed_name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
