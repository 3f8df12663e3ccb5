/*
 * A value type that pairs a storage path with a display name and is Parcelable, so it can travel
 * in Intents and Bundles. equals and hashCode use both fields. writeToParcel writes path then
 * name, and the creator reads them back in that same order, so changing one order without the
 * other would swap the fields.
 */
package app.cleaner;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class StorageDirectory implements Parcelable {
    public static final Parcelable.Creator<StorageDirectory> CREATOR = new StorageDirectoryParcelableCreator();
    private final String name;
    private final String path;

    public StorageDirectory(String path, String name) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(name, "name");
        this.path = path;
        this.name = name;
    }

    public final String getPath() {
        return this.path;
    }

    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StorageDirectory)) return false;

        StorageDirectory dir = (StorageDirectory) obj;
        if (!Intrinsics.areEqual(this.path, dir.path)) return false;
        if (!Intrinsics.areEqual(this.name, dir.name)) return false;
        return true;
    }

    public int hashCode() {
        // Objects with equal path and name always hash alike. Both fields are non-null by the
        // constructor check, so this cannot throw.
        return (this.path.hashCode() * 31) + this.name.hashCode();
    }

    public String toString() {
        return "StorageDirectoryParcelable(path=" + this.path + ", name=" + this.name + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.path);
        parcel.writeString(this.name);
    }

    public static final class StorageDirectoryParcelableCreator implements Parcelable.Creator<StorageDirectory> {

        @Override
        public StorageDirectory createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads path first, then name, matching writeToParcel. A null string read from the
            // parcel makes the constructor's check throw.
            return new StorageDirectory(parcel.readString(), parcel.readString());
        }

        @Override
        public StorageDirectory[] newArray(int size) {
            return new StorageDirectory[size];
        }
    }
}
