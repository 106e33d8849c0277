/*
 * Binds the record_layout_template layout, whose root is a ConstraintLayout, to typed fields for a
 * RelativeLayout container and two text views. inflate creates the view tree from the layout
 * resource and passes it to bind. bind finds all three children by id before it builds the
 * binding, and throws on the first one that is absent.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

public final class RecordLayoutTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout reaTpl;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final AppCompatTextView tvTpl;

  private RecordLayoutTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout reaTpl, @NonNull TextView tvMoney, @NonNull AppCompatTextView tvTpl) {
    this.rootView = rootView;
    this.reaTpl = reaTpl;
    this.tvMoney = tvMoney;
    this.tvTpl = tvTpl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordLayoutTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the root to a container before its layout_
    // attributes apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLayoutTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating: the parent provides LayoutParams now, and addView
    // attaches the root only if asked. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.record_layout_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLayoutTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.rea_tpl;
      // rea_tpl must be a RelativeLayout, and tv_money only needs to be a TextView. A view of
      // another class under either id throws ClassCastException at assignment.
      RelativeLayout reaTpl = ViewBindings.findChildViewById(rootView, id);
      if (reaTpl == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_tpl;
      AppCompatTextView tvTpl = ViewBindings.findChildViewById(rootView, id);
      if (tvTpl == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new RecordLayoutTemplateBinding((ConstraintLayout) rootView, reaTpl, tvMoney, tvTpl);
    }
    // If rea_tpl is present and both text views are missing, id is tv_money when the block is
    // left, and tv_tpl is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
