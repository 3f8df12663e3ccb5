/*
 * Holds a titled list of PhotoInfo and adds up their sizes. getTotalSize sums every photo's size.
 * getSizeSummary sums only the selected photos and formats both totals through AppInfoHelper as
 * "selected/total".
 */
package photos;

import app.cache.AppInfoHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoGroup {
   private int position;

   private String title;

   private List<? extends PhotoInfo> photos;

   public final List<PhotoInfo> getPhotos() {
      return (List)this.photos;
   }

   public final void setPhotos(List<? extends PhotoInfo> photos) {
      Intrinsics.checkNotNullParameter(photos, "<set-?>");
      this.photos = photos;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setPosition(int position) {
      this.position = position;
   }

   /** Returns "selected size/total size" of the group's photos. */
   public final String getSizeSummary() {
      // Only selected photos count toward the selected total. For example, sizes 100 and 300 with
      // only the first selected give 100 against a total of 400, before formatting.
      Iterator iterator = this.photos.iterator();
      long selectedSize = 0L;

      while(iterator.hasNext()) {
         PhotoInfo info = (PhotoInfo)iterator.next();
         selectedSize += info.isSelected() ? info.getSize() : 0L;
      }

      AppInfoHelper.Companion instance = AppInfoHelper.instance;
      return instance.formatSize(selectedSize) + "/" +  instance.formatSize(this.getTotalSize());
   }

   public final long getTotalSize() {
      long totalSize = 0L;

      for(Iterator iterator = this.photos.iterator(); iterator.hasNext(); totalSize += ((PhotoInfo)iterator.next()).getSize()) {
         ;
      }

     return totalSize;
   }

   public PhotoGroup(String title, List<? extends PhotoInfo> photos) {
      super();
      this.title = title;
      this.photos = photos;
   }

   public PhotoGroup(String title, List photos, int mask, DefaultConstructorMarker constructorMarker) {
      // Kotlin default mask: bit 1 replaces title with "" and bit 2 replaces photos with a new
      // ArrayList. The no-argument constructor passes 3, so both are replaced.
      this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? new ArrayList() : photos);
   }

   public PhotoGroup() {
      this(null, null, 3, null);
   }
}
