package com.bumptech.glide.load;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * Both methods take the same source of type T and the same options; only b produces a result of
 * type Z.
 */
public interface f_2<T, Z> {
   Resource<Z> b(T source, int width, int height, Options options) throws IOException;

   boolean a(T source, Options options) throws IOException;
}
