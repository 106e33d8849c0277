/*
 * Binds the per-project total layout. It has a LinearLayout root with five
 * RecordLayoutTotaItemLayout sections (attendance, borrow, contract, hour, settlement) and two
 * text views, tvFlow and tvProName. inflate creates R.layout.record_item_total_project_fragment
 * and passes the root to bind. bind finds the seven children in that order and stops at the first
 * absent one with a NullPointerException naming its resource. The root has no public field of its
 * own and is reached only through getRoot.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;
import com.seltatra.recordimpl.ui.custom.RecordLayoutTotaItemLayout;

public final class RecordItemTotalProjectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five section fields share one type. Which section is which depends only on the ID each was
   * found under in bind.
   */
  @NonNull
  public final RecordLayoutTotaItemLayout customLayoutAttendance;

  @NonNull
  public final RecordLayoutTotaItemLayout customLayoutBorrow;

  @NonNull
  public final RecordLayoutTotaItemLayout customLayoutContract;

  @NonNull
  public final RecordLayoutTotaItemLayout customLayoutHour;

  @NonNull
  public final RecordLayoutTotaItemLayout customLayoutSettlement;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvProName;

  /**
   * The constructor is private, so instances exist only after bind has found all seven children.
   */
  private RecordItemTotalProjectFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecordLayoutTotaItemLayout customLayoutAttendance,
      @NonNull RecordLayoutTotaItemLayout customLayoutBorrow,
      @NonNull RecordLayoutTotaItemLayout customLayoutContract,
      @NonNull RecordLayoutTotaItemLayout customLayoutHour,
      @NonNull RecordLayoutTotaItemLayout customLayoutSettlement, @NonNull TextView tvFlow,
      @NonNull TextView tvProName) {
    this.rootView = rootView;
    this.customLayoutAttendance = customLayoutAttendance;
    this.customLayoutBorrow = customLayoutBorrow;
    this.customLayoutContract = customLayoutContract;
    this.customLayoutHour = customLayoutHour;
    this.customLayoutSettlement = customLayoutSettlement;
    this.tvFlow = tvFlow;
    this.tvProName = tvProName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemTotalProjectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemTotalProjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, so bind receives the
    // LinearLayout it casts.
    View root = inflater.inflate(R.layout.record_item_total_project_fragment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast runs only after every lookup succeeds, so a missing
   * child is reported before a wrong root type.
   */
  @NonNull
  public static RecordItemTotalProjectFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      id = R.id.custom_layout_attendance;
      RecordLayoutTotaItemLayout customLayoutAttendance = ViewBindings.findChildViewById(rootView, id);
      if (customLayoutAttendance == null) {
        break missingId;
      }

      id = R.id.custom_layout_borrow;
      RecordLayoutTotaItemLayout customLayoutBorrow = ViewBindings.findChildViewById(rootView, id);
      if (customLayoutBorrow == null) {
        break missingId;
      }

      // For example, if custom_layout_contract is missing, attendance and borrow have already been
      // found. The block breaks here, and hour, settlement, tv_flow and tv_pro_name are never
      // searched.
      id = R.id.custom_layout_contract;
      RecordLayoutTotaItemLayout customLayoutContract = ViewBindings.findChildViewById(rootView, id);
      if (customLayoutContract == null) {
        break missingId;
      }

      id = R.id.custom_layout_hour;
      RecordLayoutTotaItemLayout customLayoutHour = ViewBindings.findChildViewById(rootView, id);
      if (customLayoutHour == null) {
        break missingId;
      }

      id = R.id.custom_layout_settlement;
      RecordLayoutTotaItemLayout customLayoutSettlement = ViewBindings.findChildViewById(rootView, id);
      if (customLayoutSettlement == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      TextView tvFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tv_pro_name;
      TextView tvProName = ViewBindings.findChildViewById(rootView, id);
      if (tvProName == null) {
        break missingId;
      }

      return new RecordItemTotalProjectFragmentBinding((LinearLayout) rootView,
          customLayoutAttendance, customLayoutBorrow, customLayoutContract, customLayoutHour,
          customLayoutSettlement, tvFlow, tvProName);
    }
    // The message ends with the failing entry, for example "id/custom_layout_contract" in the case
    // traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
