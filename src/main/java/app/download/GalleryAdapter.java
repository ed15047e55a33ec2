/*
 * Binds saved gallery entries to grid cells. For each entry, Glide loads the entry's URL as a
 * drawable into the cover image, center-cropping when it can and showing the error drawable if the
 * load fails. The play badge is shown only for video entries.
 */
package app.download;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrator.inssaver.AppRequestBuilder;
import com.jalrator.inssaver.R;
import com.jalrator.inssaver.db.GalleryEntity;
import app.glide.GlideRequests;
import app.preview.PreviewBaseAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryAdapter extends PreviewBaseAdapter {

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        GalleryEntity item = (GalleryEntity) o;
        Intrinsics.checkNotNullParameter(item, "item");
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        GlideRequests glideRequests = (GlideRequests) Glide.with(context);
        String url = item.getUrl();
        RequestBuilder loader = glideRequests.asDrawable();
        loader.load(url);
        ((AppRequestBuilder) loader).error(R.drawable.image_error).optionalCenterCrop().into((ImageView) holder.getView(R.id.item_gallery_cover));
        // setGone hides the view when passed true, so only a media type exactly equal to "video"
        // keeps the play badge visible; a null or any other type hides it.
        holder.setGone(R.id.item_gallery_play, !Intrinsics.areEqual(item.getMediaType(), "video"));
    }

    public GalleryAdapter() {
        super(R.layout.item_gallery, null, 2);
    }

}
