// Stand-in for the Facebook SDK's FileDownloadTask; Callback receives the downloaded file.
package downloads;

import java.io.File;

public final class FileDownloadTask {
    private FileDownloadTask() {
    }

    public interface Callback {
        void onFileDownloaded(File file);
    }
}
