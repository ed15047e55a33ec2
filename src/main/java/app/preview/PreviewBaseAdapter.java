/*
 * Feeds a RecyclerView one cell per entry in items, or a single empty-view cell when the list is
 * empty and an empty view is set up. Subclasses only fill cells through convert; this class
 * inflates them, attaches the preview click listener and picks the view type from hasEmptyView.
 * When attached to a grid, it also makes the empty cell span every column.
 */
package app.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrator.inssaver.db.GalleryEntity;

import java.util.ArrayList;
import java.util.List;

import app.database.room.TaggedCallback;

/**
 * List adapter for the gallery grid: one layout per item, an optional empty view shown while the
 * list is empty, and a click on an item opens its preview (PreviewClickListener).
 */
public abstract class PreviewBaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * View type of the empty cell; item cells use type 0, so this value only has to differ from 0.
     */
    public static final int EMPTY_VIEW = 0x555;

    public final int layoutResId;
    /**
     * Never null: a null list passed to the constructor is replaced by a new empty ArrayList.
     */
    public final List<GalleryEntity> items;
    public Context context;
    public RecyclerView recyclerView;
    /**
     * Must hold at least one child, with useEmpty set, before the empty cell can appear.
     */
    public FrameLayout mEmptyLayout;
    public boolean useEmpty;
    public TaggedCallback resultCallback;

    /**
     * unusedMask is the Kotlin default-argument mask the subclass still passes; it is not read.
     */
    public PreviewBaseAdapter(int layoutResId, List<GalleryEntity> data, int unusedMask) {
        this.layoutResId = layoutResId;
        this.items = data != null ? data : new ArrayList<>();
    }

    public abstract void convert(BaseViewHolder holder, Object item);

    public boolean hasEmptyView() {
        // All four must hold: an empty list with useEmpty true but a childless frame gives no
        // cells rather than one.
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && useEmpty && items.isEmpty();
    }

    @Override
    public int getItemCount() {
        // Example: five items give 5; no items with a ready empty view give 1.
        return hasEmptyView() ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return hasEmptyView() ? EMPTY_VIEW : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            // The same FrameLayout is reused for every empty holder, so it is detached from any
            // earlier parent first; adding a view that still has a parent throws.
            ViewParent oldParent = mEmptyLayout.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(mEmptyLayout);
            }
            return new BaseViewHolder(mEmptyLayout);
        }
        // attachToRoot is false because RecyclerView adds the cell itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(new PreviewClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The empty cell has no matching item, so it gets no convert call.
        if (holder.getItemViewType() != EMPTY_VIEW) {
            convert(holder, items.get(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // context is set only here, so it stays null until the adapter is attached.
        this.context = recyclerView.getContext();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The empty view spans the whole row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with 3 columns the empty cell takes 3 spans and each item cell 1.
                    return getItemViewType(position) == EMPTY_VIEW ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }
}
