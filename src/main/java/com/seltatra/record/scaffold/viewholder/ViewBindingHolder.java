/*
 * Holds a generated view binding as a RecyclerView row holder, so an adapter can build rows from
 * any binding's inflate method and reach row views through the binding.
 */
package com.seltatra.record.scaffold.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class ViewBindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    public final VB viewBinding;

    public interface ViewInflater<VB> {
        VB inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent);
    }

    public static <VB extends ViewBinding> ViewBindingHolder<VB> create(ViewGroup parent, ViewInflater<VB> inflater) {
        // Passes false for attachToParent because RecyclerView attaches rows itself; the parent
        // still supplies the layout params.
        VB viewBinding = inflater.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingHolder<>(viewBinding);
    }

    public ViewBindingHolder(VB viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }
}
