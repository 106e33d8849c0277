/*
 * Binds the record_layout_item_contract layout, whose root is a LinearLayout, to typed fields for
 * three edit fields, a nested LinearLayout and four text views. inflate creates the view tree and
 * passes it to bind. bind resolves all eight children by id before it builds the binding, and
 * fails on the first one it cannot find. Unlike the root, linCompany is a separate child that is
 * found by id and not by casting.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

public final class RecordLayoutItemContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edAmount;

  @NonNull
  public final AppCompatEditText edCount;

  @NonNull
  public final AppCompatEditText edUnitPrice;

  @NonNull
  public final LinearLayout linCompany;

  @NonNull
  public final AppCompatTextView tvLeft1;

  @NonNull
  public final AppCompatTextView tvLeft2;

  @NonNull
  public final AppCompatTextView tvLeft3;

  @NonNull
  public final AppCompatTextView tvUnit;

  private RecordLayoutItemContractBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edAmount, @NonNull AppCompatEditText edCount,
      @NonNull AppCompatEditText edUnitPrice, @NonNull LinearLayout linCompany,
      @NonNull AppCompatTextView tvLeft1, @NonNull AppCompatTextView tvLeft2,
      @NonNull AppCompatTextView tvLeft3, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.edAmount = edAmount;
    this.edCount = edCount;
    this.edUnitPrice = edUnitPrice;
    this.linCompany = linCompany;
    this.tvLeft1 = tvLeft1;
    this.tvLeft2 = tvLeft2;
    this.tvLeft3 = tvLeft3;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordLayoutItemContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLayoutItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attaching happens through addView below.
    // Because of this, attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.record_layout_item_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLayoutItemContractBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // The edit fields are resolved first, in the order ed_amount, ed_count, ed_unit_price. Each
      // one must be an AppCompatEditText, or the assignment throws ClassCastException.
      id = R.id.ed_amount;
      AppCompatEditText edAmount = ViewBindings.findChildViewById(rootView, id);
      if (edAmount == null) {
        break missingId;
      }

      id = R.id.ed_count;
      AppCompatEditText edCount = ViewBindings.findChildViewById(rootView, id);
      if (edCount == null) {
        break missingId;
      }

      id = R.id.ed_unit_price;
      AppCompatEditText edUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (edUnitPrice == null) {
        break missingId;
      }

      // lin_company is a child LinearLayout found beneath the root and is distinct from rootView,
      // so it needs a real lookup.
      id = R.id.lin_company;
      LinearLayout linCompany = ViewBindings.findChildViewById(rootView, id);
      if (linCompany == null) {
        break missingId;
      }

      // The four text views follow in the order tv_left_1, tv_left_2, tv_left_3, tv_unit. A
      // missing one stops the checks after it from running.
      id = R.id.tv_left_1;
      AppCompatTextView tvLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_left_2;
      AppCompatTextView tvLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_left_3;
      AppCompatTextView tvLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft3 == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed.
      return new RecordLayoutItemContractBinding((LinearLayout) rootView, edAmount, edCount,
          edUnitPrice, linCompany, tvLeft1, tvLeft2, tvLeft3, tvUnit);
    }
    // With the three edit fields and lin_company present but tv_left_2 and tv_unit missing, id is
    // tv_left_2 at the break, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
