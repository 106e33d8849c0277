/*
 * Binds the views of the record_dialog_daily_item layout, an image view and six text views under a
 * ConstraintLayout root. bind looks them up by id in declaration order. It returns a binding only
 * when all seven exist, and otherwise throws with the name of the first one absent. The inflate
 * overloads inflate the layout, optionally attach it to a parent and then defer to bind.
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

public final class RecordDialogDailyItemBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot returns this exact view, which is the one
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvOverTime;

  @NonNull
  public final AppCompatTextView tvProName;

  @NonNull
  public final AppCompatTextView tvSubName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWorkTime;

  private RecordDialogDailyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvOverTime, @NonNull AppCompatTextView tvProName,
      @NonNull AppCompatTextView tvSubName, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWorkTime) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.tvAmount = tvAmount;
    this.tvOverTime = tvOverTime;
    this.tvProName = tvProName;
    this.tvSubName = tvSubName;
    this.tvTitle = tvTitle;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDialogDailyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's own layout parameters are not applied, and the
    // view is left detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDialogDailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_dialog_daily_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDialogDailyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the same throw below; only a full pass
    // reaches the return inside it.
    missingId: {
      id = R.id.img_arrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_over_time;
      AppCompatTextView tvOverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOverTime == null) {
        break missingId;
      }

      // Order matters for reporting: if both tv_pro_name and tv_work_time were absent, the error
      // would name tv_pro_name, since the search stops at the first null.
      id = R.id.tv_pro_name;
      AppCompatTextView tvProName = ViewBindings.findChildViewById(rootView, id);
      if (tvProName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      AppCompatTextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      AppCompatTextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the @NonNull fields; the cast needs the
      // root to be a ConstraintLayout.
      return new RecordDialogDailyItemBinding((ConstraintLayout) rootView, imgArrow, tvAmount,
          tvOverTime, tvProName, tvSubName, tvTitle, tvWorkTime);
    }
    // getResourceName resolves the id through the root's Resources, so the exception carries a
    // readable name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
