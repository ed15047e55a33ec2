// Adapter: Glide's DiskCacheStrategy under its obfuscated name.
package o2;

public abstract class k_2 extends com.bumptech.glide.load.engine.DiskCacheStrategy {
}
