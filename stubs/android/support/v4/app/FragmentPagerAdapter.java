/*
 * Stand-in for the support library's FragmentPagerAdapter, written for the Geometry app.
 * A fragment is kept by its pager and item id, so every adapter of that pager hands back the same one.
 */
package android.support.v4.app;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {

    public static final int POSITION_NONE = -2;

    private final FragmentManager manager;
    private final DataSetObservable observable = new DataSetObservable();

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        String name = container.getId() + ":" + getItemId(position);
        Fragment fragment = manager.byName.get(name);
        if (fragment == null) {
            fragment = getItem(position);
            manager.byName.put(name, fragment);
            manager.attach(fragment, container);
        }
        return fragment;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
