/*
 * Gives typed access to the views of the feedback screen layout, including the custom
 * FeedbackImageView. Both inflate overloads end in bind, which checks that the five required
 * children exist before any instance is made. Inflation never attaches directly; the parent
 * receives the root through addView only when attachToParent is true. A missing child ends bind
 * with a NullPointerException naming that child's id, and a root that is not a LinearLayoutCompat
 * ends it with a ClassCastException.
 */
package com.seltatra.mine.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.mine.impl.R;
import com.seltatra.mine.ui.custom.FeedbackImageView;
import com.seltatra.record.basic.toolbar.ToolBarView;

public final class MineActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ToolBarView customToolbar;

  @NonNull
  public final AppCompatEditText edContent;

  @NonNull
  public final FeedbackImageView feedbackImageView;

  @NonNull
  public final AppCompatTextView tvWordCount;

  /**
   * Only bind calls this, after each lookup succeeded, so every field is non-null.
   */
  private MineActivityFeedbackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ToolBarView customToolbar,
      @NonNull AppCompatEditText edContent, @NonNull FeedbackImageView feedbackImageView,
      @NonNull AppCompatTextView tvWordCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.customToolbar = customToolbar;
    this.edContent = edContent;
    this.feedbackImageView = feedbackImageView;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lets the root get layout params suited to it, while false keeps the root, not
    // the parent, as the returned view.
    View root = inflater.inflate(R.layout.mine_activity_feedback, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with null it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityFeedbackBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // Order matters only for reporting: if both btn_submit and tv_word_count are missing,
      // btn_submit is named.
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ToolBarView customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.ed_content;
      AppCompatEditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.feedback_image_view;
      FeedbackImageView feedbackImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImageView == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      AppCompatTextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      return new MineActivityFeedbackBinding((LinearLayoutCompat) rootView, btnSubmit, customToolbar,
          edContent, feedbackImageView, tvWordCount);
    }
    // getResourceName gives the package-qualified name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
