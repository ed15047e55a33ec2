/*
 * Displays one PreviewEntity taken from the launching intent. Its media type decides between
 * playing the URL in the VideoView and loading it into the ImageView with Glide, and the other
 * view is hidden. The view model then loads an ad into the screen's ad slot, and initData makes
 * the toolbar's navigation button use CloseOrPasteClickListener.
 */
package com.jalrator.inssaver.ui;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import app.download.CloseOrPasteClickListener;
import com.jalrator.inssaver.entity.PreviewEntity;

import app.ui.PreviewBinding;
import app.viewmodel.ads.PreviewViewModel;
import ui.BaseActivity;

/**
 * Full-screen preview of one saved item (extra "preview"): a video plays in the VideoView, anything
 * else is shown as an image.
 */
public final class PreviewActivity extends BaseActivity<PreviewBinding, PreviewViewModel> {
    /**
     * Goes through the activity's ViewModelProvider on every call, so repeated calls return the
     * same PreviewViewModel instance for this activity.
     */
    public PreviewViewModel getViewModel() {
        return new ViewModelProvider(this).get(PreviewViewModel.class);
    }

    @Override
    public void initViews() {
        PreviewBinding binding = getBinding();
        PreviewEntity preview = getIntent().getParcelableExtra("preview");
        // Only the exact string "video" picks the player. Any other media type, including null,
        // takes the image branch.
        if ("video".equals(preview.getMediaType())) {
            // The unused view is hidden, so only one of the image or the video takes space in the
            // layout.
            binding.previewImage.setVisibility(View.GONE);
            binding.previewVideo.setVideoURI(Uri.parse(preview.getUrl()));
            binding.previewVideo.start();
        } else {
            binding.previewVideo.setVisibility(View.GONE);
            Glide.with(this).load(preview.getUrl()).into(binding.previewImage);
        }
        getViewModel().loadAd(this, binding.previewAdContainer);
    }

    @Override
    public void initData() {
        getBinding().toolbar.setNavigationOnClickListener(new CloseOrPasteClickListener(this));
    }

    @Override
    public void initObservers() {
    }
}
