/*
 * Binds the record_activity_modify layout, the largest here, with twelve required child views
 * under a LinearLayout root. inflate creates the tree and always ends in bind, which resolves the
 * twelve ids one by one and stops at the first missing view. On success, the private constructor
 * stores every view in a final public field; on failure, a NullPointerException names the missing
 * id. Two children share one custom type and a third is a plain nested LinearLayout, so only the
 * ids tell them apart.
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

import com.seltatra.record.basic.toolbar.ToolBarView;
import com.seltatra.record.impl.R;
import com.seltatra.recordimpl.ui.custom.BorrowAmountLayout;
import com.seltatra.recordimpl.ui.custom.BorrowAmountTypeLayout;
import com.seltatra.recordimpl.ui.custom.BottomBtnView;
import com.seltatra.recordimpl.ui.custom.ContractView;
import com.seltatra.recordimpl.ui.custom.ModifyRecordDefaultLayout;
import com.seltatra.recordimpl.ui.custom.RemarkImageView;
import com.seltatra.recordimpl.ui.custom.RemarkTextView;
import com.seltatra.recordimpl.ui.custom.SelectWorkTimeView;
import com.seltatra.recordimpl.ui.custom.TemplateWorkTimeView;

public final class RecordActivityModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBtnView bottomView;

  @NonNull
  public final BorrowAmountLayout customAmount;

  @NonNull
  public final BorrowAmountTypeLayout customAmountType;

  @NonNull
  public final ContractView customContract;

  @NonNull
  public final RemarkImageView customRemarkImage;

  @NonNull
  public final RemarkTextView customRemarkText;

  @NonNull
  public final ToolBarView customToolbar;

  @NonNull
  public final TemplateWorkTimeView customTpl;

  @NonNull
  public final SelectWorkTimeView customWorkHour;

  /**
   * A nested LinearLayout found by its own id. It is a separate view from rootView, which is the
   * root and is never looked up.
   */
  @NonNull
  public final LinearLayout ll;

  /**
   * viewDate and viewProject have the same type, so swapping their ids in the layout would still
   * bind without error. Only the id used in bind decides which view each field gets.
   */
  @NonNull
  public final ModifyRecordDefaultLayout viewDate;

  @NonNull
  public final ModifyRecordDefaultLayout viewProject;

  /**
   * The parameter order must match the argument order at the single call in bind. The two
   * ModifyRecordDefaultLayout arguments could be exchanged without any type error.
   */
  private RecordActivityModifyBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBtnView bottomView, @NonNull BorrowAmountLayout customAmount,
      @NonNull BorrowAmountTypeLayout customAmountType, @NonNull ContractView customContract,
      @NonNull RemarkImageView customRemarkImage, @NonNull RemarkTextView customRemarkText,
      @NonNull ToolBarView customToolbar, @NonNull TemplateWorkTimeView customTpl,
      @NonNull SelectWorkTimeView customWorkHour, @NonNull LinearLayout ll,
      @NonNull ModifyRecordDefaultLayout viewDate, @NonNull ModifyRecordDefaultLayout viewProject) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.customAmount = customAmount;
    this.customAmountType = customAmountType;
    this.customContract = customContract;
    this.customRemarkImage = customRemarkImage;
    this.customRemarkText = customRemarkText;
    this.customToolbar = customToolbar;
    this.customTpl = customTpl;
    this.customWorkHour = customWorkHour;
    this.ll = ll;
    this.viewDate = viewDate;
    this.viewProject = viewProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordActivityModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has default layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordActivityModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because attaching is done by
    // the explicit addView. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.record_activity_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordActivityModifyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Twelve lookups run in the order the fields are declared, and each null breaks out with id
    // still set. For example, if custom_contract is absent, the first three lookups succeed, id
    // stays R.id.custom_contract, and nothing after it is searched, so a layout missing several
    // views only reports the earliest one.
    missingId: {
      id = R.id.bottom_view;
      BottomBtnView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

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

      id = R.id.custom_contract;
      ContractView customContract = ViewBindings.findChildViewById(rootView, id);
      if (customContract == null) {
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

      id = R.id.custom_toolbar;
      ToolBarView customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.custom_tpl;
      TemplateWorkTimeView customTpl = ViewBindings.findChildViewById(rootView, id);
      if (customTpl == null) {
        break missingId;
      }

      id = R.id.custom_work_hour;
      SelectWorkTimeView customWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (customWorkHour == null) {
        break missingId;
      }

      // Like the custom views, this nested LinearLayout is required, and its absence aborts
      // binding.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // Both ModifyRecordDefaultLayout lookups use the same typed call; view_date is resolved
      // before view_project.
      id = R.id.view_date;
      ModifyRecordDefaultLayout viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.view_project;
      ModifyRecordDefaultLayout viewProject = ViewBindings.findChildViewById(rootView, id);
      if (viewProject == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root cast requires a
      // LinearLayout, or ClassCastException replaces the missing-view error.
      return new RecordActivityModifyBinding((LinearLayout) rootView, bottomView, customAmount,
          customAmountType, customContract, customRemarkImage, customRemarkText, customToolbar,
          customTpl, customWorkHour, ll, viewDate, viewProject);
    }
    // Reached only by a break, so id is the first id, in lookup order, that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
