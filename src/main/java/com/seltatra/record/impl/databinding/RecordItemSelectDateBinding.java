/*
 * Binds the date-selection item layout. inflate builds R.layout.record_item_select_date, and bind
 * turns its root into a holder with the selection icon and the date and lunar text views. The root
 * ConstraintLayout is held twice: privately as rootView and publicly as convertView. Lookups run
 * in the order img_is_selected, tv_date, tv_lunar. The first absent view ends binding with a
 * NullPointerException naming it.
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

public final class RecordItemSelectDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a looked-up child but the root itself, taken from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout convertView;

  @NonNull
  public final AppCompatImageView imgIsSelected;

  /**
   * R.id.tv_date is the same constant the monthly calendar binding uses. Each lookup searches only
   * under its own root, so the two layouts don't interfere, even though this one expects an
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLunar;

  private RecordItemSelectDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout convertView, @NonNull AppCompatImageView imgIsSelected,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvLunar) {
    this.rootView = rootView;
    this.convertView = convertView;
    this.imgIsSelected = imgIsSelected;
    this.tvDate = tvDate;
    this.tvLunar = tvLunar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_item_select_date, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemSelectDateBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      // The cast throws ClassCastException unless the root is a ConstraintLayout, and it runs
      // before any child lookup.
      ConstraintLayout convertView = (ConstraintLayout) rootView;

      id = R.id.img_is_selected;
      AppCompatImageView imgIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgIsSelected == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      AppCompatTextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      return new RecordItemSelectDateBinding((ConstraintLayout) rootView, convertView, imgIsSelected,
          tvDate, tvLunar);
    }
    // For example, if tv_lunar is missing, id holds R.id.tv_lunar and the message ends with
    // "id/tv_lunar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
