/*
 * Inflates or binds item_account_borrow_type_list and keeps its icon and text views in final
 * fields. Both inflate overloads route through bind, which looks up img and then tv_content under
 * the root. It throws a NullPointerException naming the first id not found.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

/**
 * Binds item_account_borrow_type_list, one borrow category: the radio icon and its name.
 */
public final class ItemAccountBorrowTypeListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Declared as View, so calls beyond View's own methods need a cast.
   */
  @NonNull
  public final View img;

  @NonNull
  public final TextView tvContent;

  private ItemAccountBorrowTypeListBinding(@NonNull View rootView, @NonNull View img,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.img = img;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBorrowTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBorrowTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a parent given, the root is sized by the parent's LayoutParams
    // but left detached for the caller to add.
    View root = inflater.inflate(R.layout.item_account_borrow_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBorrowTypeListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img;
      View img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after both lookups return views, so neither field is null.
      return new ItemAccountBorrowTypeListBinding(rootView, img, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
