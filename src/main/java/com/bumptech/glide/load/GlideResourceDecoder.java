/*
 * handles reports whether this decoder accepts a source with the given options; decode turns it
 * into a resource of type Z at the given width and height.
 */
package com.bumptech.glide.load;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * Both methods take the same source of type T and the same options; only decode produces a result of
 * type Z.
 */
public interface GlideResourceDecoder<T, Z> {
   Resource<Z> decode(T source, int width, int height, Options options) throws IOException;

   boolean handles(T source, Options options) throws IOException;
}
