/*
 * Binds the layout_select_date layout, whose root ConstraintLayout is exposed both through getRoot
 * and as the public clDate field. inflate builds the tree and passes it to bind. bind casts the
 * root first, then finds imgHoutui, tvDate and tvTitle by id. The first missing one is named in a
 * NullPointerException.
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
public final class LayoutSelectDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; no id lookup is done for it.
   */
  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final AppCompatImageView imgHoutui;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutSelectDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDate, @NonNull AppCompatImageView imgHoutui,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.imgHoutui = imgHoutui;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the root itself is returned; when attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectDateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child could be reported.
      ConstraintLayout clDate = (ConstraintLayout) rootView;

      id = R.id.img_houtui;
      // The assignment casts the found view to AppCompatImageView; a view of another class under
      // img_houtui throws ClassCastException rather than reaching the missing-id path.
      AppCompatImageView imgHoutui = ViewBindings.findChildViewById(rootView, id);
      if (imgHoutui == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private field; both casts return the object already held in
      // clDate.
      return new LayoutSelectDateBinding((ConstraintLayout) rootView, clDate, imgHoutui, tvDate,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
