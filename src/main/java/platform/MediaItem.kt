/*
 * Value type for one saved file: the absolute file path, the file name, the save time in
 * milliseconds and the media type string.
 */
package platform

data class MediaItem(val url: String, val filename: String, val timestamp: Long, val mediaType: String)
