// Adapter: androidx.lifecycle.MutableLiveData under its obfuscated name (i = postValue, e = observe).
package androidx.lifecycle;

public class u_2<T> extends MutableLiveData<T> {
    public void i(T value) {
        postValue(value);
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
