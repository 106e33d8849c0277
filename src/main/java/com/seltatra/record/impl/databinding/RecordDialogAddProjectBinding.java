/*
 * Binds the views of the record_dialog_add_project layout, a ConstraintLayout root with six
 * required children, to typed fields. The inflate overloads inflate the layout and hand the root
 * to bind, which finds each child by id and only then calls the private constructor. The first
 * child that cannot be found stops bind and raises NullPointerException naming that id.
 */
package com.seltatra.record.impl.databinding;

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

import com.seltatra.record.impl.R;

public final class RecordDialogAddProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btLeft;

  @NonNull
  public final AppCompatTextView btRight;

  /**
   * Declared as a plain View, so whatever widget carries the driver id is accepted without a
   * narrower type check.
   */
  @NonNull
  public final View driver;

  @NonNull
  public final AppCompatEditText edName;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RecordDialogAddProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btLeft, @NonNull AppCompatTextView btRight, @NonNull View driver,
      @NonNull AppCompatEditText edName, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.driver = driver;
    this.edName = edName;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDialogAddProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDialogAddProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root, which bind can cast,
    // rather than the parent it would otherwise be added to.
    View root = inflater.inflate(R.layout.record_dialog_add_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDialogAddProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_left;
      // findChildViewById searches below rootView, not rootView itself; its result is assigned to
      // AppCompatTextView, so a view with this id of another class throws ClassCastException
      // instead of reaching the null check.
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

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded; the ConstraintLayout cast fails if the layout's
      // root is of another type.
      return new RecordDialogAddProjectBinding((ConstraintLayout) rootView, btLeft, btRight, driver,
          edName, tvContent, tvTitle);
    }
    // id still holds the value set just before the failed lookup, for example ed_name when the
    // edit text is absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
