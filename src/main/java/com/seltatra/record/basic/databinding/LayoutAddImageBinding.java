/*
 * View binding for the layout_add_image resource. inflate builds the view tree and hands it to
 * bind, which finds the ll_add child and wraps it with the root, so callers use fields instead of
 * lookups. bind casts the root to RelativeLayout, so any other root type fails with
 * ClassCastException.
 */
package com.seltatra.record.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.basic.R;

public final class LayoutAddImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llAdd;

  private LayoutAddImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llAdd) {
    this.rootView = rootView;
    this.llAdd = llAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params, then adds manually;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddImageBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing child breaks out with id still holding that child's ID, so the code
    // after the block can name it.
    missingId: {
      id = R.id.ll_add;
      LinearLayoutCompat llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      return new LayoutAddImageBinding((RelativeLayout) rootView, llAdd);
    }
    // getResourceName gives the ID's package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
