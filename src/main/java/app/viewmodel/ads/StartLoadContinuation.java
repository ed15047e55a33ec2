package app.viewmodel.ads;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jalrator.inssaver.viewmodel.WelcomeViewModel", f = "WelcomeViewModel.kt", l = 79, m = "startLoad")
public final class StartLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final WelcomeViewModel this$0;

    public StartLoadContinuation(WelcomeViewModel welcomeViewModel, kotlin.coroutines.Continuation<? super StartLoadContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = welcomeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption, so startLoad continues from this saved state
        // instead of starting over. result carries the resumed value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startLoad(null, this);
    }
}
