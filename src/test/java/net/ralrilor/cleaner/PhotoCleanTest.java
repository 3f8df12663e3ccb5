/*
 * Runs photo clean on real PNG bitmaps, using native graphics mode so encoding, decoding and
 * pixels are real. The pictures are written under a temporary root before Phone.layOut, which
 * keeps them because the root is not empty. The first test waits for the view model's three scans
 * and checks the duplicate, similar and screenshot groups by path. It then drives selection in the
 * duplicate category, deletes, and checks both the disk and the result screen. The second test
 * calls ImageComparator directly to show that similar grouping goes by pixels across sizes, while
 * identical grouping needs the same bytes. png() draws 8×8 block pictures from a seed, and idle()
 * pairs a real sleep with looper time.
 */
package net.ralrilor.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.adolfodeveloper.deepcleaner.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.binding.PhotoGroupBinding;
import app.cache.AppInfoHelper;
import app.cleaner.FileSizeFormatter;
import compare.ImageComparator;
import net.ralrilor.cleaner.common.CleanResultActivity;
import net.ralrilor.cleaner.photo_clean.PhotoCleanActivity;
import net.ralrilor.cleaner.photo_clean.PhotoCleanActivityViewModel;
import photos.PhotoGroup;
import photos.PhotoInfo;
import photos.ScanResult;

/** Photo clean on a phone with two identical photos, two near-identical ones, one other and a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCleanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * a1 and a2 are byte copies. b1 and b2 share blocks, with b2 jittered by up to 6. c has its
     * own seed, and shot lies under Screenshots.
     */
    private File a1;
    private File a2;
    private File b1;
    private File b2;
    private File c;
    private File shot;

    @Before
    public void layOutPhone() throws IOException {
        File root = tmp.newFolder("storage");
        a1 = png(root, "DCIM/Camera/IMG_A1.png", 1, 0, 64);
        a2 = new File(root, "Download/IMG_A1 (copy).png");
        a2.getParentFile().mkdirs();
        // Files.copy gives a2 exactly a1's bytes, which makes the pair identical and not just
        // similar.
        Files.copy(a1.toPath(), a2.toPath());
        b1 = png(root, "DCIM/Camera/IMG_B1.png", 2, 0, 64);
        b2 = png(root, "DCIM/Camera/IMG_B2.png", 2, 6, 64);
        c = png(root, "DCIM/Camera/IMG_C.png", 3, 0, 64);
        shot = png(root, "Pictures/Screenshots/Screenshot_1.png", 4, 0, 64);
        // Called after the pictures are written, so layOut finds the root non-empty and adds no
        // default files.
        Phone.layOut(root);
    }

    @Test
    public void groupsPickedPhotosAreDeletedAndTheResultShowsTheirTotal() {
        PhotoCleanActivity activity = Robolectric.buildActivity(PhotoCleanActivity.class).setup().get();
        PhotoCleanActivityViewModel viewModel = activity.getPhotoViewModel();
        // Up to 200 rounds of 50 ms, until all three scans report success.
        for (int i = 0; i < 200 && !(loaded(viewModel.getDuplicateStateLive()) && loaded(viewModel.getSimilarStateLive())
                && loaded(viewModel.getScreenShotStateLive())); i++) {
            idle(50);
        }
        // One more round lets the UI apply the last posted result.
        idle(50);

        assertEquals(Set.of(Set.of(a1.getPath(), a2.getPath())), paths(viewModel.getDuplicateGroupsLive()));
        // The identical pair is also similar. The noisy B pair groups as well, and c, having no
        // match, appears in no group.
        assertEquals(Set.of(Set.of(a1.getPath(), a2.getPath()), Set.of(b1.getPath(), b2.getPath())),
                paths(viewModel.getSimilarGroupsLive()));
        // A lone screenshot still forms its own group.
        assertEquals(Set.of(Set.of(shot.getPath())), paths(viewModel.getScreenShotGroupsLive()));
        // Both copies are deletable, so the total is twice a1's length; a2 has the same length.
        long pair = a1.length() * 2;
        assertEquals(AppInfoHelper.instance.formatSize(pair), text(activity, R.id.duplicate_size));

        // The duplicate category opens as its groups; pick the group, keep it, pick the whole category.
        activity.findViewById(R.id.rl_duplicate).performClick();
        idle(50);
        RecyclerView groups = activity.findViewById(R.id.rvGroups);
        assertEquals(1, groups.getChildCount());
        PhotoGroupBinding row = PhotoGroupBinding.bind(groups.getChildAt(0));
        // selectAll picks every photo of the group. The delete label and the group's
        // "selected/total" size both move to the pair's total.
        row.selectAll.performClick();
        idle(50);
        String pairText = AppInfoHelper.instance.formatSize(pair);
        assertEquals(activity.getString(R.string.photo_delete, pairText), text(activity, R.id.delete_image));
        assertEquals(pairText + "/" + pairText, PhotoGroupBinding.bind(groups.getChildAt(0)).size.getText().toString());
        // reserveAll keeps every photo, so the delete total falls back to zero.
        PhotoGroupBinding.bind(groups.getChildAt(0)).reserveAll.performClick();
        idle(50);
        assertEquals(activity.getString(R.string.photo_delete, AppInfoHelper.instance.formatSize(0L)),
                text(activity, R.id.delete_image));
        // The title button selects the whole category, and its label switches to deselect all.
        activity.findViewById(R.id.tv_right_title).performClick();
        idle(50);
        assertEquals(activity.getString(R.string.photo_delete, pairText), text(activity, R.id.delete_image));
        assertEquals(activity.getString(R.string.photo_deselect_all), text(activity, R.id.tv_right_title));

        // Delete, confirm, and wait for the result screen.
        activity.findViewById(R.id.delete_image).performClick();
        idle(50);
        Fragment confirm = activity.getSupportFragmentManager().findFragmentByTag("deleteDialog");
        assertNotNull(confirm);
        confirm.requireView().findViewById(R.id.yes).performClick();
        Intent result = null;
        for (int i = 0; i < 200 && result == null; i++) {
            idle(50);
            result = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(result);
        assertFalse(a1.exists());
        assertFalse(a2.exists());
        assertTrue(b1.exists() && b2.exists() && c.exists() && shot.exists());
        assertEquals(CleanResultActivity.class.getName(), result.getComponent().getClassName());
        // Photo clean reports type 2; file clean reports 3.
        assertEquals(2, result.getIntExtra("type", 0));
        assertEquals(pair, result.getLongExtra("deleteSize", 0L));
        CleanResultActivity screen = Robolectric.buildActivity(CleanResultActivity.class, result).setup().get();
        idle(50);
        // The result screen formats through FileSizeFormatter, while the photo screen used
        // AppInfoHelper.formatSize; both get the same byte count.
        assertEquals(FileSizeFormatter.formatFileSize(pair), text(screen, R.id.save_size));
    }

    @Test
    public void similarPhotosAreFoundFromTheirPixelsAtAnySize() throws IOException {
        File root = tmp.newFolder("other");
        // small and large draw the same seed-5 picture at 64 and 256 pixels, and other uses seed
        // 6.
        File small = png(root, "small.png", 5, 0, 64);
        File large = png(root, "large.png", 5, 0, 256);
        File other = png(root, "other.png", 6, 0, 64);
        List<PhotoInfo> photos = new ArrayList<>();
        for (File file : new File[] {small, large, other}) {
            PhotoInfo photo = new PhotoInfo();
            photo.setPath(file.getPath());
            photo.setName(file.getName());
            photo.setSize(file.length());
            photos.add(photo);
        }
        // true asks for similar grouping. small and large form the first group and other stands as
        // a second, so singletons are returned too.
        List<PhotoGroup> similar = ImageComparator.INSTANCE.groupPhotos(RuntimeEnvironment.getApplication(), photos, true);
        assertEquals(2, similar.size());
        assertEquals(List.of(photos.get(0), photos.get(1)), similar.get(0).getPhotos());
        // Same picture, different bytes: not identical.
        assertEquals(3, ImageComparator.INSTANCE.groupPhotos(RuntimeEnvironment.getApplication(), photos, false).size());
    }

    /** A picture of 8 x 8 coloured blocks drawn from seed; noise > 0 shifts every pixel a little. */
    private static File png(File root, String path, long seed, int noise, int side) throws IOException {
        // The seed fixes 64 block colours: 24 random RGB bits with an opaque alpha.
        Random blocks = new Random(seed);
        int[] colours = new int[64];
        for (int i = 0; i < colours.length; i++) {
            colours[i] = 0xFF000000 | blocks.nextInt(0x1000000);
        }
        // The fixed seed 99 makes the noise pattern the same on every call.
        Random jitter = new Random(99);
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Block row is y*8/side and column x*8/side. With side 64, pixel (20, 10) falls in
                // row 1, column 2, which is colours[10]. Each block is side/8 pixels wide.
                int colour = colours[(y * 8 / side) * 8 + x * 8 / side];
                if (noise > 0) {
                    // One shift in -noise..noise applies to all three channels, each clamped to
                    // 0..255; noise 6 gives -6..6.
                    int shift = jitter.nextInt(2 * noise + 1) - noise;
                    int r = clamp(((colour >> 16) & 0xFF) + shift);
                    int g = clamp(((colour >> 8) & 0xFF) + shift);
                    int b = clamp((colour & 0xFF) + shift);
                    colour = 0xFF000000 | (r << 16) | (g << 8) | b;
                }
                bitmap.setPixel(x, y, colour);
            }
        }
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument does not alter pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    private static boolean loaded(LiveData<ScanResult> state) {
        // Only a Success value counts; any other state keeps the waiting loop going.
        return state.getValue() instanceof ScanResult.Success;
    }

    /**
     * Sets of path sets make the comparison ignore the order of groups and of photos within them.
     */
    private static Set<Set<String>> paths(LiveData<List<PhotoGroup>> groups) {
        Set<Set<String>> out = new HashSet<>();
        for (PhotoGroup group : groups.getValue()) {
            Set<String> members = new HashSet<>();
            for (PhotoInfo photo : group.getPhotos()) {
                members.add(photo.getPath());
            }
            out.add(members);
        }
        return out;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets worker threads run, then the main looper. */
    private static void idle(long millis) {
        // Sleeping lets worker threads make real progress before the looper's clock advances by
        // the same span.
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }
}
