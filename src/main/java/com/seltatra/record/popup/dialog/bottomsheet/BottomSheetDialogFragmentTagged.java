/*
 * Provides a bottom-sheet dialog fragment that carries a string tag and passes view clicks and its
 * dismissal to popup-level listeners. Its Builder obtains one instance from a Supplier, makes it
 * non-cancelable, lets callers attach the click and dismiss listeners, and has build() run the
 * applyUiAttrs hook before returning it. Subclasses fill their views with setTextToView and route
 * clicks through dispatchViewClickingToDefaultListener. onDismiss reports the dismissal to the
 * stored listener after the fragment's own handling.
 */
package com.seltatra.record.popup.dialog.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Supplier;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seltatra.record.basic.tools.DisplayUtils;

public class BottomSheetDialogFragmentTagged extends BottomSheetDialogFragment implements TaggedPopup {
    /**
     * Public tag returned by getPopupTag; it stays null unless a caller assigns it.
     */
    public String mTag;

    protected OnClickListenerForPopup mOnClickListenerForPopup;
    protected OnTaggedPopupDismissListener mOnTaggedPopupDismissListener;

    public BottomSheetDialogFragmentTagged() {
        super();
    }

    public BottomSheetDialogFragmentTagged(@NonNull Context context) {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Empty hook for subclasses; Builder.build calls it after the builder setters have run, so it
     * can see the listeners and cancelable state already applied.
     */
    protected void applyUiAttrs(){};

    /**
     * Default height is 88% of the screen height, truncated to int: a 2000 px screen gives 1760.
     */
    protected Integer fixedHeight(Context context){
        return (int) (DisplayUtils.getScreenHeight(context) * 0.88);
    }

    /**
     * A null text hides the view with GONE so it takes no layout space; any non-null text, even an
     * empty one, is set and the view made visible.
     */
    protected void setTextToView(TextView textView, CharSequence text) {
        if (text == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes this popup together with the clicked view; does nothing when no listener is set.
     */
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
        mOnTaggedPopupDismissListener = listener;
    }

    // Forwards the fragment's dismissal to the tagged listener, if any
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnTaggedPopupDismissListener != null) {
            mOnTaggedPopupDismissListener.onDismiss(BottomSheetDialogFragmentTagged.this);
        }
    }

    public static class Builder<D extends BottomSheetDialogFragmentTagged> {

        @NonNull
        protected final D mDialog;

        public Builder(@NonNull Supplier<D> supplier) {
            mDialog = supplier.get();
            // New instances start non-cancelable until setCancelable is called.
            mDialog.setCancelable(false);
        }

        public Builder<D> setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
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
