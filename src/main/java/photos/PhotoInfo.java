/*
 * Mutable record for one photo: uri, path, name, MIME type, bucket name, size, two timestamps and
 * a selection flag. Each field is set through a plain setter. Every field except mimeType also has
 * a getter. PhotoGroup reads size and the selection flag when it totals a group.
 */
package photos;

public class PhotoInfo {
   private String uri;

   private long dateModified;

   private long dateTaken;

   private String mimeType;

   private String name;
   private String path;
   private long size;
   /**
    * When true, PhotoGroup.getSizeSummary adds this photo's size to the selected total.
    */
   private boolean selected;
   /**
    * Name of the folder (MediaStore bucket) holding the photo, e.g. "Screenshots".
    */
   private String bucketName;

   public String getBucketName() {
      return bucketName;
   }

   public void setBucketName(String bucketName) {
      this.bucketName = bucketName;
   }

   public String getUri() {
      return uri;
   }

   public long getDateModified() {
      return dateModified;
   }

   public long getDateTaken() {
      return dateTaken;
   }

   public String getName() {
      return name;
   }

   public String getPath() {
      return path;
   }

   public long getSize() {
      return size;
   }

   public boolean isSelected() {
      return selected;
   }

   public void setUri(String uri) {
      this.uri = uri;
   }

   public void setDateModified(long dateModified) {
      this.dateModified = dateModified;
   }

   public void setDateTaken(long dateTaken) {
      this.dateTaken = dateTaken;
   }

   public void setMimeType(String mimeType) {
      this.mimeType = mimeType;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setPath(String path) {
      this.path = path;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   public void setSize(long size) {
      this.size = size;
   }
}
