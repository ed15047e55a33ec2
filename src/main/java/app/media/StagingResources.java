/*
 * Builds, without sending, a POST graph request to the me/staging_resources edge that uploads the
 * image a Uri points at. A file Uri is opened here as a read-only descriptor, and a content Uri is
 * passed on as it is. In both cases the data goes under the "file" parameter and is tagged
 * image/png. Any other scheme raises FacebookException, so running the request and getting the
 * callback is left to the caller.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import kotlin.text.StringsKt;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import java.io.File;
import java.io.FileNotFoundException;

public final class StagingResources {
    public static final GraphRequest createStagingRequest(AccessToken accessToken, Uri uri, GraphRequest.Callback callback) throws FileNotFoundException {
        String path = uri.getPath();
        GraphRequest.ParcelableResourceWithMimeType resource;
        Bundle bundle;
        HttpMethod method = HttpMethod.POST;
        // Passing true to equals ignores case, so FILE also matches. A file Uri whose path is null
        // falls through to the content check, and then to the exception.
        if (StringsKt.equals("file", uri.getScheme(), true) && path != null) {
            // If the path cannot be opened, open throws FileNotFoundException and it reaches the caller.
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            resource = new GraphRequest.ParcelableResourceWithMimeType<>(descriptor, "image/png");
            bundle = new Bundle(1);
            bundle.putParcelable("file", resource);
            return new GraphRequest(accessToken, "me/staging_resources", bundle, method, callback, null, 32);
        } else if (StringsKt.equals("content", uri.getScheme(), true)) {
            // On this branch nothing is opened, so no FileNotFoundException can come from here.
            resource = new GraphRequest.ParcelableResourceWithMimeType<>(uri, "image/png");
            bundle = new Bundle(1);
            bundle.putParcelable("file", resource);
            return new GraphRequest(accessToken, "me/staging_resources", bundle, method, callback, null, 32);
        } else {
            // Reached for any other scheme, a null scheme, or a file Uri with no path.
            throw new FacebookException("The image Uri must be either a file:// or content:// Uri");
        }
    }
}
