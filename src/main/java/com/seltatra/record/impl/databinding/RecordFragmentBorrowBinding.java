/*
 * Binds the views of the record_fragment_borrow layout, a LinearLayout root with four required
 * custom views, to typed fields. inflate produces the view tree and calls bind. bind finds the
 * four children by id in order and builds the binding only if all are present. When one is
 * missing, bind throws with its resource name, and the later children are not looked up.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;
import com.seltatra.recordimpl.ui.custom.BorrowAmountLayout;
import com.seltatra.recordimpl.ui.custom.BorrowAmountTypeLayout;
import com.seltatra.recordimpl.ui.custom.RemarkImageView;
import com.seltatra.recordimpl.ui.custom.RemarkTextView;

public final class RecordFragmentBorrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as BorrowAmountLayout, so bind rejects a view of another class under custom_amount
   * with ClassCastException.
   */
  @NonNull
  public final BorrowAmountLayout customAmount;

  @NonNull
  public final BorrowAmountTypeLayout customAmountType;

  @NonNull
  public final RemarkImageView customRemarkImage;

  @NonNull
  public final RemarkTextView customRemarkText;

  private RecordFragmentBorrowBinding(@NonNull LinearLayout rootView,
      @NonNull BorrowAmountLayout customAmount,
      @NonNull BorrowAmountTypeLayout customAmountType,
      @NonNull RemarkImageView customRemarkImage, @NonNull RemarkTextView customRemarkText) {
    this.rootView = rootView;
    this.customAmount = customAmount;
    this.customAmountType = customAmountType;
    this.customRemarkImage = customRemarkImage;
    this.customRemarkText = customRemarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordFragmentBorrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordFragmentBorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters matching that container;
    // attaching is done separately, so the call still returns the inflated root.
    View root = inflater.inflate(R.layout.record_fragment_borrow, parent, false);
    // The one-argument overload always passes false, so only a direct caller of this overload can
    // reach this line, and it must pass a parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordFragmentBorrowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.custom_amount;
      BorrowAmountLayout customAmount = ViewBindings.findChildViewById(rootView, id);
      if (customAmount == null) {
        break missingId;
      }

      id = R.id.custom_amount_type;
      BorrowAmountTypeLayout customAmountType = ViewBindings.findChildViewById(rootView, id);
      if (customAmountType == null) {
        break missingId;
      }

      id = R.id.custom_remark_image;
      RemarkImageView customRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (customRemarkImage == null) {
        break missingId;
      }

      id = R.id.custom_remark_text;
      RemarkTextView customRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (customRemarkText == null) {
        break missingId;
      }

      // Reached only after all four checks passed; the cast requires the inflated root to be a
      // LinearLayout.
      return new RecordFragmentBorrowBinding((LinearLayout) rootView, customAmount,
          customAmountType, customRemarkImage, customRemarkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
