/*
 * A group of file items with an id, name, stored total size and loaded flag, plus queries over
 * which items are selected. An item counts as selected only when its check state is non-null and
 * reports selected. Both areAllItemsSelected and the selected-size total use that rule. The size
 * summary pairs the selected total with the stored size field, not with a sum of the item sizes.
 * Equality, hashing and toString cover all five fields.
 */
package net.ralrilor.cleaner.fast_clean;

import id.FileItem;

import app.cleaner.FileSizeFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileGroupItem {
    private final int id;
    private final String name;
    private final long size;
    private final List<FileItem> items;
    private final boolean hasLoaded;

    public final boolean areAllItemsSelected() {
        // An empty group reports false, so an empty group never reads as fully selected.
        if (this.items.isEmpty()) {
            return false;
        }
        List<FileItem> list = this.items;
        if ((list instanceof Collection) && list.isEmpty()) {
            return true;
        }
        for (FileItem fileItem : list) {
            FileItem.CheckState selection = fileItem.getExtra();
            // A null check state counts as unselected, so one item with no state makes the whole
            // result false.
            if (!(selection != null && selection.isSelected())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Works in two passes: it collects the selected items, then adds up their sizes as a long. For
     * example, items of 100 and 250 bytes with only the second selected give 250.
     */
    private final long totalSelectedSize() {
        Iterable allItems = this.items;
        Collection selectedItems = new ArrayList();
        for (Object element : allItems) {
            FileItem item = (FileItem) element;
            FileItem.CheckState selection = item.getExtra();
            if (selection != null && selection.isSelected()) {
                selectedItems.add(element);
            }
        }
        Iterable selected = (List) selectedItems;
        long sum = 0;
        for (Object element : selected) {
            FileItem item = (FileItem) element;
            sum += item.getSize();
        }
        return sum;
    }

    // Formatted as "selected size/total size".
    public final String getSizeSummary() {
        return FileSizeFormatter.formatFileSize(totalSelectedSize()) + '/' + FileSizeFormatter.formatFileSize(this.size);
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final List<FileItem> getItems() {
        return this.items;
    }

    public final boolean getHasLoaded() {
        return this.hasLoaded;
    }

    public FileGroupItem(int id, String name, long size, List<FileItem> items, boolean hasLoaded) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(items, "items");
        this.id = id;
        this.name = name;
        this.size = size;
        this.items = items;
        this.hasLoaded = hasLoaded;
    }

    // When bit 16 of the mask is set, hasLoaded defaults to true.
    public FileGroupItem(int id, String name, long size, List items, boolean hasLoaded, int mask, DefaultConstructorMarker marker) {
        // Example: mask 17 contains 16, so hasLoaded becomes true whatever argument was passed.
        // Mask 1 does not contain 16, so the passed value is kept.
        this(id, name, size, items, (mask & 16) != 0 ? true : hasLoaded);
    }

    // hasLoaded takes its default, true.
    public FileGroupItem(int id, String name, long size, List<FileItem> items) {
        this(id, name, size, items, true);
    }

    @Override
    public String toString() {
        return "FileGroupItem(id=" + this.id + ", name=" + this.name + ", size=" + this.size + ", items=" + this.items + ", hasLoaded=" + this.hasLoaded + ')';
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.id);
        // Folds the fields with multiplier 31 in the same order that equals compares them, so
        // equal objects get equal hashes.
        return (((((((result * 31) + this.name.hashCode()) * 31) + Long.hashCode(this.size)) * 31) + this.items.hashCode()) * 31) + (this.hasLoaded ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileGroupItem)) {
            return false;
        }
        FileGroupItem fileGroupItem = (FileGroupItem) other;
        if (this.id != fileGroupItem.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, fileGroupItem.name)) {
            return false;
        }
        if (this.size != fileGroupItem.size) {
            return false;
        }
        // Null-safe equals defers to the list's own equals, which for standard lists compares the
        // items element by element.
        if (!Intrinsics.areEqual(this.items, fileGroupItem.items)) {
            return false;
        }
        if (this.hasLoaded != fileGroupItem.hasLoaded) {
            return false;
        }
        return true;
    }
}
