/*
 * Binds the record_layout_total_item layout, whose root is a ConstraintLayout, to typed fields for
 * an image view and three text views. inflate turns the layout resource into a view tree and
 * passes it to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when all four are found. Otherwise it throws a NullPointerException that carries the resource
 * name of the first missing id.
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

public final class RecordLayoutTotalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvRecordType;

  @NonNull
  public final AppCompatTextView tvTotalHour;

  private RecordLayoutTotalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvRecordType, @NonNull AppCompatTextView tvTotalHour) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvAmount = tvAmount;
    this.tvRecordType = tvRecordType;
    this.tvTotalHour = tvTotalHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordLayoutTotalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLayoutTotalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams for the root, and attaching is a separate, optional addView
    // step. attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.record_layout_total_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLayoutTotalItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // The lookups run in the order img_back, tv_amount, tv_record_type, tv_total_hour. Each
      // found view must have the declared class, or its assignment throws ClassCastException.
      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_record_type;
      AppCompatTextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
        break missingId;
      }

      id = R.id.tv_total_hour;
      AppCompatTextView tvTotalHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHour == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is detected only after every child
      // has been found.
      return new RecordLayoutTotalItemBinding((ConstraintLayout) rootView, imgBack, tvAmount,
          tvRecordType, tvTotalHour);
    }
    // With img_back and tv_amount present but tv_record_type missing, id still holds
    // tv_record_type at the break. That name goes into the message, and tv_total_hour is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
