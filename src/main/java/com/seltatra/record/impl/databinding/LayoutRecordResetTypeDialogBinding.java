/*
 * Ties the views of layout_record_reset_type_dialog to final fields: a text input and its frame, a
 * RecyclerView, close and confirm texts, and a title in a RelativeLayout top view. Either inflate
 * overload builds the tree and passes its top view to bind. bind resolves each child by id in
 * field order and constructs the binding only when all are present. Otherwise it throws with the
 * first missing id's resource name.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

public final class LayoutRecordResetTypeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found on its own id. The lookup searches the whole tree below the top view, so its nesting
   * relative to fl_input is not checked.
   */
  @NonNull
  public final EditText etvInput;

  @NonNull
  public final FrameLayout flInput;

  /**
   * Same RelativeLayout object as the private rootView returned by getRoot. Both come from one
   * cast in bind.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private LayoutRecordResetTypeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etvInput, @NonNull FrameLayout flInput, @NonNull RelativeLayout root,
      @NonNull RecyclerView rv, @NonNull TextView tvClose, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etvInput = etvInput;
    this.flInput = flInput;
    this.root = root;
    this.rv = rv;
    this.tvClose = tvClose;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordResetTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordResetTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so parent only shapes layout params. The add below
    // dereferences parent, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_record_reset_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordResetTypeDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names exactly the view that was
      // not found.
      id = R.id.etv_input;
      EditText etvInput = ViewBindings.findChildViewById(rootView, id);
      if (etvInput == null) {
        break missingId;
      }

      id = R.id.fl_input;
      FrameLayout flInput = ViewBindings.findChildViewById(rootView, id);
      if (flInput == null) {
        break missingId;
      }

      // The top view is cast, not searched for, and fails with a ClassCastException if it is not a
      // RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutRecordResetTypeDialogBinding((RelativeLayout) rootView, etvInput, flInput,
          root, rv, tvClose, tvSure, tvTitle);
    }
    // For example, if etv_input, fl_input and rv are found but tv_close is not, id holds
    // R.id.tv_close. The message then ends with a name such as id/tv_close, and tv_sure and
    // tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
