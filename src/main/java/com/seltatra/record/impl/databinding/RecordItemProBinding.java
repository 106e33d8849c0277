/*
 * Binds the project item layout to typed references. inflate builds R.layout.record_item_pro and
 * passes its root to bind. bind looks up four children by ID, in the order img_selected, img_set,
 * tv_item_title, tv_last_record, and wraps them with the root in an immutable holder. clRoot and
 * the private rootView are the same ConstraintLayout. The first absent child ends binding with a
 * NullPointerException naming that resource.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

public final class RecordItemProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView imgSelected;

  /**
   * This field is typed AppCompatTextView, so the element with ID img_set must be that type or a
   * subclass. Any other type throws ClassCastException during bind.
   */
  @NonNull
  public final AppCompatTextView imgSet;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvLastRecord;

  private RecordItemProBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView imgSelected,
      @NonNull AppCompatTextView imgSet, @NonNull TextView tvItemTitle,
      @NonNull TextView tvLastRecord) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imgSelected = imgSelected;
    this.imgSet = imgSet;
    this.tvItemTitle = tvItemTitle;
    this.tvLastRecord = tvLastRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Passing false keeps the returned view the item
    // root, which bind expects.
    View root = inflater.inflate(R.layout.record_item_pro, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemProBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      // The cast requires a ConstraintLayout root. clRoot and the rootView passed to the
      // constructor both come from this one object.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.img_selected;
      AppCompatImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.img_set;
      AppCompatTextView imgSet = ViewBindings.findChildViewById(rootView, id);
      if (imgSet == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_record;
      TextView tvLastRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRecord == null) {
        break missingId;
      }

      // This is reached only once all four children were found.
      return new RecordItemProBinding((ConstraintLayout) rootView, clRoot, imgSelected, imgSet,
          tvItemTitle, tvLastRecord);
    }
    // For example, if tv_last_record is absent, id still holds R.id.tv_last_record and the message
    // ends with "id/tv_last_record".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
