/*
 * Binds the scaffold_common_text_toast layout, whose root must be a FrameLayout, to a typed
 * reference to its text view. inflate inflates detached, optionally adds the root to the parent,
 * and passes it to bind.
 */
package com.seltatra.record.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.scaffold.R;

@SuppressWarnings("UnusedDeclaration")
public final class ScaffoldCommonTextToastBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tvToastContent;

    @NonNull
    public static ScaffoldCommonTextToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScaffoldCommonTextToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the toast root; with attachToParent true, a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.scaffold_common_text_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScaffoldCommonTextToastBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, leaving this block can only mean tv_toast_content is missing, and
        // the exception names it.
        missingId: {
            id = R.id.tv_toast_content;
            AppCompatTextView tvToastContent = ViewBindings.findChildViewById(rootView, id);
            if (tvToastContent == null) {
                break missingId;
            }
            return new ScaffoldCommonTextToastBinding((FrameLayout) rootView, tvToastContent);
        }
        // getResourceName yields the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ScaffoldCommonTextToastBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView tvToastContent) {
        this.rootView = rootView;
        this.tvToastContent = tvToastContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
