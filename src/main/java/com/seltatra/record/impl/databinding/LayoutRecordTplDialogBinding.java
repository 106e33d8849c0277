/*
 * Holds typed references to the views of the layout_record_tpl_dialog layout, so callers need no
 * findViewById calls of their own. Either inflate overload builds the view tree and hands it to
 * bind. bind can also be called directly on a tree inflated elsewhere. It looks up thirteen
 * children by id in a fixed order and passes them, with the root cast to RelativeLayout, to the
 * private constructor. The first child whose id is absent ends the lookups and is reported through
 * a NullPointerException naming its resource, and no binding is built in that case.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

@SuppressWarnings("all")
public final class LayoutRecordTplDialogBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot; it is taken by cast rather than looked up by id,
   * so it needs no id of its own.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once in the constructor, so it keeps pointing at the
   * view found when bind ran; a layout inflated again needs a new binding.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edOverMoneyToHour;

  /**
   * Declared as AppCompatEditText, unlike edOverMoneyToHour; bind's lookup casts to this type, so
   * the view under ed_work_money_to_workday must be an AppCompatEditText or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText edWorkMoneyToWorkday;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivSwitchAccountType;

  @NonNull
  public final LinearLayout linAccountByHour;

  @NonNull
  public final LinearLayout linAccountByWorkday;

  @NonNull
  public final LinearLayout linWorkdayTpl;

  @NonNull
  public final AppCompatTextView tvOverHoursToWorkday;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTplDesc;

  @NonNull
  public final TextView tvWorkHoursToWorkday;

  @NonNull
  public final TextView tvWorkHoursToWorkdayRight;

  private LayoutRecordTplDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edOverMoneyToHour, @NonNull AppCompatEditText edWorkMoneyToWorkday,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivSwitchAccountType,
      @NonNull LinearLayout linAccountByHour, @NonNull LinearLayout linAccountByWorkday,
      @NonNull LinearLayout linWorkdayTpl, @NonNull AppCompatTextView tvOverHoursToWorkday,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvTplDesc,
      @NonNull TextView tvWorkHoursToWorkday, @NonNull TextView tvWorkHoursToWorkdayRight) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edOverMoneyToHour = edOverMoneyToHour;
    this.edWorkMoneyToWorkday = edWorkMoneyToWorkday;
    this.ivClose = ivClose;
    this.ivSwitchAccountType = ivSwitchAccountType;
    this.linAccountByHour = linAccountByHour;
    this.linAccountByWorkday = linAccountByWorkday;
    this.linWorkdayTpl = linWorkdayTpl;
    this.tvOverHoursToWorkday = tvOverHoursToWorkday;
    this.tvTitle = tvTitle;
    this.tvTplDesc = tvTplDesc;
    this.tvWorkHoursToWorkday = tvWorkHoursToWorkday;
    this.tvWorkHoursToWorkdayRight = tvWorkHoursToWorkdayRight;
  }

  /**
   * Returns the RelativeLayout that bind received; the narrowed return type lets callers use it
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root and it is left
   * detached.
   */
  @NonNull
  public static LayoutRecordTplDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordTplDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns this layout's root rather than
    // the parent; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_record_tpl_dialog, parent, false);
    // Attaching by hand keeps the return value the layout root; with attachToParent true the
    // parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and type checks happen in bind, so a layout lacking a required id fails here on
    // the inflate path as well.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding all thirteen ids; for example, a tree
   * lacking tv_title passes the first nine lookups, breaks at the tenth, and the exception names
   * the tv_title resource.
   */
  @NonNull
  public static LayoutRecordTplDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: every break skips the constructor call and lands on
    // the throw, with id still holding the failed lookup's id.
    missingId: {
      id = R.id.btn_save;
      // findChildViewById is generic, so this assignment casts to Button; a view of another class
      // under btn_save throws ClassCastException instead of reaching the missing-id path.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ed_over_money_to_hour;
      EditText edOverMoneyToHour = ViewBindings.findChildViewById(rootView, id);
      if (edOverMoneyToHour == null) {
        break missingId;
      }

      id = R.id.ed_work_money_to_workday;
      AppCompatEditText edWorkMoneyToWorkday = ViewBindings.findChildViewById(rootView, id);
      if (edWorkMoneyToWorkday == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_switch_account_type;
      ImageView ivSwitchAccountType = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAccountType == null) {
        break missingId;
      }

      id = R.id.lin_account_by_hour;
      LinearLayout linAccountByHour = ViewBindings.findChildViewById(rootView, id);
      if (linAccountByHour == null) {
        break missingId;
      }

      id = R.id.lin_account_by_workday;
      LinearLayout linAccountByWorkday = ViewBindings.findChildViewById(rootView, id);
      if (linAccountByWorkday == null) {
        break missingId;
      }

      id = R.id.lin_workday_tpl;
      LinearLayout linWorkdayTpl = ViewBindings.findChildViewById(rootView, id);
      if (linWorkdayTpl == null) {
        break missingId;
      }

      id = R.id.tv_over_hours_to_workday;
      AppCompatTextView tvOverHoursToWorkday = ViewBindings.findChildViewById(rootView, id);
      if (tvOverHoursToWorkday == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tpl_desc;
      AppCompatTextView tvTplDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTplDesc == null) {
        break missingId;
      }

      id = R.id.tv_work_hours_to_workday;
      TextView tvWorkHoursToWorkday = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkHoursToWorkday == null) {
        break missingId;
      }

      id = R.id.tv_work_hours_to_workday_right;
      TextView tvWorkHoursToWorkdayRight = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkHoursToWorkdayRight == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen children were found, so a missing child is
      // reported before a root of the wrong type could throw ClassCastException.
      return new LayoutRecordTplDialogBinding((RelativeLayout) rootView, btnSave,
          edOverMoneyToHour, edWorkMoneyToWorkday, ivClose, ivSwitchAccountType,
          linAccountByHour, linAccountByWorkday, linWorkdayTpl, tvOverHoursToWorkday, tvTitle,
          tvTplDesc, tvWorkHoursToWorkday, tvWorkHoursToWorkdayRight);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
