/*
 * RecyclerView adapter over a private copy of the chosen ImageItem list, shown as image cells plus
 * one trailing add cell. getItemCount and getItemViewType both derive from images.size() and
 * maxImgCount. The add cell therefore exists only while fewer than the maximum are chosen, and it
 * always sits at index images.size(). Clicks go to two optional listeners: one for an image or the
 * add cell, the other for a delete icon. setImages replaces the list and rebinds every cell.
 */
package com.quavonex.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.quavonex.common.databinding.FooterViewAddPhotoBinding;
import com.quavonex.common.databinding.ItemImageListBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The chosen images as a grid, followed by an "add" cell while fewer than the maximum are chosen.
 * A click on the add cell reports position -1.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int IMAGE_ITEM_ADD = -1;

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private final Context context;
    private final int maxImgCount;
    /**
     * getImages hands out this list itself, not a copy. Changes made through it show only after
     * setImages or another notify call.
     */
    private List<ImageItem> images = new ArrayList<>();
    private OnRecyclerViewItemClickListener itemClickListener;
    private ItemChildClickListener itemChildClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Called with the position of the image whose delete icon was tapped.
     */
    public interface ItemChildClickListener {
        void onDelete(int position);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxImgCount) {
        this.context = context;
        this.maxImgCount = maxImgCount;
        setImages(images);
    }

    /**
     * Keeps a copy, so the caller may go on changing its own list.
     */
    public void setImages(List<ImageItem> images) {
        // A null argument throws here, because the ArrayList copy constructor reads the source's
        // contents.
        this.images = new ArrayList<>(images);
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemChildClickListener(ItemChildClickListener listener) {
        this.itemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With a maximum of 9, 3 images give 4 items (3 plus the add cell), and 9 images give 9
        // items with no add cell.
        return images.size() < maxImgCount ? images.size() + 1 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past images.size() is the add cell; with 3 images, that is position
        // 3.
        return position < images.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each binding's root becomes the holder's itemView, and onBindViewHolder binds to it
        // again with ItemImageListBinding.bind.
        View view = viewType == TYPE_IMAGE
                ? ItemImageListBinding.inflate(inflater, parent, false).getRoot()
                : FooterViewAddPhotoBinding.inflate(inflater, parent, false).getRoot();
        // An empty anonymous subclass, because ViewHolder is abstract. No child views are cached,
        // so each bind looks them up again.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, IMAGE_ITEM_ADD);
                }
            });
            return;
        }
        ItemImageListBinding binding = ItemImageListBinding.bind(holder.itemView);
        // Loads from a local file path, so ImageItem.path must point to a readable file on the
        // device.
        Glide.with(context).load(new File(images.get(position).path)).into(binding.ivImg);
        binding.ivImg.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read when the image is clicked, not captured at bind time, so
                // the index stays correct after earlier items are removed.
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        binding.ivDelete.setOnClickListener(v -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.onDelete(holder.getAdapterPosition());
            }
        });
    }
}
