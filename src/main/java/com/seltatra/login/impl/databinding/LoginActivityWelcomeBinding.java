/*
 * Binds the login_activity_welcome layout: inflate builds it from the resource, and bind resolves
 * a bottom RelativeLayout and a logo image view by id. These are stored, with the ConstraintLayout
 * root, in final fields for the screen that shows them.
 */
package com.seltatra.login.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.login.impl.R;

public final class LoginActivityWelcomeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout linBottom;

    @NonNull
    public final AppCompatImageView tvLogo;

    private LoginActivityWelcomeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView appCompatImageView) {
        this.rootView = constraintLayout;
        this.linBottom = relativeLayout;
        this.tvLogo = appCompatImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoginActivityWelcomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginActivityWelcomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach set to false and adds the view afterwards, so passing true for
        // attachToParent needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.login_activity_welcome, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginActivityWelcomeBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.lin_bottom;
        // lin_bottom is checked first, then tv_logo, and id follows each step. With both views
        // missing, the error names lin_bottom; with only the logo missing, it names tv_logo.
        RelativeLayout findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.tv_logo;
            AppCompatImageView findChildViewById2 = ViewBindings.findChildViewById(view, id);
            if (findChildViewById2 != null) {
                // The root view is cast to ConstraintLayout, so binding any other root type fails
                // with a ClassCastException.
                return new LoginActivityWelcomeBinding((ConstraintLayout) view, findChildViewById, findChildViewById2);
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
