// Stand-in for the Facebook SDK's ModelManager; TaskHandler gets its model and rule file once both are downloaded.
package com.facebook.appevents.ml;

import java.io.File;

public final class ModelManager {
    private ModelManager() {
    }

    public static class TaskHandler {
        public Model model;
        public File ruleFile;
        public Runnable onPostExecute;
    }
}
