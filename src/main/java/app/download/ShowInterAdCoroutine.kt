package app.download

import com.jalrator.inssaver.ui.MainActivity
import kotlinx.coroutines.delay

suspend fun showInterAd(activity: MainActivity) {
    // Suspends for 120 ms first, so cancelling the caller stops it here.
    delay(120)
    // Only read here; nothing else is done with the value.
    activity.viewModel
}
