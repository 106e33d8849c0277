/*
 * Binds the record_layout_item_remark_image layout, a LinearLayout root holding a RecyclerView, to
 * typed fields. The root is exposed twice, as getRoot and as linRoleWorker, and both refer to the
 * same object. Only rv is looked up by id, so rv is the only view whose absence bind can report.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

public final class RecordLayoutItemRemarkImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linRoleWorker;

  @NonNull
  public final RecyclerView rv;

  private RecordLayoutItemRemarkImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linRoleWorker, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.linRoleWorker = linRoleWorker;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordLayoutItemRemarkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLayoutItemRemarkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets LayoutParams from the parent without being attached here. attachToParent true
    // then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.record_layout_item_remark_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLayoutItemRemarkImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // linRoleWorker is the root itself, taken by a cast because the child lookup never matches
      // the root. A root that is not a LinearLayout throws ClassCastException before rv is
      // searched.
      LinearLayout linRoleWorker = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new RecordLayoutItemRemarkImageBinding((LinearLayout) rootView, linRoleWorker, rv);
    }
    // rv is the only id assigned before the single break, so when this line is reached the message
    // always names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
