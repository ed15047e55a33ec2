package androidx.activity;

/**
 * LibraryVersion.toString's string building: appends two texts and returns the result.
 */
public final class f_2 {
    private f_2() {
    }

    public static String a(StringBuilder builder, String text, String tail) {
        builder.append(text);
        builder.append(tail);
        return builder.toString();
    }
}
