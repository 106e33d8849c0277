/*
 * Binds the layout_work_count_dialog layout, a RelativeLayout holding a save button, an
 * AppCompatEditText, a close image and three text views. inflate builds the tree and passes it to
 * bind. bind looks the children up by id in order and also keeps the cast root as the public root
 * field, the same object getRoot returns. If any id is missing, bind throws a NullPointerException
 * naming the first one it failed on, and no binding is created.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

@SuppressWarnings("all")
public final class LayoutWorkCountDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatEditText edWorkCount;

  /**
   * Typed as plain ImageView, so any ImageView subclass placed under iv_close binds without a
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Not looked up by id: it is the bound root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWorkCountHalf;

  @NonNull
  public final AppCompatTextView tvWorkCountOne;

  /**
   * Private, so only bind creates instances, and only after every lookup has found its view.
   */
  private LayoutWorkCountDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull AppCompatEditText edWorkCount, @NonNull ImageView ivClose,
      @NonNull RelativeLayout root, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvWorkCountHalf, @NonNull AppCompatTextView tvWorkCountOne) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edWorkCount = edWorkCount;
    this.ivClose = ivClose;
    this.root = root;
    this.tvTitle = tvTitle;
    this.tvWorkCountHalf = tvWorkCountHalf;
    this.tvWorkCountOne = tvWorkCountOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkCountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is done below so the returned view is this
    // layout's root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_work_count_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkCountDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup break straight to the throw below, skipping the
    // constructor.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ed_work_count;
      AppCompatEditText edWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (edWorkCount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast follows the iv_close lookup, so the missing-id checks for btn_save,
      // ed_work_count and iv_close still run before a wrong root type throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_count_half;
      AppCompatTextView tvWorkCountHalf = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCountHalf == null) {
        break missingId;
      }

      id = R.id.tv_work_count_one;
      AppCompatTextView tvWorkCountOne = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCountOne == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; both casts return the same view, so
      // rootView and root are one object.
      return new LayoutWorkCountDialogBinding((RelativeLayout) rootView, btnSave, edWorkCount,
          ivClose, root, tvTitle, tvWorkCountHalf, tvWorkCountOne);
    }
    // Reached only after a break; id still holds the failed lookup's id, which getResourceName
    // turns into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
