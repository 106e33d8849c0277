/*
 * Ties the views of layout_record_am_pm_hour_dialog to final fields so callers can reach them
 * without their own id lookups. Either inflate overload builds the view tree from that layout and
 * passes its top view to bind. bind finds each required child by id and constructs the binding, or
 * stops with an exception naming the first id it could not find. An instance keeps only view
 * references, set once in the constructor and never changed.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

public final class LayoutRecordAmPmHourDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView gvAm;

  @NonNull
  public final RecyclerView gvPm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout linHour;

  /**
   * Same RelativeLayout object as the private rootView returned by getRoot, because bind fills
   * both from one cast of the top view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvTitle;

  private LayoutRecordAmPmHourDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull RecyclerView gvAm, @NonNull RecyclerView gvPm, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout linHour, @NonNull RelativeLayout root, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.gvAm = gvAm;
    this.gvPm = gvPm;
    this.ivClose = ivClose;
    this.linHour = linHour;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordAmPmHourDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordAmPmHourDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it only uses parent to build the top view's
    // layout params. The add below dereferences parent, so a parent must be given whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_record_am_pm_hour_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordAmPmHourDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id names the view that was not
      // found. Lookups run in field order, so only the first missing view is reported.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.gv_am;
      RecyclerView gvAm = ViewBindings.findChildViewById(rootView, id);
      if (gvAm == null) {
        break missingId;
      }

      id = R.id.gv_pm;
      RecyclerView gvPm = ViewBindings.findChildViewById(rootView, id);
      if (gvPm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lin_hour;
      LinearLayout linHour = ViewBindings.findChildViewById(rootView, id);
      if (linHour == null) {
        break missingId;
      }

      // The top view is not searched for but cast, so a top view that is not a RelativeLayout
      // fails here with a ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutRecordAmPmHourDialogBinding((RelativeLayout) rootView, btnSave, gvAm, gvPm,
          ivClose, linHour, root, tvTitle);
    }
    // For example, if btn_save and gv_am are found but gv_pm is not, id still holds R.id.gv_pm and
    // the message ends with its resource name, such as id/gv_pm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
