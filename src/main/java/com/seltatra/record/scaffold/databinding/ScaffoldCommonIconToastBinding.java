/*
 * Binds the scaffold_common_icon_toast layout, whose root must be a FrameLayout, to typed
 * references to its image view and text view. inflate always inflates detached, optionally adds
 * the root to the parent, then hands it to bind. bind looks up each child in turn and throws as
 * soon as one is missing.
 */
package com.seltatra.record.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.scaffold.R;

@SuppressWarnings("UnusedDeclaration")
public final class ScaffoldCommonIconToastBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivToastImg;

    @NonNull
    public final AppCompatTextView tvToastContent;

    @NonNull
    public static ScaffoldCommonIconToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScaffoldCommonIconToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root rather than the parent, so bind always
        // receives the toast's own root; passing attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.scaffold_common_icon_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScaffoldCommonIconToastBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding that view's id, so the
        // error below names the first missing view.
        missingId: {
            id = R.id.iv_toast_img;
            AppCompatImageView ivToastImg = ViewBindings.findChildViewById(rootView, id);
            if (ivToastImg == null) {
                break missingId;
            }
            id = R.id.tv_toast_content;
            AppCompatTextView tvToastContent = ViewBindings.findChildViewById(rootView, id);
            if (tvToastContent == null) {
                break missingId;
            }
            // The cast fails if the layout's root is not a FrameLayout.
            return new ScaffoldCommonIconToastBinding((FrameLayout) rootView, ivToastImg, tvToastContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ScaffoldCommonIconToastBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivToastImg, @NonNull AppCompatTextView tvToastContent) {
        this.rootView = rootView;
        this.ivToastImg = ivToastImg;
        this.tvToastContent = tvToastContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
