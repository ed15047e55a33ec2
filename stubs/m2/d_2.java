// Adapter: Glide's Option under its obfuscated name.
package m2;

import com.bumptech.glide.load.Option;

public final class d_2<T> {
    public final Option<T> option;

    public d_2(Option<T> option) {
        this.option = option;
    }
}
