// Adapter: Glide's BaseRequestOptions under its obfuscated name, the common supertype of h_2 and e_2.
package e3;

public interface a_2<T> {
}
