/*
 * Splits a photo list into groups in one of two ways. One compares size and SHA-256 of the bytes;
 * the other compares 64-bit difference hashes by how many bits differ. Each group is then wrapped
 * in a PhotoGroup named after its first member, with its position set to its index. Groups come
 * out in the order their first photo appears in the input, because both paths keep insertion
 * order. Pixels are decoded through ImageLoader.decodeSampled, and bytes are read from the path or
 * from the MediaStore uri.
 */
package compare

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import gallery.ImageLoader
import photos.PhotoGroup
import photos.PhotoInfo
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.MessageDigest

/**
 * Sorts photos into groups: identical files, or photos that look alike. Every photo lands in one
 * group, so a photo with no match is a group of its own.
 */
object ImageComparator {

    /** Most differing bits (of 64) between the hashes of two photos that still count as alike. */
    const val SIMILAR_THRESHOLD = 10

    /**
     * With 9 columns there are 8 neighbour comparisons per row, so 8 rows fill exactly the 64 bits
     * of a Long.
     */
    private const val HASH_WIDTH = 9
    private const val HASH_HEIGHT = 8

    fun groupPhotos(context: Context, photos: List<PhotoInfo>, similar: Boolean): List<PhotoGroup> {
        val groups = if (similar) groupSimilar(photos) else groupIdentical(context, photos)
        // Every group is created holding a photo, so first() cannot throw. A null name becomes an
        // empty title.
        return groups.mapIndexed { index, members ->
            PhotoGroup(members.first().name ?: "", members).apply { setPosition(index) }
        }
    }

    /** Same size and same bytes. Only photos that share a size are read. */
    private fun groupIdentical(context: Context, photos: List<PhotoInfo>): List<List<PhotoInfo>> {
        val groups = LinkedHashMap<String, MutableList<PhotoInfo>>()
        // Sizes are counted first, so a photo whose size no other photo shares is never read,
        // since files of different sizes cannot hold the same bytes.
        val bySize = photos.groupBy { it.size }
        for (photo in photos) {
            val key = if (bySize.getValue(photo.size).size > 1) {
                // Example: two 100-byte photos with digest d both get the key "100:d" and share a
                // group. When the digest cannot be read, the path takes its place, so that photo
                // matches only entries with the same path.
                photo.size.toString() + ":" + (digest(context, photo) ?: photo.path)
            } else {
                photo.size.toString() + ":" + photo.path
            }
            groups.getOrPut(key) { mutableListOf() }.add(photo)
        }
        return groups.values.toList()
    }

    /**
     * A photo joins the first group whose first photo's difference hash is within
     * [SIMILAR_THRESHOLD] bits of its own. Photos that cannot be decoded stay alone.
     */
    private fun groupSimilar(photos: List<PhotoInfo>): List<List<PhotoInfo>> {
        val groups = mutableListOf<Pair<Long?, MutableList<PhotoInfo>>>()
        for (photo in photos) {
            // A null path or an image that cannot be decoded gives a null hash.
            val hash = photo.path?.let { differenceHash(it) }
            // Only a group's first photo is compared. If A is within 10 bits of B and B is within
            // 10 bits of C, but A is 15 bits from C, then C does not join A's group.
            val group = if (hash == null) null else groups.firstOrNull {
                it.first != null && distance(it.first!!, hash) <= SIMILAR_THRESHOLD
            }
            // A photo with a null hash opens a group keyed by null, and the check above skips null
            // keys, so no photo ever joins that group.
            if (group != null) group.second.add(photo) else groups.add(hash to mutableListOf(photo))
        }
        return groups.map { it.second }
    }

    /**
     * XOR leaves a 1 wherever the bits differ. Example: 0b1011 and 0b0010 give 0b1001, a distance
     * of 2.
     */
    fun distance(a: Long, b: Long): Int = java.lang.Long.bitCount(a xor b)

    /**
     * 64-bit difference hash: the photo scaled to 9x8 in grey, one bit per pixel telling whether it
     * is brighter than its right neighbour.
     */
    fun differenceHash(path: String): Long? {
        // Decoding at about 32 px first avoids loading the full image only to shrink it to 9x8.
        val decoded = ImageLoader.decodeSampled(path, 32) ?: return null
        val small = Bitmap.createScaledBitmap(decoded, HASH_WIDTH, HASH_HEIGHT, true)
        var hash = 0L
        for (y in 0 until HASH_HEIGHT) {
            for (x in 0 until HASH_WIDTH - 1) {
                // Bits enter from the right, so after the 64 shifts the first comparison, at
                // (0,0), sits in bit 63.
                hash = hash shl 1
                if (grey(small.getPixel(x, y)) > grey(small.getPixel(x + 1, y))) hash = hash or 1L
            }
        }
        // createScaledBitmap can return the same bitmap when the size already matches, so the
        // small one is recycled only when it is a separate object.
        if (small !== decoded) small.recycle()
        decoded.recycle()
        return hash
    }

    /**
     * Luma weights in thousandths. Example: pure red (255, 0, 0) gives 255 * 299 / 1000 = 76.
     */
    private fun grey(pixel: Int): Int =
        (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000

    /**
     * An open that returns null gives null, and so does any exception while opening or reading.
     */
    private fun digest(context: Context, photo: PhotoInfo): String? = try {
        open(context, photo)?.use { input ->
            val md = MessageDigest.getInstance("SHA-256")
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                md.update(buffer, 0, read)
            }
            // Each byte becomes two lowercase hex digits, so the key part is 64 characters long.
            md.digest().joinToString("") { "%02x".format(it) }
        }
    } catch (e: Exception) {
        null
    }

    /** The file itself when readable, else through its MediaStore uri. */
    private fun open(context: Context, photo: PhotoInfo): InputStream? {
        val file = photo.path?.let { File(it) }
        // Checking canRead first means a path the app cannot read falls through to the content
        // uri.
        if (file != null && file.canRead()) return FileInputStream(file)
        return photo.uri?.let { context.contentResolver.openInputStream(Uri.parse(it)) }
    }
}
