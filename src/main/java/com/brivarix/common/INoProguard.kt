package com.brivarix.common

/** Marks classes whose names and members must survive shrinking (Gson models, SDK listeners). */
interface INoProguard
