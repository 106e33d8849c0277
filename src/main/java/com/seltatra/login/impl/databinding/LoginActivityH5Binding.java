/*
 * Binds the login_activity_h5 layout: inflate builds the view tree from the layout resource and
 * passes it to bind. bind looks up a toolbar and a WebView by id and stores them, with the root,
 * in final fields, so callers reach them without calling findViewById themselves. bind can also be
 * called on its own for a view that is already inflated.
 */
package com.seltatra.login.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.login.impl.R;
import com.seltatra.record.basic.toolbar.ToolBarView;

public final class LoginActivityH5Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolBarView customToolbar;

    @NonNull
    public final WebView webView;

    private LoginActivityH5Binding(@NonNull ConstraintLayout constraintLayout, @NonNull ToolBarView toolBarView, @NonNull WebView webView2) {
        this.rootView = constraintLayout;
        this.customToolbar = toolBarView;
        this.webView = webView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoginActivityH5Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginActivityH5Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.login_activity_h5, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginActivityH5Binding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.custom_toolbar;
        // Lookups run in field order and stop at the first miss, and id still holds that view's id
        // when they stop. For example, a layout with a toolbar but no webView reaches the throw
        // with id set to R.id.webView.
        ToolBarView findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.webView;
            WebView findChildViewById2 = ViewBindings.findChildViewById(view, id);
            if (findChildViewById2 != null) {
                // The root is cast without a check, so bind expects the root of this layout, which
                // is a ConstraintLayout.
                return new LoginActivityH5Binding((ConstraintLayout) view, findChildViewById, findChildViewById2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
