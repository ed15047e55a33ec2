/*
 * Wraps a call to showInterAd in the two-argument function form a coroutine launcher runs, with
 * the activity bound at construction.
 */
package app.download;

import com.jalrator.inssaver.ui.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The suspend block MainActivity hands to BaseViewModel.launch: runs showInterAd for the activity.
 */
public final class ShowInterAdCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainActivity activity;

    /**
     * The continuation given here is not stored; invoke uses the one it receives on each run.
     */
    public ShowInterAdCoroutine(MainActivity activity, Continuation<?> continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ShowInterAdCoroutineKt.showInterAd(activity, continuation);
    }
}
