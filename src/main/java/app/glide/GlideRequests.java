/*
 * Makes every Glide request built through this manager use the app's own builder and options
 * types.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import com.jalrator.inssaver.AppRequestBuilder;
import com.jalrator.inssaver.AppRequestOptions;

/**
 * The RequestManager Glide hands out for this app: its builders are AppRequestBuilder and its
 * default options AppRequestOptions.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // The typed loads such as asBitmap and asDrawable go through as, so every builder this
        // manager returns is an AppRequestBuilder.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Options already of the app type are kept; any other options are copied onto a new
        // AppRequestOptions, so the stored defaults always have that type.
        if (toSet instanceof AppRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(toSet));
        }
    }
}
