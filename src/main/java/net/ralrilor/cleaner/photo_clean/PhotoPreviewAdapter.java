/*
 * Fills a sideways preview row with at most MAX_TILES thumbnails of a category. setData copies the
 * list and redraws. getItemCount caps the rows, while onBindViewHolder still counts the full list
 * to label the last tile. Every tile runs the same open callback.
 */
package net.ralrilor.cleaner.photo_clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.adolfodeveloper.deepcleaner.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.CleanPhotoItemBinding;
import gallery.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import photos.PhotoInfo;

/**
 * The first photos of one category on the photo clean screen; the last tile counts the photos not
 * shown. A tap on any tile opens the category.
 */
public final class PhotoPreviewAdapter extends RecyclerView.Adapter<PhotoPreviewAdapter.Holder> {
    /** Tiles shown at most, the last of them covered by the "+n" count when more photos follow. */
    public static final int MAX_TILES = 4;

    private final Function0<Unit> onClick;
    private List<PhotoInfo> photos = new ArrayList<>();

    public PhotoPreviewAdapter(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    public void setData(List<PhotoInfo> photos) {
        this.photos = new ArrayList<>(photos);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(CleanPhotoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PhotoInfo photo = photos.get(position);
        CleanPhotoItemBinding binding = holder.binding;
        int size = binding.getRoot().getResources().getDimensionPixelSize(R.dimen.photo_tile);
        ImageLoader.INSTANCE.loadThumbnail(binding.image, photo.getPath(), size);
        // Photos past the tiles; zero or negative when all of them fit, which hides the count.
        int hidden = photos.size() - MAX_TILES;
        // Covers only the last tile, which itself counts as hidden: 7 photos give hidden 3, and
        // the fourth tile reads photo_more with 4, the three unseen photos plus the covered one.
        if (position == MAX_TILES - 1 && hidden > 0) {
            binding.moreText.setVisibility(View.VISIBLE);
            binding.moreText.setText(binding.getRoot().getContext().getString(R.string.photo_more, hidden + 1));
        } else {
            // Hidden again on every other bind because holders are recycled.
            binding.moreText.setVisibility(View.GONE);
        }
        binding.getRoot().setOnClickListener(view -> onClick.invoke());
    }

    @Override
    public int getItemCount() {
        // For example, 2 photos give 2 tiles and 9 photos give 4.
        return Math.min(photos.size(), MAX_TILES);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final CleanPhotoItemBinding binding;

        Holder(CleanPhotoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
