package app.download;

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
}
