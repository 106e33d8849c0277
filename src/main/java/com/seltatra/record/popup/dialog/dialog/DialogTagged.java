/*
 * Provides a tagged AppCompat dialog with the same tag, click and dismiss handling as the
 * bottom-sheet variants but no height handling. The dismiss listener is bridged through the
 * dialog's single platform OnDismissListener. Subclasses use setTextToView and
 * dispatchViewClickingToDefaultListener from their views. Its Builder obtains one instance from a
 * Supplier, makes it non-cancelable both by back and by outside touch, and returns it either as is
 * through embryo() or after the applyUiAttrs hook through build().
 */
package com.seltatra.record.popup.dialog.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.util.Supplier;

import com.seltatra.record.popup.dialog.bottomsheet.OnClickListenerForPopup;
import com.seltatra.record.popup.dialog.bottomsheet.OnTaggedPopupDismissListener;
import com.seltatra.record.popup.dialog.bottomsheet.TaggedPopup;

public class DialogTagged extends AppCompatDialog implements TaggedPopup {
    public String mTag;
    protected OnClickListenerForPopup mOnClickListenerForPopup;
    protected OnTaggedPopupDismissListener mOnTaggedPopupDismissListener;

    public DialogTagged(@NonNull Context context) {
        this(context, 0);
    }

    public DialogTagged(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    /**
     * Protected, so only subclasses and this package can pass the cancel listener.
     */
    protected DialogTagged(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected void applyUiAttrs(){};

    @Override
    public String getPopupTag() {
        return mTag;
    }

    @Override
    public void dismissPopup() {
        dismiss();
    }

    /**
     * Replaces any listener set directly with setOnDismissListener; null clears the platform
     * listener as well.
     */
    protected void setOnPopupDismissListener(@Nullable OnTaggedPopupDismissListener listener) {
        mOnTaggedPopupDismissListener = listener;
        if (mOnTaggedPopupDismissListener != null) {
            setOnDismissListener(dialog -> {
                if (mOnTaggedPopupDismissListener != null) {
                    mOnTaggedPopupDismissListener.onDismiss(DialogTagged.this);
                }
            });
        } else {
            setOnDismissListener(null);
        }
    }
    protected void setTextToView(TextView textView, CharSequence text) {
        // Null hides the view with GONE; any non-null text, even an empty one, is shown.
        if (text == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    protected void dispatchViewClickingToDefaultListener(View view) {
        if (mOnClickListenerForPopup != null) {
            mOnClickListenerForPopup.onViewClick(this, view);
        }
    }

    public static class Builder<D extends DialogTagged> {

        @NonNull
        protected final D mDialog;

        public Builder(@NonNull Supplier<D> supplier) {
            mDialog = supplier.get();
            // Both defaults are false, unlike BottomSheetDialogTagged.Builder, which sets both to
            // true.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }

        public Builder<D> setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
            return this;
        }

        public Builder<D> setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
            mDialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            return this;
        }

        public Builder<D> setOnDialogViewClickListener(@Nullable OnClickListenerForPopup listener) {
            mDialog.mOnClickListenerForPopup = listener;
            return this;
        }

        public Builder<D> setOnDialogDismissListener(@Nullable OnTaggedPopupDismissListener listener) {
            mDialog.setOnPopupDismissListener(listener);
            return this;
        }

        @NonNull
        public D embryo() {
            return mDialog;
        }

        @NonNull
        public D build() {
            mDialog.applyUiAttrs();
            return mDialog;
        }
    }
}
