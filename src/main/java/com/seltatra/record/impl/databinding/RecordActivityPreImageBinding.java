/*
 * Binds the record_activity_pre_image layout: a RelativeLayout root holding a text view and a
 * ViewPager2. inflate builds the tree and passes it to bind, which finds both children or throws
 * naming the first one missing. The resulting holder exposes the two views through final fields.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltatra.record.impl.R;

public final class RecordActivityPreImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final ViewPager2 viewPager2;

  private RecordActivityPreImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvIndex, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordActivityPreImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordActivityPreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. The root is added afterwards, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.record_activity_pre_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordActivityPreImageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // tv_index is looked up before viewPager2. If both are missing, the error reports tv_index
    // only.
    missingId: {
      id = R.id.tv_index;
      AppCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Unlike most layouts in this package, this root is cast to RelativeLayout. A root of any
      // other type fails with ClassCastException.
      return new RecordActivityPreImageBinding((RelativeLayout) rootView, tvIndex, viewPager2);
    }
    // The exception text is built from the resource name of whichever id was set last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
