package android.support.v4.media;

/**
 * String building shared by several classes: starts a builder with the given text.
 */
public final class a_2 {
    private a_2() {
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
