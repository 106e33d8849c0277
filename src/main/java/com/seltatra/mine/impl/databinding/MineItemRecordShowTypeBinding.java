/*
 * Binds the mine_item_record_show_type layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up the selected mark, the example text and the title by id
 * in that order, and builds the binding only when all three exist. Every instance comes through
 * bind because the constructor is private. getRoot returns the ConstraintLayout root so the caller
 * can place the row.
 */
package com.seltatra.mine.impl.databinding;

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

import com.seltatra.mine.impl.R;

/**
 * Typed views of one record-show-type row: title, example text and the selected mark.
 */
public final class MineItemRecordShowTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSelected;

  @NonNull
  public final AppCompatTextView tvItemContent;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  private MineItemRecordShowTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSelected, @NonNull AppCompatTextView tvItemContent,
      @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.tvItemContent = tvItemContent;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemRecordShowTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemRecordShowTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; with attachToParent true the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.mine_item_record_show_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemRecordShowTypeBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first of
      // img_selected, tv_item_content and tv_item_title is reported.
      id = R.id.img_selected;
      AppCompatImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      AppCompatTextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here instead of the missing-view error.
      return new MineItemRecordShowTypeBinding((ConstraintLayout) rootView, imgSelected,
          tvItemContent, tvItemTitle);
    }
    // Reached only when a lookup returned null; id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the name in the form package:id/entry, so the message points to the
    // exact view in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
