/*
 * Binds the views of the record_fragment_hour layout, a LinearLayout root holding five required
 * custom views, to typed fields. The inflate overloads build the view tree and pass its root to
 * bind. bind finds each child by id in the order declared and only then calls the private
 * constructor. The first child that is missing stops the lookup, and bind throws with that child's
 * resource name.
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
import com.seltatra.recordimpl.ui.custom.ContractView;
import com.seltatra.recordimpl.ui.custom.RemarkImageView;
import com.seltatra.recordimpl.ui.custom.RemarkTextView;
import com.seltatra.recordimpl.ui.custom.SelectWorkTimeView;
import com.seltatra.recordimpl.ui.custom.TemplateWorkTimeView;

public final class RecordFragmentHourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContractView customContract;

  @NonNull
  public final RemarkImageView customRemarkImage;

  @NonNull
  public final RemarkTextView customRemarkText;

  @NonNull
  public final TemplateWorkTimeView customTpl;

  @NonNull
  public final SelectWorkTimeView customWorkHour;

  /**
   * Stores the arguments unchanged; the fields are final, so the view set of a binding is fixed
   * once bind returns it.
   */
  private RecordFragmentHourBinding(@NonNull LinearLayout rootView,
      @NonNull ContractView customContract, @NonNull RemarkImageView customRemarkImage,
      @NonNull RemarkTextView customRemarkText, @NonNull TemplateWorkTimeView customTpl,
      @NonNull SelectWorkTimeView customWorkHour) {
    this.rootView = rootView;
    this.customContract = customContract;
    this.customRemarkImage = customRemarkImage;
    this.customRemarkText = customRemarkText;
    this.customTpl = customTpl;
    this.customWorkHour = customWorkHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root handed to bind, so after an attached inflate call it is the child just
    // added, not the parent.
    return rootView;
  }

  @NonNull
  public static RecordFragmentHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordFragmentHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_fragment_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordFragmentHourBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For instance, if custom_tpl were absent, the three lookups before it succeed, id is set to
    // custom_tpl, the null check breaks out, and custom_work_hour is never searched.
    missingId: {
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

      return new RecordFragmentHourBinding((LinearLayout) rootView, customContract,
          customRemarkImage, customRemarkText, customTpl, customWorkHour);
    }
    // The message joins a fixed prefix with the resolved name, so it reads "Missing required view
    // with ID:" followed by the name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
