/*
 * Binds the scaffold_dialog_loading layout, whose root must be a LinearLayout, to its progress
 * bar. inflate inflates detached, optionally adds the root to the parent, and passes it to bind,
 * which throws if the progress bar is absent.
 */
package com.seltatra.record.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.scaffold.R;

@SuppressWarnings("UnusedDeclaration")
public final class ScaffoldDialogLoadingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar ivLoadingImage;

    @NonNull
    public static ScaffoldDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScaffoldDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.scaffold_dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScaffoldDialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_loading_image;
            ProgressBar ivLoadingImage = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadingImage == null) {
                break missingId;
            }
            // The cast fails if the root is not a LinearLayout.
            return new ScaffoldDialogLoadingBinding((LinearLayout) rootView, ivLoadingImage);
        }
        // Reached only when iv_loading_image is missing, so the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ScaffoldDialogLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar ivLoadingImage) {
        this.rootView = rootView;
        this.ivLoadingImage = ivLoadingImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
