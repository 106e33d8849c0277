/*
 * Binds the record_activity_create_child layout, a LinearLayout root holding a MagicIndicator
 * tabLayout and a ViewPager2 vp. Either inflate overload builds the tree and calls bind. bind
 * looks both views up by id and throws a NullPointerException naming the first one it does not
 * find.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltatra.record.impl.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("all")
public final class RecordActivityCreateChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under the tabLayout id must be a MagicIndicator or subclass, since bind's lookup
   * casts to this type and would otherwise throw ClassCastException.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager2 vp;

  private RecordActivityCreateChildBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator tabLayout, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordActivityCreateChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordActivityCreateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns this layout's root; it is added to parent only
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.record_activity_create_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordActivityCreateChildBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // tabLayout is checked before vp, so when both are absent the message names tabLayout.
      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new RecordActivityCreateChildBinding((LinearLayout) rootView, tabLayout, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
