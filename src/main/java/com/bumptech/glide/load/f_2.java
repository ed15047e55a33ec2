package com.bumptech.glide.load;

import java.io.IOException;

import m2.e_2;
import o2.u_2;

/**
 * Both methods take the same source of type T and the same options; only b produces a result of
 * type Z.
 */
public interface f_2<T, Z> {
   u_2<Z> b(T source, int width, int height, e_2 options) throws IOException;

   boolean a(T source, e_2 options) throws IOException;
}
