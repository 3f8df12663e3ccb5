/*
 * Closed set of photo-scan states, each tagged with a PhotoCategory. Loading carries only the
 * category. Success adds the list of photos found, and Error adds the exception. Each subclass
 * compares its category with == and its payload with Intrinsics.areEqual. Its hash is the category
 * hash times 31 plus the payload hash, so values that are equal also hash alike.
 */
package photos;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScanResult {
   private ScanResult() {
   }

   public ScanResult(DefaultConstructorMarker constructorMarker) {
      this();
   }

  public static final class Success extends ScanResult {
      private final PhotoCategory type;
      private final List<PhotoInfo> photoList;


      public Success(PhotoCategory type, List<? extends PhotoInfo> photoList) {
         super();
         this.type = type;
         // The list is stored as passed, only cast, so later changes to the caller's list show
         // through getPhotoList.
         this.photoList = (List)photoList;
      }

      public final List<PhotoInfo> getPhotoList() {
         return this.photoList;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            if (other instanceof Success) {
               Success success = (Success)other;
               // Enum constants are single instances, so == is enough for type.
               // Intrinsics.areEqual checks for null before calling the list's equals.
               if (this.type == success.type && Intrinsics.areEqual(this.photoList, success.photoList)) {
                  return true;
               }
            }

            return false;
         }
      }

      @Override
      public int hashCode() {
         // Both fields must be non-null here, because hashCode is called on each directly.
         // Example: type hash 7 and list hash 5 give 7 * 31 + 5 = 222.
         return this.type.hashCode() * 31 + this.photoList.hashCode();
      }

      @Override
      public String toString() {
         return "Success(type=" + this.type + ", photoList=" + this.photoList + ')';
      }
   }


   public static final class Loading extends ScanResult {
      private final PhotoCategory type;

      public Loading(PhotoCategory type) {
         super();
         this.type = type;
      }

     @Override
     public boolean equals(Object other) {
         // Two Loading values are equal exactly when their categories are the same constant.
         return this == other || other instanceof Loading && this.type == ((Loading)other).type;
      }

      @Override
      public int hashCode() {
         return this.type.hashCode();
      }

      @Override
      public String toString() {
         return "Loading(type=" + this.type + ')';
      }
   }


  public static final class Error extends ScanResult {
      private final PhotoCategory type;
      private final Exception exception;


      public Error(PhotoCategory type, Exception exception) {
         super();
         this.type = type;
         this.exception = exception;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            if (other instanceof Error) {
               Error error = (Error)other;
               // Throwable does not override equals, so two Error values are equal only if they
               // hold the same exception object, even when the messages match.
               if (this.type == error.type && Intrinsics.areEqual(this.exception, error.exception)) {
                  return true;
               }
            }

            return false;
         }
      }

      @Override
      public int hashCode() {
         // Needs a non-null exception, since its hashCode is called directly, and uses the same 31
         // multiplier as Success.
         return this.type.hashCode() * 31 + this.exception.hashCode();
      }

      @Override
      public String toString() {
         return "Error(type=" + this.type + ", exception=" + this.exception + ')';
      }
   }
}
