/*
 * Handles item clicks for the preview adapter. It resolves the clicked holder's position and takes
 * the gallery fragment and result launcher packed into the adapter's resultCallback. It then
 * starts PreviewActivity for that gallery item, with a PreviewEntity under the extra key preview.
 * Nothing happens when the holder has no position or no callback is set.
 */
package app.preview;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrator.inssaver.db.GalleryEntity;
import com.jalrator.inssaver.entity.PreviewEntity;
import com.jalrator.inssaver.ui.PreviewActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.download.GalleryFragment;
import kotlin.Pair;
import app.database.room.TaggedCallback;
import androidx.core.os.BundleKt;

public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewBaseAdapter adapter;
    public final BaseViewHolder holder;

    @Override
    public final void onClick(final View view) {
        final int adapterPosition = this.holder.getAdapterPosition();
        // NO_POSITION means the holder has been removed or its position is not laid out yet, so
        // there is no item to open.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        Objects.requireNonNull(this.adapter);
        // No header views, so the item position equals the adapter position
        final int position = adapterPosition - 0;
        final PreviewBaseAdapter adapter = this.adapter;
        Intrinsics.checkNotNull(view, "v");
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(view, "v");
        final TaggedCallback listener = adapter.resultCallback;
        // The callback pair is read with casts: first must be the GalleryFragment and second its
        // ActivityResultLauncher, or a ClassCastException follows.
        if (listener != null) {
            final GalleryFragment fragment = (GalleryFragment) listener.first;
            final ActivityResultLauncher launcher = (ActivityResultLauncher) listener.second;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(launcher, "$launch");
            Intrinsics.checkNotNullParameter(adapter, "$noName_0");
            Intrinsics.checkNotNullParameter(view, "$noName_1");
            final GalleryEntity entity = fragment.adapter.items.get(position);
            final PreviewEntity previewEntity = new PreviewEntity(entity.getUrl(), entity.getMediaType());
            final Intent intent = new Intent(fragment.getActivity(), PreviewActivity.class);
            intent.putExtras(BundleKt.bundleOf(new Pair<>("preview", previewEntity)));
            // Launching through the fragment's launcher routes PreviewActivity's result back to
            // the gallery fragment's registered callback.
            launcher.launch(intent, null);
        }
    }

    public PreviewClickListener(final PreviewBaseAdapter adapter, final BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
