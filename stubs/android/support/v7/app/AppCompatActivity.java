/*
 * Stand-in for the support library's AppCompatActivity, written for the Geometry app:
 * a framework Activity whose toolbar becomes its action bar, with one fragment manager.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    private final FragmentManager fragmentManager = new FragmentManager(this, null);

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
