// Stand-in for Remote Config's fetch() lambda: a finished fetch gives a null result.
package c1;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

public class e_2 {
    public static final SuccessContinuation<Object, Void> j = unused -> Tasks.forResult(null);
}
