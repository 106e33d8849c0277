/*
 * Inflates or binds fragment_project and keeps its RecyclerView and its create-project view in
 * final fields. bind looks up rv first and then tv_create_project; whichever is missing first is
 * named in the NullPointerException, and the constructor runs only when both are found.
 */
package com.seltatra.record.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.impl.R;

/**
 * Binds fragment_project, the project tab: the project list and the create-project button.
 */
public final class FragmentProjectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as View rather than TextView, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View tvCreateProject;

  private FragmentProjectBinding(@NonNull View rootView, @NonNull RecyclerView rv,
      @NonNull View tvCreateProject) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvCreateProject = tvCreateProject;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams. Attaching happens in the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_create_project;
      View tvCreateProject = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateProject == null) {
        break missingId;
      }

      return new FragmentProjectBinding(rootView, rv, tvCreateProject);
    }
    // Only a break lands here; if rv is absent, tv_create_project is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
