/*
 * Binds the scaffold_dialog_center layout, whose root must be a FrameLayout, to typed references
 * for its title, content text, left and right text buttons and close image button. inflate
 * inflates detached, optionally adds the root to the parent, and passes it to bind. bind looks up
 * the five children in a fixed order and throws on the first one absent, naming only that one even
 * if later ones are missing too.
 */
package com.seltatra.record.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatra.record.scaffold.R;

@SuppressWarnings("UnusedDeclaration")
public final class ScaffoldDialogCenterBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView btLeft;

    @NonNull
    public final AppCompatTextView btRight;

    @NonNull
    public final AppCompatImageButton ibClose;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public static ScaffoldDialogCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScaffoldDialogCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root, not the parent, is what bind receives;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.scaffold_dialog_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScaffoldDialogCenterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run left button, right button, close, content, title. A break leaves id at the
        // failing view, so a layout lacking both ib_close and tv_title reports ib_close.
        missingId: {
            id = R.id.bt_left;
            AppCompatTextView btLeft = ViewBindings.findChildViewById(rootView, id);
            if (btLeft == null) {
                break missingId;
            }
            id = R.id.bt_right;
            AppCompatTextView btRight = ViewBindings.findChildViewById(rootView, id);
            if (btRight == null) {
                break missingId;
            }
            id = R.id.ib_close;
            AppCompatImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }
            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast fails if the root is not a FrameLayout.
            return new ScaffoldDialogCenterBinding((FrameLayout) rootView, btLeft, btRight, ibClose,
                    tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ScaffoldDialogCenterBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView btLeft, @NonNull AppCompatTextView btRight,
            @NonNull AppCompatImageButton ibClose, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btLeft = btLeft;
        this.btRight = btRight;
        this.ibClose = ibClose;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
