// Adapter: Glide's Key under its obfuscated name.
package m2;

public interface c_2 extends com.bumptech.glide.load.Key {
}
