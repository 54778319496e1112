// Stand-in for Firebase Crashlytics' report store: its three report folders and their filtered listings.
package reportstore;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportPersistence {
    public final File reportsDirectory;
    public final File priorityReportsDirectory;
    public final File nativeReportsDirectory;

    public ReportPersistence(File reportsDirectory, File priorityReportsDirectory, File nativeReportsDirectory) {
        this.reportsDirectory = reportsDirectory;
        this.priorityReportsDirectory = priorityReportsDirectory;
        this.nativeReportsDirectory = nativeReportsDirectory;
    }

    // A missing folder lists as empty.
    public static List<File> getFilesInDirectory(File directory, FilenameFilter filter) {
        File[] files = directory.listFiles(filter);
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    @SafeVarargs
    public static List<File> combineLists(List<File>... lists) {
        List<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }
}
