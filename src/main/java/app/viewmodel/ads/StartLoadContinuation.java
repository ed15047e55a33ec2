package app.viewmodel.ads;

@q7.e_2(c = "com.jalrator.inssaver.viewmodel.WelcomeViewModel", f = "WelcomeViewModel.kt", l = 79, m = "startLoad")
public final class StartLoadContinuation extends q7.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final WelcomeViewModel this$0;

    public StartLoadContinuation(WelcomeViewModel welcomeViewModel, o7.d_2<? super StartLoadContinuation> continuation) {
        super((o7.d_2) continuation);
        this.this$0 = welcomeViewModel;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption, so startLoad continues from this saved state
        // instead of starting over. result carries the resumed value.
        this.label |= Integer.MIN_VALUE;
        return WelcomeViewModel.startLoad(this.this$0, null, null, this);
    }
}
