/*
 * Creates a new StringBuilder whose initial content is the given text.
 */
package app.util;

/**
 * String building shared by several classes: starts a builder with the given text.
 */
public final class StringStart {
    private StringStart() {
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}
