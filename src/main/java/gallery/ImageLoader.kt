/*
 * Queries MediaStore's external images on the IO dispatcher into PhotoInfo objects, and decodes
 * downsampled bitmaps for list rows. Thumbnails are decoded on a two-thread pool and kept in a
 * 64-entry LRU cache keyed by path. Each ImageView's tag holds the path it currently wants, so
 * late results for a recycled row are dropped. decodeSampled reads the bounds first and then picks
 * a power-of-two sample size; ImageComparator uses it for hashing too.
 */
package gallery

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.util.LruCache
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import photos.PhotoInfo
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

/**
 * Reads the phone's images from MediaStore, and decodes small copies of them for the photo lists.
 */
object ImageLoader {

    /**
     * Indexes are looked up by column name below, so the order here does not matter.
     */
    private val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.DATE_MODIFIED,
        MediaStore.Images.Media.DATE_TAKEN,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    )

    /** Every image row with a path, newest first as MediaStore sorts them. */
    suspend fun loadImages(context: Context): List<PhotoInfo> = withContext(Dispatchers.IO) {
        val photos = mutableListOf<PhotoInfo>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // When query returns null, the block is skipped and the result is an empty list.
        context.contentResolver.query(
            collection, projection, null, null,
            MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )?.use { cursor ->
            val idIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val pathIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val nameIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val sizeIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val modifiedIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
            val takenIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)
            val mimeIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
            val bucketIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                // Rows without a DATA path are skipped, so every returned PhotoInfo has a path.
                val path = cursor.getString(pathIdx) ?: continue
                photos.add(PhotoInfo().apply {
                    // The uri is built from the row id. Example: id 42 gives the images collection
                    // uri followed by /42.
                    setUri(ContentUris.withAppendedId(collection, cursor.getLong(idIdx)).toString())
                    setPath(path)
                    setName(cursor.getString(nameIdx))
                    setSize(cursor.getLong(sizeIdx))
                    // MediaStore keeps the modification date in seconds and the taken date in ms.
                    setDateModified(cursor.getLong(modifiedIdx) * 1000L)
                    setDateTaken(cursor.getLong(takenIdx))
                    setMimeType(cursor.getString(mimeIdx))
                    setBucketName(cursor.getString(bucketIdx))
                })
            }
        }
        photos
    }

    private val decoder = Executors.newFixedThreadPool(2)
    /**
     * The entry size is not overridden, so the cache holds 64 bitmaps whatever their pixel size.
     */
    private val thumbnails = LruCache<String, Bitmap>(64)

    /** Shows a copy of the photo at [path] about [sizePx] wide in [view], decoded off the main thread. */
    fun loadThumbnail(view: ImageView, path: String, sizePx: Int) {
        // The tag is set first, so a decode still pending for this view's previous path sees a
        // mismatch and does not draw.
        view.tag = path
        val cached = thumbnails.get(path)
        if (cached != null) {
            view.setImageBitmap(cached)
            return
        }
        // Cleared so a reused row does not show its previous photo while decoding.
        view.setImageDrawable(null)
        decoder.execute {
            // A failed decode leaves the view empty and caches nothing.
            val bitmap = decodeSampled(path, sizePx) ?: return@execute
            // The cache key is the path alone, so a later call with a different sizePx gets this
            // same bitmap.
            thumbnails.put(path, bitmap)
            // post moves the update onto the view's UI thread, because the view must not be
            // touched from a pool thread.
            view.post {
                // The row may have been rebound to another photo meanwhile.
                if (view.tag == path) view.setImageBitmap(bitmap)
            }
        }
    }

    /** Decodes the file at [path] with the largest power-of-two step that keeps it [sizePx] wide. */
    fun decodeSampled(path: String, sizePx: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        decode(path, bounds)
        // A missing file or a non-image leaves the bounds at zero or below, which gives null.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        // Example: 4000x3000 at sizePx 32 doubles the sample to 64, giving about 62x46. Going to
        // 128 would drop the height to 23, below 32.
        while (bounds.outWidth / (sample * 2) >= sizePx && bounds.outHeight / (sample * 2) >= sizePx) {
            sample *= 2
        }
        // Fresh options are used, so inJustDecodeBounds is not carried over from the bounds pass.
        return decode(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /**
     * Only an IOException, such as a file that cannot be opened, turns into null; other exceptions
     * propagate.
     */
    private fun decode(path: String, options: BitmapFactory.Options): Bitmap? = try {
        File(path).inputStream().buffered().use { BitmapFactory.decodeStream(it, null, options) }
    } catch (e: IOException) {
        null
    }
}
