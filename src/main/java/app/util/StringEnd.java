/*
 * Appends two strings to the caller's builder, which keeps them, and returns the builder's full
 * text.
 */
package app.util;

/**
 * LibraryVersion.toString's string building: appends two texts and returns the result.
 */
public final class StringEnd {
    private StringEnd() {
    }

    public static String build(StringBuilder builder, String text, String tail) {
        builder.append(text);
        builder.append(tail);
        return builder.toString();
    }
}
