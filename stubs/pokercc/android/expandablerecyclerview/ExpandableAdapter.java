/*
 * Stand-in for pokercc's ExpandableAdapter (not served here), not the app's code. Lays groups and
 * their children out as one flat list: each group row is followed by its children while the group
 * is expanded. A tap on a group row expands or collapses it.
 */
package pokercc.android.expandablerecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int GROUP_TYPE = 1;
    private static final int CHILD_TYPE = 0;
    private final Set<Integer> expanded = new HashSet<>();

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract VH onCreateGroupViewHolder(ViewGroup viewGroup, int viewType);

    public abstract VH onCreateChildViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindGroupViewHolder(VH holder, int groupPosition, boolean expand, List<Object> payloads);

    public abstract void onBindChildViewHolder(VH holder, int groupPosition, int childPosition, List<Object> payloads);

    public abstract void onGroupViewHolderExpandChange(VH holder, int groupPosition, long animDuration, boolean expand);

    public final boolean isExpand(int groupPosition) {
        return expanded.contains(groupPosition);
    }

    /**
     * This stub ignores anim and always redraws the whole list through notifyDataSetChanged, so no
     * row animates, whereas the library animates the inserted children when anim is true.
     */
    public final void expandGroup(int groupPosition, boolean anim) {
        if (expanded.add(groupPosition)) {
            notifyDataSetChanged();
        }
    }

    /**
     * As with expandGroup, anim is ignored here and the children vanish through a full
     * notifyDataSetChanged, where the library animates their removal when anim is true.
     */
    public final void collapseGroup(int groupPosition, boolean anim) {
        if (expanded.remove(groupPosition)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += 1 + (isExpand(group) ? getChildCount(group) : 0);
        }
        return count;
    }

    /** {group, -1} for a group row, {group, child} for a child row. */
    private int[] locate(int position) {
        int rest = position;
        for (int group = 0; group < getGroupCount(); group++) {
            if (rest == 0) {
                return new int[]{group, -1};
            }
            rest--;
            int children = isExpand(group) ? getChildCount(group) : 0;
            if (rest < children) {
                return new int[]{group, rest};
            }
            rest -= children;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public final int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? GROUP_TYPE : CHILD_TYPE;
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP_TYPE) {
            final VH holder = onCreateGroupViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    int group = locate(position)[0];
                    boolean expand = !isExpand(group);
                    onGroupViewHolderExpandChange(holder, group, 300L, expand);
                    if (expand) {
                        expandGroup(group, true);
                    } else {
                        collapseGroup(group, true);
                    }
                }
            });
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public final void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        int[] at = locate(position);
        if (at[1] < 0) {
            onBindGroupViewHolder(holder, at[0], isExpand(at[0]), payloads);
        } else {
            onBindChildViewHolder(holder, at[0], at[1], payloads);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
