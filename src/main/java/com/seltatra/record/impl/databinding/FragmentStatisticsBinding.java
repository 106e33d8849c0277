/*
 * Inflates or binds fragment_statistics and holds its filter layout, toolbar, tab indicator and
 * ViewPager2 in final fields. bind checks them in the order custom_filter, custom_toolbar,
 * tabLayout, vp. It stops at the first absent id and throws a NullPointerException that carries
 * that id's resource name. Only when all four are found is the private constructor called.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltatra.record.basic.toolbar.ToolBarView;
import com.seltatra.record.impl.R;
import com.seltatra.recordimpl.ui.custom.FlowFilterLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds fragment_statistics: toolbar, filter bar, the tab indicator and the pager under it.
 */
public final class FragmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowFilterLayout customFilter;

  @NonNull
  public final ToolBarView customToolbar;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager2 vp;

  private FragmentStatisticsBinding(@NonNull View rootView, @NonNull FlowFilterLayout customFilter,
      @NonNull ToolBarView customToolbar, @NonNull MagicIndicator tabLayout,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.customFilter = customFilter;
    this.customToolbar = customToolbar;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams for that parent type.
    // attachToRoot stays false, so addView below is the single point of attachment.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.custom_filter;
      FlowFilterLayout customFilter = ViewBindings.findChildViewById(rootView, id);
      if (customFilter == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ToolBarView customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findChildViewById casts to the declared type, so a view with this id but of another class
      // throws ClassCastException rather than breaking out.
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentStatisticsBinding(rootView, customFilter, customToolbar, tabLayout, vp);
    }
    // For example, a layout holding everything but vp reaches here with id equal to R.id.vp after
    // three successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
