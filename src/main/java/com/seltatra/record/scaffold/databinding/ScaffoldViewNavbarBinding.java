/*
 * Binds nine child views of the navbar layout to final fields: two PressAlphaFrameLayout menus, an
 * ImageView, two LinearLayout containers, three TextViews and a plain View. The layout does not
 * get a root of its own. It is inflated straight into a caller-supplied parent, and that parent
 * becomes the root, so getRoot returns the caller's container. bind checks each id in a fixed
 * order and throws on the first one that is absent, so every field of a constructed binding is
 * non-null.
 */
package com.seltatra.record.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.scaffold.R;
import com.seltatra.record.scaffold.widget.PressAlphaFrameLayout;

public final class ScaffoldViewNavbarBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent or view bind received, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PressAlphaFrameLayout flNavbarLeftMenu;

  @NonNull
  public final PressAlphaFrameLayout flNavbarRightMenu;

  @NonNull
  public final ImageView ivNavbarLeftIcon;

  @NonNull
  public final LinearLayout navbarLeftLayoutContainer;

  @NonNull
  public final LinearLayout navbarRightLayoutContainer;

  @NonNull
  public final TextView tvNavbarRightText;

  @NonNull
  public final TextView tvNavbarSubtitle;

  @NonNull
  public final TextView tvNavbarTitle;

  @NonNull
  public final View viewNavbarBottomLine;

  private ScaffoldViewNavbarBinding(@NonNull View rootView,
      @NonNull PressAlphaFrameLayout flNavbarLeftMenu,
      @NonNull PressAlphaFrameLayout flNavbarRightMenu, @NonNull ImageView ivNavbarLeftIcon,
      @NonNull LinearLayout navbarLeftLayoutContainer,
      @NonNull LinearLayout navbarRightLayoutContainer, @NonNull TextView tvNavbarRightText,
      @NonNull TextView tvNavbarSubtitle, @NonNull TextView tvNavbarTitle,
      @NonNull View viewNavbarBottomLine) {
    this.rootView = rootView;
    this.flNavbarLeftMenu = flNavbarLeftMenu;
    this.flNavbarRightMenu = flNavbarRightMenu;
    this.ivNavbarLeftIcon = ivNavbarLeftIcon;
    this.navbarLeftLayoutContainer = navbarLeftLayoutContainer;
    this.navbarRightLayoutContainer = navbarRightLayoutContainer;
    this.tvNavbarRightText = tvNavbarRightText;
    this.tvNavbarSubtitle = tvNavbarSubtitle;
    this.tvNavbarTitle = tvNavbarTitle;
    this.viewNavbarBottomLine = viewNavbarBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, because the layout's views are added into parent.
   */
  @NonNull
  public static ScaffoldViewNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException labelled "parent" before any inflation,
    // since the @NonNull annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the inflated views to parent and its return value is ignored.
    // bind then searches parent itself for the new children.
    inflater.inflate(R.layout.scaffold_view_navbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ScaffoldViewNavbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Nine lookups run in field order. If the first eight succeed and view_navbar_bottom_line is
    // absent, id holds R.id.view_navbar_bottom_line at the break and nothing is constructed.
    missingId: {
      id = R.id.fl_navbar_left_menu;
      PressAlphaFrameLayout flNavbarLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (flNavbarLeftMenu == null) {
        break missingId;
      }

      id = R.id.fl_navbar_right_menu;
      PressAlphaFrameLayout flNavbarRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (flNavbarRightMenu == null) {
        break missingId;
      }

      id = R.id.iv_navbar_left_icon;
      ImageView ivNavbarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNavbarLeftIcon == null) {
        break missingId;
      }

      id = R.id.navbar_left_layout_container;
      LinearLayout navbarLeftLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (navbarLeftLayoutContainer == null) {
        break missingId;
      }

      id = R.id.navbar_right_layout_container;
      LinearLayout navbarRightLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (navbarRightLayoutContainer == null) {
        break missingId;
      }

      id = R.id.tv_navbar_right_text;
      TextView tvNavbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarRightText == null) {
        break missingId;
      }

      id = R.id.tv_navbar_subtitle;
      TextView tvNavbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_navbar_title;
      TextView tvNavbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarTitle == null) {
        break missingId;
      }

      id = R.id.view_navbar_bottom_line;
      View viewNavbarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewNavbarBottomLine == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a View.
      return new ScaffoldViewNavbarBinding(rootView, flNavbarLeftMenu, flNavbarRightMenu,
          ivNavbarLeftIcon, navbarLeftLayoutContainer, navbarRightLayoutContainer,
          tvNavbarRightText, tvNavbarSubtitle, tvNavbarTitle, viewNavbarBottomLine);
    }
    // getResourceName turns the failed id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
