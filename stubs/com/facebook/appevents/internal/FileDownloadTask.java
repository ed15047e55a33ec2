// Stand-in for the Facebook SDK's FileDownloadTask; Callback receives the downloaded file.
package com.facebook.appevents.internal;

import java.io.File;

public final class FileDownloadTask {
    private FileDownloadTask() {
    }

    public interface Callback {
        void onComplete(File file);
    }
}
