/*
 * Stand-in for the support library's FragmentTransaction, written for the Geometry app.
 * commit() carries out the replaces at once, in the order they were added.
 */
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {

    private final FragmentManager manager;
    private final List<Integer> containerIds = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        containerIds.add(containerViewId);
        fragments.add(fragment);
        return this;
    }

    public int commit() {
        for (int i = 0; i < fragments.size(); i++) manager.replace(containerIds.get(i), fragments.get(i));
        return 0;
    }
}
