/*
 * Stand-in for the support library's FragmentManager, written for the Geometry app.
 * It hosts fragments in the views of an activity, or of a parent fragment for a child manager.
 */
package android.support.v4.app;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FragmentManager {

    private final Activity activity;
    private final Fragment parent;
    private final Map<Integer, Fragment> byContainer = new HashMap<>();
    final Map<String, Fragment> byName = new HashMap<>();

    public FragmentManager(Activity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public Fragment findFragmentById(int id) {
        return byContainer.get(id);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /* Gives the fragment its host, then runs onCreate and onCreateView. */
    void attach(Fragment fragment, ViewGroup container) {
        fragment.activity = activity;
        fragment.parent = parent;
        fragment.onCreate(null);
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
    }

    /* The fragment's view takes the place of the previous fragment's view in the container. */
    void replace(int containerId, Fragment fragment) {
        ViewGroup container = (ViewGroup) (parent == null ? activity.findViewById(containerId) : parent.view.findViewById(containerId));
        Fragment previous = byContainer.put(containerId, fragment);
        attach(fragment, container);
        int index = previous == null ? -1 : container.indexOfChild(previous.view);
        if (index >= 0) container.removeViewAt(index);
        container.addView(fragment.view, index);
    }
}
