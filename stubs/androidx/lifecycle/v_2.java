// Adapter: androidx.lifecycle.Observer under its obfuscated name; c(value) is onChanged.
package androidx.lifecycle;

public interface v_2<T> extends Observer<T> {
    void c(T value);

    @Override
    default void onChanged(T value) {
        c(value);
    }
}
