/*
 * Stand-in for the support library's Fragment, written for the Geometry app.
 * Its FragmentManager sets the host fields and runs onCreate and onCreateView.
 */
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    Activity activity;
    Fragment parent;
    View view;
    private FragmentManager childFragmentManager;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final View getView() {
        return view;
    }

    /**
     * This returns Activity, whereas the library's Fragment returns FragmentActivity.
     */
    public final Activity getActivity() {
        return activity;
    }

    public final Fragment getParentFragment() {
        return parent;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) childFragmentManager = new FragmentManager(activity, this);
        return childFragmentManager;
    }
}
