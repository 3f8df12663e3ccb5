/*
 * Lists a category's groups, each row holding its own nested photo grid. setData swaps the groups
 * and the tile size together and redraws everything. Each row binds its title, size summary and
 * photos; the two group buttons report the group with true or false, and single photo taps go
 * straight to onPhotoClicked.
 */
package net.ralrilor.cleaner.photo_clean;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.PhotoGroupBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import photos.PhotoGroup;
import photos.PhotoInfo;

/**
 * The groups of one category: title, "picked size/total size", the group's photos, and the two
 * group actions, select all (true) and keep all (false).
 */
public final class PhotoGroupAdapter extends RecyclerView.Adapter<PhotoGroupAdapter.Holder> {
    private final Function2<PhotoGroup, Boolean, Unit> onGroupMarked;
    private final Function1<PhotoInfo, Unit> onPhotoClicked;
    private List<PhotoGroup> groups = new ArrayList<>();
    /**
     * Applies to every row at once and is set only through setData.
     */
    private boolean small;

    public PhotoGroupAdapter(Function2<PhotoGroup, Boolean, Unit> onGroupMarked, Function1<PhotoInfo, Unit> onPhotoClicked) {
        this.onGroupMarked = onGroupMarked;
        this.onPhotoClicked = onPhotoClicked;
    }

    /** small: show the photos as small tiles, four to a row instead of three. */
    public void setData(List<PhotoGroup> groups, boolean small) {
        this.groups = new ArrayList<>(groups);
        this.small = small;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, but switching between small and full tiles changes the
        // type, so holders built for the other grid are never reused.
        return small ? 1 : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoGroupBinding binding = PhotoGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        boolean smallTiles = viewType == 1;
        // Each holder gets its own PhotoAdapter and grid once, at creation; binding only feeds new
        // photos, so the span (4 small, 3 full) stays tied to the view type.
        PhotoAdapter photoAdapter = new PhotoAdapter(smallTiles, onPhotoClicked);
        binding.list.setLayoutManager(new GridLayoutManager(parent.getContext(), smallTiles ? 4 : 3));
        // The inner grid does not scroll on its own; the outer list does the scrolling.
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setAdapter(photoAdapter);
        return new Holder(binding, photoAdapter);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PhotoGroup group = groups.get(position);
        holder.binding.title.setText(group.getTitle());
        holder.binding.size.setText(group.getSizeSummary());
        holder.photoAdapter.setData(group.getPhotos());
        // Listeners are reset on each bind, so a recycled row reports its current group.
        holder.binding.selectAll.setOnClickListener(view -> onGroupMarked.invoke(group, true));
        holder.binding.reserveAll.setOnClickListener(view -> onGroupMarked.invoke(group, false));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final PhotoGroupBinding binding;
        final PhotoAdapter photoAdapter;

        Holder(PhotoGroupBinding binding, PhotoAdapter photoAdapter) {
            super(binding.getRoot());
            this.binding = binding;
            this.photoAdapter = photoAdapter;
        }
    }
}
