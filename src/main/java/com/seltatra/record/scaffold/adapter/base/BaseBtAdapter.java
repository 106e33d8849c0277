package com.seltatra.record.scaffold.adapter.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用RecyclerView适配器基类
 * <p>
 * Written in Java so Kotlin callers can use both getData() and the data property. The empty view
 * is an extra item shown only while data is empty; it is never part of data.
 */
public abstract class BaseBtAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * 空布局的ViewType，避开子类自定义的类型
     */
    private static final int EMPTY_VIEW = 0x10000555;

    private final List<T> mData;
    private View mEmptyView;

    public BaseBtAdapter(@Nullable List<T> dataList) {
        mData = dataList == null ? new ArrayList<>() : dataList;
    }

    /**
     * 创建数据项的ViewHolder
     */
    @NonNull
    protected abstract VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * 绑定数据项
     */
    protected abstract void convert(@NonNull VH holder, T item);

    /**
     * 数据项的ViewType，默认0
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /**
     * 数据列表，可直接增删后调用notify系列方法
     */
    @NonNull
    public List<T> getData() {
        return mData;
    }

    /**
     * 替换全部数据并刷新
     *
     * @param list 为空时清空数据；可以是本适配器的数据列表本身
     */
    public void addNewDataList(@Nullable List<T> list) {
        // 先复制，再清空：传入的可能就是mData
        List<T> newList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mData.clear();
        mData.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * 在指定位置插入一条数据
     */
    public void addData(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * 设置空布局，数据为空时显示
     */
    public void setEmptyView(@NonNull View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    /**
     * 移除空布局
     */
    public void removeEmptyView() {
        if (mEmptyView == null) {
            return;
        }
        mEmptyView = null;
        notifyDataSetChanged();
    }

    private boolean isShowEmptyView() {
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return isShowEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowEmptyView() ? EMPTY_VIEW : getDefItemViewType(position);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            // The empty holder is never passed to convert, so it need not be a VH at run time.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (VH) new RecyclerView.ViewHolder(container) {
            };
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            ViewGroup container = (ViewGroup) holder.itemView;
            // The same empty view may still sit in a holder created earlier.
            if (mEmptyView.getParent() != container) {
                if (mEmptyView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
                }
                container.removeAllViews();
                container.addView(mEmptyView);
            }
            return;
        }
        convert(holder, mData.get(position));
    }
}
