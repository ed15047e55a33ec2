// Stand-in for the AppLovin SDK's merged R: its id.title is the app's R.id.title (the layouts declare @+id/title).
package com.applovin.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int title = com.jalrator.inssaver.R.id.title;

        private id() {
        }
    }
}
