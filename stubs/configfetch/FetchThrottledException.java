// Stand-in for FirebaseRemoteConfigFetchThrottledException.
package configfetch;

public class FetchThrottledException extends Exception {
    public FetchThrottledException(String message) {
        super(message);
    }
}
