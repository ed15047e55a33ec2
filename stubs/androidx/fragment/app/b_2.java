// Adapter: a FragmentTransaction (BackStackRecord) under its obfuscated name (e = add, c = commit).
package androidx.fragment.app;

public final class b_2 {
    private final FragmentTransaction transaction;

    public b_2(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    public void e(int containerViewId, Fragment fragment, String tag, int opCommand) {
        transaction.add(containerViewId, fragment, tag);
    }

    public int c() {
        return transaction.commit();
    }
}
