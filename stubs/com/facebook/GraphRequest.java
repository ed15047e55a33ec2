// Stand-in for the Facebook SDK's GraphRequest (not served): keeps its arguments and sends nothing.
package com.facebook;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GraphRequest {
    public final AccessToken accessToken;
    public final String graphPath;
    public final Bundle parameters;
    public final HttpMethod httpMethod;
    public final Callback callback;
    public final String version;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
            Callback callback, String version, int mask) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
        this.version = version;
    }

    /**
     * Empty here; the SDK's Callback has onCompleted, which is never called in this stub.
     */
    public interface Callback {
    }

    /**
     * Has no CREATOR, unlike the SDK class, so a parcel holding one cannot be read back.
     */
    public static final class ParcelableResourceWithMimeType<R extends Parcelable> implements Parcelable {
        public final R resource;
        public final String mimeType;

        public ParcelableResourceWithMimeType(R resource, String mimeType) {
            this.resource = resource;
            this.mimeType = mimeType;
        }

        @Override
        public int describeContents() {
            return 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(mimeType);
            out.writeParcelable(resource, flags);
        }
    }
}
