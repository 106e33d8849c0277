/*
 * Binds the layout_select_project layout. inflate creates the tree and passes it to bind. bind
 * finds imgArrow, tvL and tvName by id, casts the root to ConstraintLayout and builds the binding.
 * A missing child aborts with a NullPointerException naming its id.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

@SuppressWarnings("all")
public final class LayoutSelectProjectBinding implements ViewBinding {
  /**
   * The trailing underscore is needed because the public field below already takes the name
   * rootView; both hold the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView imgArrow;

  /**
   * Public field that holds the root itself, filled from the cast in bind rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvL;

  @NonNull
  public final AppCompatTextView tvName;

  private LayoutSelectProjectBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView imgArrow, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvL, @NonNull AppCompatTextView tvName) {
    this.rootView_ = rootView_;
    this.imgArrow = imgArrow;
    this.rootView = rootView;
    this.tvL = tvL;
    this.tvName = tvName;
  }

  /**
   * Returns rootView_, which is the same object as the public rootView field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutSelectProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the layout root is returned; attaching happens below
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectProjectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_arrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // The cast follows the img_arrow lookup but precedes tv_l and tv_name, so a wrong root type
      // is reported ahead of those two missing ids.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_l;
      AppCompatTextView tvL = ViewBindings.findChildViewById(rootView, id);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The second cast of rootView fills the private rootView_; it yields the same view as root.
      return new LayoutSelectProjectBinding((ConstraintLayout) rootView, imgArrow, root, tvL,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
