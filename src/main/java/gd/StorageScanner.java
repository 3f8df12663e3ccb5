/*
 * Walks the device's storage directory recursively and records each file in the analysis table.
 * Non-empty files are keyed by content checksum, so files with the same content gather into one
 * record; empty files and unlistable directories are keyed by path. A scanning flag, set by
 * scanStorage around the walk, is checked on every recursive step. loadPathPreferences separately
 * turns the configured internal and external path chunks into absolute path preferences, stores
 * them, and returns the stored table.
 */
package gd;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import dao.AnalysisDao;
import dao.PathPreferencesDao;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import jd.PathConfig;

import kotlin.Pair;

import net.ralrilor.cleaner.ContextProvider;
import net.ralrilor.cleaner.file.database.AppDatabase;
import net.ralrilor.cleaner.file.database.InternalStorageAnalysis;
import net.ralrilor.cleaner.file.database.PathPreferences;

import kotlin.collections.CollectionsKt;

import app.cleaner.StorageDirectory;
import app.cleaner.UiExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class StorageScanner {
    private final Context context;
    /**
     * Checked by every scanFile call; once it is false, calls return without visiting or recording
     * anything.
     */
    private boolean scanning;
    private AtomicReference<List<Pair<ApplicationInfo, PackageInfo>>> packageCache;

    public StorageScanner(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.scanning = true;
        this.packageCache = new AtomicReference();
    }

    /**
     * depth is the level below the scan root, which is 0. Without forceFullScan nothing deeper
     * than 2 is visited, e.g. root/A/B is listed but root/A/B/c.jpg is skipped.
     */
    private void scanFile(final AnalysisDao analysisDao, final File file, final boolean forceFullScan, final int depth) {
        try {
            if (this.scanning) {
                if (forceFullScan || depth <= 2) {
                    if (file.isDirectory()) {
                        File[] files = file.listFiles();
                        // listFiles returns null for a directory that cannot be listed. Such a
                        // directory is recorded under its own path, with flags that differ from
                        // the empty-file record below, and is not descended into.
                        if (files == null) {
                            String path = file.getPath();
                            Intrinsics.checkNotNullExpressionValue(path, "file.path");
                            analysisDao.insert(new InternalStorageAnalysis(path, CollectionsKt.listOf(file.getPath()), true, false,
                                    true, false, depth));
                            return;
                        }

                        // An empty directory produces no record, and each child is scanned one
                        // level deeper.
                        if (files.length != 0) {
                            int index = 0;
                            int count = files.length;

                            while(index < count) {
                                File currFile = files[index];
                                Intrinsics.checkNotNullExpressionValue(currFile, "currFile");
                                this.scanFile(analysisDao, currFile, forceFullScan, depth + 1);
                                ++index;
                            }
                        }
                    } else {
                        if (!file.exists()) {
                            return;
                        }

                        // Zero-length files return before the checksum lookup and are keyed by
                        // path, so empty files are never merged with one another.
                        if (file.length() == 0L) {
                            String path = file.getPath();
                            Intrinsics.checkNotNullExpressionValue(path, "file.path");
                            analysisDao.insert(new InternalStorageAnalysis(path, CollectionsKt.listOf(file.getPath()), true,
                                    false, false, false, depth));
                            return;
                        }

                        // Non-empty files are keyed by content checksum, so identical files found
                        // at different paths collect into one record.
                        String checksum = PathConfig.INSTANCE.computeChecksum(new FileInputStream(file));
                        InternalStorageAnalysis storageAnalysis = analysisDao.findByChecksum(checksum);
                        // A match that does not yet list this path is rewritten under the existing
                        // checksum with the path appended, for example [a/x.jpg] becomes [a/x.jpg,
                        // b/x.jpg]. A match that already lists the path falls through to the
                        // insert below, which writes a record listing only this path.
                        if (storageAnalysis != null && !storageAnalysis.getFiles().contains(file.getPath())) {
                            String existingChecksum = storageAnalysis.getChecksum();
                            List mergedFiles = CollectionsKt.plus(storageAnalysis.getFiles(), file.getPath());
                            analysisDao.insert(new InternalStorageAnalysis(existingChecksum, mergedFiles, false, false, false, false, depth));
                            return;
                        }

                        analysisDao.insert(new InternalStorageAnalysis(checksum, CollectionsKt.listOf(file.getPath()),
                                false, false, false, false, depth));
                    }

                }
            }
        } catch (Throwable e) {
            // Each recursion level rethrows the same throwable unchanged, so one failing file,
            // such as one that cannot be opened, ends the whole scan.
            throw sneakyThrow(e);
        }
    }

    public final void scanStorage(boolean forceFullScan) {
        // This uses the app context from ContextProvider rather than the context passed to the
        // constructor.
        AnalysisDao analysisDao = AppDatabase.Companion.getDatabase(ContextProvider.Companion.getAppContext()).getAnalysisDao();
        // The flag stays true for the whole walk and becomes false afterwards, including when no
        // storage directory is found; if scanFile throws, the assignment after it is skipped.
        this.scanning = true;
        Context context = ContextProvider.Companion.getAppContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext.applicationContext");
        StorageDirectory storageDir = UiExtensions.getStorageDirectory(context);
        if (storageDir != null) {
            // The scan starts at the storage root with depth 0.
            this.scanFile(analysisDao, new File(storageDir.getPath()), forceFullScan, 0);
        }

        this.scanning = false;
    }

    public final List<PathPreferences> loadPathPreferences() {
        Context ctx = this.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "context.applicationContext");
        PathPreferencesDao pathDao = AppDatabase.Companion.getDatabase(ctx).getPathPreferencesDao();
        Context context = this.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "context.applicationContext");
        StorageDirectory storageDir = UiExtensions.getStorageDirectory(context);
        ArrayList<PathPreferences> prefsList = new ArrayList<>();

        for (Object element : ((Map)PathConfig.INSTANCE.getInternalPaths()).entrySet()) {
            Map.Entry entry = (Map.Entry)element;
            Iterable chunks = (Iterable)entry.getValue();

            for (Object chunkElement : chunks) {
                String chunk = (String)chunkElement;
                // If the storage directory is null, StringBuilder appends the text null; otherwise
                // a storage path /s and chunk x give /s/x.
                StringBuilder pathBuilder = (new StringBuilder()).append(storageDir != null ? storageDir.getPath() : null).append('/');
                // Internal-path entries are created with false and use the map key as the integer
                // field; external entries below pass true.
                prefsList.add(new PathPreferences(pathBuilder.append(chunk).toString(), (Integer)entry.getKey(), false, 4, null));
            }
        }

        Iterator entryIter = ((Map)PathConfig.INSTANCE.getExternalPaths()).entrySet().iterator();

        while(entryIter.hasNext()) {
            Map.Entry entry = (Map.Entry)entryIter.next();
            Iterable candidates = (Iterable)entry.getValue();
            Iterator candidateIter = candidates.iterator();

            while(candidateIter.hasNext()) {
                String chunk = (String)candidateIter.next();
                StringBuilder pathBuilder = (new StringBuilder()).append(storageDir != null ? storageDir.getPath() : null).append('/');
                prefsList.add(new PathPreferences(pathBuilder.append(chunk).toString(), (Integer)entry.getKey(), true));
            }

        }

        // Rows are inserted on every call, and the result is everything the DAO's getAll returns,
        // not only the rows built here.
        pathDao.insertAll(prefsList);
        return pathDao.getAll();
    }

    // Lets checked exceptions such as FileNotFoundException propagate unwrapped.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
