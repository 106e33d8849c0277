/*
 * Binds the login_activity_user_login layout, which holds the phone and code inputs, the get-code
 * and login controls, the privacy checkbox and text, and a back image. inflate creates the view
 * tree and passes it to bind. bind resolves all seven views by id and fails on the first one that
 * is absent. The binding then keeps them, with the root, in final fields so a screen can read and
 * wire them directly.
 */
package com.seltatra.login.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.login.impl.R;

public final class LoginActivityUserLoginBinding implements ViewBinding {

    /**
     * Root of the inflated tree, returned by getRoot; the seven public fields are views inside it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView btnGetCode;

    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final AppCompatCheckBox cbPrivacy;

    @NonNull
    public final AppCompatEditText edInputCode;

    @NonNull
    public final AppCompatEditText edInputPhone;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatTextView tvPrivacy;

    /**
     * Only bind calls this, after every lookup has returned non-null, so no field of a constructed
     * binding is null.
     */
    private LoginActivityUserLoginBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatCheckBox appCompatCheckBox, @NonNull AppCompatEditText appCompatEditText, @NonNull AppCompatEditText appCompatEditText2, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = linearLayoutCompat;
        this.btnGetCode = appCompatTextView;
        this.btnLogin = appCompatButton;
        this.cbPrivacy = appCompatCheckBox;
        this.edInputCode = appCompatEditText;
        this.edInputPhone = appCompatEditText2;
        this.imgBack = appCompatImageView;
        this.tvPrivacy = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoginActivityUserLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The one-argument form inflates with no parent and no attaching, so the root gets no
        // layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginActivityUserLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false here, so the inflater never adds the view itself. Attaching
        // happens once, through addView, and only when attachToParent is true, in which case a
        // non-null parent is required.
        View inflate = layoutInflater.inflate(R.layout.login_activity_user_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginActivityUserLoginBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.btn_get_code;
        // Each lookup is nested under the previous success, in the order the fields are declared,
        // and id is updated before each one so that on the first miss it names the absent view.
        // For example, if btn_get_code, btn_login and cb_privacy resolve but ed_input_code does
        // not, the throw reports R.id.ed_input_code and the later ids are never looked up.
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, id);
        if (appCompatTextView != null) {
            id = R.id.btn_login;
            AppCompatButton appCompatButton = ViewBindings.findChildViewById(view, id);
            if (appCompatButton != null) {
                id = R.id.cb_privacy;
                AppCompatCheckBox appCompatCheckBox = ViewBindings.findChildViewById(view, id);
                if (appCompatCheckBox != null) {
                    id = R.id.ed_input_code;
                    AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(view, id);
                    if (appCompatEditText != null) {
                        id = R.id.ed_input_phone;
                        AppCompatEditText appCompatEditText2 = ViewBindings.findChildViewById(view, id);
                        if (appCompatEditText2 != null) {
                            id = R.id.img_back;
                            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, id);
                            if (appCompatImageView != null) {
                                id = R.id.tv_privacy;
                                AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, id);
                                if (appCompatTextView2 != null) {
                                    return new LoginActivityUserLoginBinding((LinearLayoutCompat) view, appCompatTextView, appCompatButton, appCompatCheckBox, appCompatEditText, appCompatEditText2, appCompatImageView, appCompatTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // A missing view ends in a NullPointerException carrying the resource name of id, instead
        // of leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
