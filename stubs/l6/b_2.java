// Stand-in for Remote Config's lambda group; kind 0 is fetchAndActivate's activate() step.
package l6;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.a_2;

public class b_2 implements SuccessContinuation<Void, Boolean> {
    public final a_2 config;

    public b_2(a_2 config, int kind) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return config.activate();
    }
}
