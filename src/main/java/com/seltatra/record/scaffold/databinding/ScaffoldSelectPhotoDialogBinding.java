/*
 * Exposes three text views of one dialog layout, tv_album, tv_camera and tv_cancel, as typed final
 * fields. A binding is built only through bind, which either inflate overload calls or a caller
 * can call directly on an existing view. bind checks the ids in a fixed order and stops at the
 * first one that is absent.
 */
package com.seltatra.record.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.scaffold.R;

public final class ScaffoldSelectPhotoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAlbum;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvCancel;

  private ScaffoldSelectPhotoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAlbum, @NonNull AppCompatTextView tvCamera,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldSelectPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldSelectPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent supply layout params.
    // Attaching is left to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scaffold_select_photo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldSelectPhotoDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order is tv_album, tv_camera, tv_cancel; with the first two present and tv_cancel
    // missing, id holds R.id.tv_cancel when the block is left.
    missingId: {
      id = R.id.tv_album;
      AppCompatTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      AppCompatTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // All three views exist here, and the root must be a LinearLayout for the cast.
      return new ScaffoldSelectPhotoDialogBinding((LinearLayout) rootView, tvAlbum, tvCamera,
          tvCancel);
    }
    // The numeric id becomes its full resource name for the exception text. An id these resources
    // do not know would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
