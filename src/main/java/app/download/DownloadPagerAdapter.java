package app.download;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class DownloadPagerAdapter extends FragmentStateAdapter {
    public DownloadPagerAdapter(final FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages, so only positions 0 and 1 are ever requested.
        return 2;
    }

    @Override
    public Fragment createFragment(final int position) {
        // Page 0 is the download tab and page 1 the gallery, in the order of DownloadActivity.tabIds.
        return position == 0 ? new DownloadFragment() : new GalleryFragment();
    }
}
