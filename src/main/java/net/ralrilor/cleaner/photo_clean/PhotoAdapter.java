/*
 * Shows one group's photos as thumbnail tiles, each with a mark telling whether it is picked. The
 * constructor fixes the tile size for the adapter's life. setData swaps in the list and redraws
 * every tile, and a tile tap hands its PhotoInfo to the callback. A changed mark shows only once
 * setData is called again with fresh data.
 */
package net.ralrilor.cleaner.photo_clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.adolfodeveloper.deepcleaner.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.PhotoGroupSubBinding;
import app.binding.PhotoGroupSubSmallBinding;
import gallery.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import photos.PhotoInfo;

/**
 * The photos of one group with their select marks; small tiles for the long screenshot group. A tap
 * on a photo is passed on to be picked or kept.
 */
public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {
    /**
     * Fixed per adapter: it chooses both the item layout and the thumbnail size dimension, so one
     * adapter never mixes tile sizes.
     */
    private final boolean small;
    private final Function1<PhotoInfo, Unit> onPhotoClicked;
    private List<PhotoInfo> photos = new ArrayList<>();

    public PhotoAdapter(boolean small, Function1<PhotoInfo, Unit> onPhotoClicked) {
        this.small = small;
        this.onPhotoClicked = onPhotoClicked;
    }

    public void setData(List<PhotoInfo> photos) {
        // Copied, so later changes to the caller's list stay unseen until the next setData;
        // notifyDataSetChanged then rebinds every tile.
        this.photos = new ArrayList<>(photos);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (small) {
            PhotoGroupSubSmallBinding binding = PhotoGroupSubSmallBinding.inflate(inflater, parent, false);
            return new Holder(binding.getRoot(), binding.image, binding.select);
        }
        PhotoGroupSubBinding binding = PhotoGroupSubBinding.inflate(inflater, parent, false);
        return new Holder(binding.getRoot(), binding.image, binding.select);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PhotoInfo photo = photos.get(position);
        int size = holder.itemView.getResources().getDimensionPixelSize(small ? R.dimen.photo_sub_small : R.dimen.photo_sub);
        ImageLoader.INSTANCE.loadThumbnail(holder.image, photo.getPath(), size);
        holder.select.setImageResource(photo.isSelected() ? R.drawable.photo_select_on : R.drawable.photo_select_off);
        // Set on every bind because holders are recycled; the lambda captures this position's
        // photo, so a reused tile never reports the photo it showed before.
        holder.itemView.setOnClickListener(view -> onPhotoClicked.invoke(photo));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView select;

        Holder(View root, ImageView image, ImageView select) {
            super(root);
            this.image = image;
            this.select = select;
        }
    }
}
