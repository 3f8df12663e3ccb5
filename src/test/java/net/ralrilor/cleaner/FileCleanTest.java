/*
 * Drives the file-clean screen under Robolectric on a temporary phone that Phone lays out. The
 * first test checks the grouped list. It then ticks a whole group and one file inside another
 * group, confirms the delete, and checks both the result intent and which files remain on disk.
 * The second test calls the view model's delete directly to show that unselected items are kept,
 * then checks that a pending confirm dialog is gone after the screen is recreated. The third
 * checks that each item's MediaStore Uri still deletes its own file after another file has been
 * removed. Loading and deleting finish off the main thread, so the tests poll with short real
 * sleeps plus looper idling.
 */
package net.ralrilor.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.adolfodeveloper.deepcleaner.R;

import app.media.MediaFetcher;
import id.FileItem;
import jd.FileDeleter;
import net.ralrilor.cleaner.common.CleanResultActivity;
import net.ralrilor.cleaner.fileclean.FileCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File clean lists the media files by type and deletes the picked ones. A phone-sized screen,
 * since the list sits above a native ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FileCleanTest {
    /**
     * Assigned by each test before rows() or row() is called; both helpers read it.
     */
    private RecyclerView list;

    private static void settle() {
        // Advances the main looper's clock by 100 ms, running work posted or delayed within that
        // span. It does not wait for background threads, so callers also sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The visible rows: name and size text of each group and opened file. */
    private List<String> rows() {
        // Only attached children are read, so a closed group's files are absent. A group's text
        // reads as selected/total, for example "Audio 0 B/48.0 kB".
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.cache_size)).getText());
        }
        return rows;
    }

    private View row(int position) {
        // Takes an adapter position, not a child index. findViewHolderForAdapterPosition gives
        // null for a row that is not laid out, which fails here with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheFilesUnderTheirTypesAndDeletesExactlyThePickedOnes() throws Exception {
        File root = Phone.layOut(Files.createTempDirectory("phone").toFile());
        FileCleanActivity activity = Robolectric.buildActivity(FileCleanActivity.class).setup().get();
        list = activity.findViewById(R.id.list);
        // Polls up to 250 times, about 5 s of sleeps, because the media list fills from a worker
        // thread.
        for (int i = 0; i < 250 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            settle();
        }
        // Totals come from Phone's default files: Images is 30 000 + 20 000 = 50 000 bytes, and
        // Others holds only the 64 000-byte APK. Sizes use decimal kilobytes.
        assertEquals(Arrays.asList("Audio 0 B/48.0 kB", "Videos 0 B/120.0 kB", "Documents 0 B/24.0 kB",
                "Images 0 B/50.0 kB", "Others 0 B/64.0 kB"), rows());

        // The whole Images group, and the song inside the opened Audio group.
        row(3).findViewById(R.id.checkbox).performClick();
        settle();
        // Clicking the row itself, not its checkbox, opens the group and inserts its files right
        // after it, so the song becomes position 1.
        row(0).performClick();
        settle();
        assertEquals("song.mp3 48.0 kB", rows().get(1));
        row(1).findViewById(R.id.checkbox).performClick();
        settle();
        TextView delete = activity.findViewById(R.id.delete_app);
        // Two images and the song: 50 000 + 48 000 = 98 000 bytes, shown as 98.0 kB.
        assertEquals("Delete 3 files (98.0 kB)", delete.getText().toString());

        delete.performClick();
        settle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("deleteDialog");
        confirm.requireView().findViewById(R.id.yes).performClick();
        Intent result = null;
        // Waits up to about 2 s for the screen to start the result activity after deletion.
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(20);
            settle();
            result = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(CleanResultActivity.class.getName(), result.getComponent().getClassName());
        // File clean reports type 3 and the exact byte total; photo clean reports type 2.
        assertEquals(3, result.getIntExtra("type", 0));
        assertEquals(98_000L, result.getLongExtra("deleteSize", 0L));
        for (String gone : Arrays.asList("Music/song.mp3", "DCIM/Camera/IMG_0001.jpg", "Pictures/Screenshots/Screenshot_1.png")) {
            assertFalse(gone, new File(root, gone).exists());
        }
        for (String kept : Arrays.asList("Movies/clip.mp4", "Documents/report.pdf", "Download/old-app.apk")) {
            assertTrue(kept, new File(root, kept).exists());
        }
    }

    /**
     * Only the selected items of the list given to the delete go; a confirm dialog showing when the
     * screen is re-created closes.
     */
    @Test
    public void deleteTakesOnlySelectedItemsAndARecreatedConfirmDialogCloses() throws Exception {
        Phone.layOut(Files.createTempDirectory("phone").toFile());
        ActivityController<FileCleanActivity> controller = Robolectric.buildActivity(FileCleanActivity.class).setup();
        FileCleanActivity activity = controller.get();
        // Loads its own list through the same loader the screen uses, so the order of items 0 and
        // 1 follows the loader.
        List<FileItem> items = MediaFetcher.loader.loadMedia(activity);
        // Only the first of the two items passed to the delete is selected, so the second must
        // survive.
        items.get(0).getExtra().setSelected(true);
        List<Object> progress = new ArrayList<>();
        activity.getViewModel().deleteMediaFiles(items.subList(0, 2)).observe(activity, progress::add);
        // Waits for two progress updates; only their count is checked, not their contents.
        for (int i = 0; i < 100 && progress.size() < 2; i++) {
            Thread.sleep(20);
            settle();
        }
        assertEquals(2, progress.size());
        assertFalse(new File(items.get(0).getPath()).exists());
        assertTrue(new File(items.get(1).getPath()).exists());

        list = activity.findViewById(R.id.list);
        for (int i = 0; i < 250 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            settle();
        }
        // Ticks a checkbox so that the delete button has something to confirm and opens the
        // dialog.
        row(1).findViewById(R.id.checkbox).performClick();
        settle();
        activity.findViewById(R.id.delete_app).performClick();
        settle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("deleteDialog"));
        // recreate destroys and rebuilds the activity. The new instance comes from
        // controller.get(), and its fragment manager must no longer hold the dialog.
        controller.recreate();
        settle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("deleteDialog"));
    }

    /** An item's MediaStore Uri keeps naming its file after another file has gone; office files are documents. */
    @Test
    public void anItemsUriDeletesItsOwnFileAfterAnotherIsGone() throws Exception {
        File root = Phone.layOut(Files.createTempDirectory("phone").toFile());
        // The added .docx checks how office files are classified. Type 2 matches Documents' place
        // in the group order the first test sees.
        Phone.write(root, "Documents/notes.docx", 8_000);
        Context context = RuntimeEnvironment.getApplication();
        List<FileItem> items = MediaFetcher.loader.loadMedia(context);
        assertEquals(2, items.stream().filter(item -> item.getName().equals("notes.docx")).findFirst().get().getExtra().getType());

        // Removes item 0's file outside MediaStore, then deletes item 1 through its Uri. The loop
        // checks that among the rest only item 1's file is gone, so the Uri named its own file.
        assertTrue(new File(items.get(0).getPath()).delete());
        assertTrue(FileDeleter.deleteUri(items.get(1).getUri(context), context));
        for (int i = 1; i < items.size(); i++) {
            // Item 0 is skipped because it was removed directly; the item's name labels any
            // failure.
            assertEquals(items.get(i).getName(), i != 1, new File(items.get(i).getPath()).exists());
        }
    }
}
