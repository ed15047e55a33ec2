/*
 * Holds the suspended state of WelcomeViewModel.startLoad. label marks where to resume, the L$
 * slots keep its locals, and result holds the value it resumes with.
 */
package app.viewmodel.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jalrator.inssaver.viewmodel.WelcomeViewModel", f = "WelcomeViewModel.kt", l = 79, m = "startLoad")
public final class StartLoadContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final WelcomeViewModel viewModel;

    public StartLoadContinuation(WelcomeViewModel viewModel, Continuation<? super StartLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells startLoad to reuse this object rather than wrap it in a new
        // one.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.startLoad(null, this);
    }
}
