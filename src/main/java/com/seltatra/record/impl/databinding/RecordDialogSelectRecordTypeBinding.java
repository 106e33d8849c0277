/*
 * Binds the views of the record_dialog_select_record_type layout: a RelativeLayout root holding a
 * BottomAndResetBtnView, a close icon, a RecyclerView and a title. bind checks the four children
 * by id in that order, reuses the root view itself for the public root field, and only then builds
 * the binding. A missing child ends bind with a NullPointerException naming its id.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;
import com.seltatra.recordimpl.ui.custom.BottomAndResetBtnView;

public final class RecordDialogSelectRecordTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomAndResetBtnView bottomView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Same object as the private rootView, published as a public field so callers can reach it
   * directly.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private RecordDialogSelectRecordTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomAndResetBtnView bottomView, @NonNull AppCompatImageView ivClose,
      @NonNull RelativeLayout root, @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivClose = ivClose;
    this.root = root;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDialogSelectRecordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDialogSelectRecordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_dialog_select_record_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDialogSelectRecordTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_view;
      // The result is assigned to BottomAndResetBtnView, so a view found under bottom_view must be
      // that class or a subclass, or the assignment throws ClassCastException.
      BottomAndResetBtnView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is not one of its own children, so it is cast here instead of being looked up; a
      // root that is not a RelativeLayout fails at this cast before rv is searched.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecordDialogSelectRecordTypeBinding((RelativeLayout) rootView, bottomView, ivClose,
          root, rv, tvTitle);
    }
    // Only reached through a break, so id names a lookup that returned null, for example iv_close
    // when the close icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
