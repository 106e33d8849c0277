/*
 * Provides a tagged bottom-sheet dialog whose sheet is set to a fixed height each time it starts,
 * with clicks and dismissal routed to popup-level listeners. onStart asks fixedHeight for a size,
 * and applyFixedHeight writes it to both the sheet container's layout height and the behavior's
 * peek height. The dismiss listener is bridged through the dialog's single platform
 * OnDismissListener. Its Builder obtains one instance from a Supplier, makes it cancelable both by
 * back and by touching outside, and has build() run the applyUiAttrs hook before returning it.
 */
package com.seltatra.record.popup.dialog.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.util.Supplier;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.seltatra.record.basic.tools.DisplayUtils;

public class BottomSheetDialogTagged extends BottomSheetDialog implements TaggedPopup {
    public String mTag;
    protected OnClickListenerForPopup mOnClickListenerForPopup;
    protected OnTaggedPopupDismissListener mOnTaggedPopupDismissListener;

    public BottomSheetDialogTagged(@NonNull Context context) {
        this(context, 0);
    }

    public BottomSheetDialogTagged(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    public BottomSheetDialogTagged(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after super.onStart on every start, so the height is recomputed from the current
        // screen size each time the dialog is shown.
        applyFixedHeight(fixedHeight(getContext()));
    }

    /**
     * A null height leaves the library's sizing alone. Otherwise the same value goes to the
     * sheet's layout height and to its peek height, so the collapsed state already shows the whole
     * sheet; with 1760 px both become 1760.
     */
    private void applyFixedHeight(Integer fixedHeight) {
        if (fixedHeight != null) {
            // If this container is not found, only the peek height is changed.
            View sheetView = findViewById(R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = null;
            if (sheetView != null) {
                layoutParams = sheetView.getLayoutParams();
            }
            if (layoutParams != null) {
                layoutParams.height = fixedHeight;
            }
            getBehavior().setPeekHeight(fixedHeight, true);
        }
    }

    protected void applyUiAttrs(){};

    /**
     * Subclasses may return null to skip fixed sizing; the default is 88% of the screen height,
     * e.g. 1760 for a 2000 px screen.
     */
    protected Integer fixedHeight(Context context){
        return (int) (DisplayUtils.getScreenHeight(context) * 0.88);
    }

    protected void setTextToView(TextView textView, CharSequence text) {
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

    @Override
    public String getPopupTag() {
        return mTag;
    }

    @Override
    public void dismissPopup() {
        dismiss();
    }

    protected void setOnPopupDismissListener(@Nullable OnTaggedPopupDismissListener listener) {
        // The lambda re-reads the field at dismiss time. Because a dialog keeps one
        // OnDismissListener, this replaces any listener set directly with setOnDismissListener,
        // and passing null clears it.
        mOnTaggedPopupDismissListener = listener;
        if (mOnTaggedPopupDismissListener != null) {
            setOnDismissListener(dialog -> {
                if (mOnTaggedPopupDismissListener != null) {
                    mOnTaggedPopupDismissListener.onDismiss(BottomSheetDialogTagged.this);
                }
            });
        } else {
            setOnDismissListener(null);
        }
    }

    public static class Builder<D extends BottomSheetDialogTagged> {

        @NonNull
        protected final D mDialog;

        public Builder(@NonNull Supplier<D> supplier) {
            mDialog = supplier.get();
            // Both defaults are true, the opposite of the fragment and plain dialog builders.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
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
        public D build() {
            mDialog.applyUiAttrs();
            return mDialog;
        }
    }
}
