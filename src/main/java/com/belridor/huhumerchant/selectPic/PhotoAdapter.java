/*
 * Lays out a grid of picked photo paths followed by one add cell, with at most nine cells in
 * total. getItemCount and getItemViewType decide the cells together: the count is the list size
 * plus one, limited to MAX, and the cell at index size becomes the add cell. Binding loads each
 * photo through Glide and sends taps to a single ItemClickCallBack. That callback gets true for
 * the add cell, or false and a position for a photo's delete icon. The adapter holds the caller's
 * list object itself, so addData and removeData change that same list for anyone else holding it.
 */
package com.belridor.huhumerchant.selectPic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belridor.huhumerchant.R;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    /**
     * The constructor replaces this initial list with the caller's list, kept by reference and not
     * copied.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    static final int TYPE_ADD = 1;
    static final int TYPE_PHOTO = 2;
    private Context mContext;
    private LayoutInflater inflater;

    private ItemClickCallBack itemClickCallBack;
    static final int MAX = 9;

    public PhotoAdapter(Context context, ArrayList<String> photoPaths) {
        this.photoPaths = photoPaths;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public PhotoAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // getItemViewType only ever returns TYPE_ADD or TYPE_PHOTO, so one of these cases always
        // sets view.
        switch (viewType) {
            case TYPE_ADD:
                view = inflater.inflate(R.layout.item_add, parent, false);
                break;
            case TYPE_PHOTO:
                view = inflater.inflate(R.layout.item_photo, parent, false);
                break;
        }
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoAdapter.PhotoViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_PHOTO) {
            // thumbnail(0.1f) shows a tenth-size preview while the full image loads.
            Glide.with(mContext).load(photoPaths.get(position)).thumbnail(0.1f).into(holder.ivPhoto);
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickCallBack != null) {
                        itemClickCallBack.onItemClick(false, position);
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickCallBack != null) {
                        itemClickCallBack.onItemClick(true, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 photos give 4 cells, with the add cell at 3. 8 photos give 9 cells, with the
        // add cell at 8. 9 or more photos give 9 cells that are all photos, so there is no add
        // cell and any photo past the ninth is not shown.
        int count = photoPaths.size() + 1;
        if (count > MAX) {
            count = MAX;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // position == photoPaths.size() picks the add cell. With 9 or more photos the count is
        // capped at 9, so position 9 is never asked for and every cell is a photo.
        return position == photoPaths.size() && position != MAX ? TYPE_ADD : TYPE_PHOTO;
    }

    public ArrayList<String> getData() {
        return photoPaths;
    }

    public void setData(ArrayList<String> photoPaths) {
        this.photoPaths = photoPaths;
        notifyDataSetChanged();
    }

    public void addData(ArrayList<String> datas) {
        this.photoPaths.addAll(datas);
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // Later photos shift down by one. The full refresh rebinds their delete listeners with the
        // shifted positions.
        this.photoPaths.remove(position);
        notifyDataSetChanged();
    }

    public void setItemClickCallBack(ItemClickCallBack item) {
        this.itemClickCallBack = item;
    }

    public interface ItemClickCallBack {
        /**
         * isAdd is true for the add cell. Otherwise position is that of the photo whose
         * delete icon was tapped.
         */
        void onItemClick(boolean isAdd, int position);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private ImageView iv_delete;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }

    }
}
