// Stand-in for the Facebook SDK's ModelManager; SlaveTask is a download that waits on a MasterTask.
package models;

import java.io.File;

public final class ModelLoader {
    private ModelLoader() {
    }

    public static class SlaveTask {
        public MasterTask master;
        public File file;
        public Runnable onComplete;
    }
}
