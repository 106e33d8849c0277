/*
 * Ties the views of layout_record_head_title to final fields for a header with a return text, a
 * title and a line view. Either inflate overload builds the tree and passes its top view to bind.
 * bind takes the top view as the header itself and looks up the three children by id, throwing
 * with the first missing id's name.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

public final class LayoutRecordHeadTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private rootView returned by getRoot. Both come from one cast in bind.
   */
  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final TextView returnText;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewLine;

  private LayoutRecordHeadTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutHead, @NonNull TextView returnText, @NonNull TextView title,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.returnText = returnText;
    this.title = title;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordHeadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the header has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordHeadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The add below dereferences it, so it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_record_head_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordHeadTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The top view itself becomes layoutHead, so no id is recorded for it. It cannot be missing,
      // only of the wrong type, which fails with a ClassCastException.
      RelativeLayout layoutHead = (RelativeLayout) rootView;

      // returnText is checked first. If it is missing, title and view_line are never looked up.
      id = R.id.returnText;
      TextView returnText = ViewBindings.findChildViewById(rootView, id);
      if (returnText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutRecordHeadTitleBinding((RelativeLayout) rootView, layoutHead, returnText,
          title, viewLine);
    }
    // For example, if returnText is found but title is not, id holds R.id.title and the message
    // ends with a name such as id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
