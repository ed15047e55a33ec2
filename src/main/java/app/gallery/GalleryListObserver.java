/*
 * Forwards each list from the database source into the view model's gallery LiveData unchanged,
 * null included.
 */
package app.gallery;

import androidx.lifecycle.Observer;

import app.viewmodel.ads.DownloadViewModel;
import com.jalrator.inssaver.db.GalleryEntity;

import java.util.List;

/**
 * Mediator source callback: every database list is passed on to the view model's gallery list.
 */
public final class GalleryListObserver implements Observer<List<GalleryEntity>> {
    public final DownloadViewModel viewModel;

    public GalleryListObserver(DownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(List<GalleryEntity> list) {
        // setValue needs the main thread; LiveData observers are called there, so the value is set
        // synchronously.
        this.viewModel.galleryLiveData.setValue(list);
    }
}
