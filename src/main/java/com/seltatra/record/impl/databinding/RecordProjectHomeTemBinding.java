/*
 * Binds the record_project_home_tem layout, whose root ConstraintLayout is exposed both through
 * getRoot and as clRoot, and finds four AppCompatTextViews beneath it by id. inflate creates the
 * tree and defers to bind, which throws a NullPointerException naming the first missing id rather
 * than returning a partial binding.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

public final class RecordProjectHomeTemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatTextView imgSet;

  @NonNull
  public final AppCompatTextView tvBorrow;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  @NonNull
  public final AppCompatTextView tvRecord;

  private RecordProjectHomeTemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatTextView imgSet,
      @NonNull AppCompatTextView tvBorrow, @NonNull AppCompatTextView tvItemTitle,
      @NonNull AppCompatTextView tvRecord) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imgSet = imgSet;
    this.tvBorrow = tvBorrow;
    this.tvItemTitle = tvItemTitle;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordProjectHomeTemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordProjectHomeTemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent only supplies LayoutParams. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.record_project_home_tem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordProjectHomeTemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every id is present.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // findChildViewById is generic, so the cast to AppCompatTextView happens at this assignment;
      // a view of another type under this id would throw ClassCastException here rather than
      // return null.
      id = R.id.img_set;
      AppCompatTextView imgSet = ViewBindings.findChildViewById(rootView, id);
      if (imgSet == null) {
        break missingId;
      }

      id = R.id.tv_borrow;
      AppCompatTextView tvBorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvBorrow == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_record;
      AppCompatTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // rootView and clRoot are the same object.
      return new RecordProjectHomeTemBinding((ConstraintLayout) rootView, clRoot, imgSet, tvBorrow,
          tvItemTitle, tvRecord);
    }
    // Reached only by a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
