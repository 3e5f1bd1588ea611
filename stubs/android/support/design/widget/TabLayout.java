/*
 * Stand-in for the support library's TabLayout, written for the Geometry app.
 * Its tabs stand in a row, each taking an equal share of its width; the first tab added is the selected one, shown on a tinted ground, and a click selects a tab.
 */
package android.support.design.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;
    private ViewPager viewPager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(final Tab tab) {
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        StateListDrawable ground = new StateListDrawable();
        ground.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(0x401E88E5));
        tab.view.setBackground(ground);
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab.select();
            }
        });
        if (selected == null) {
            selected = tab;
            tab.view.setSelected(true);
        }
    }

    /**
     * An index outside the list throws here, unlike the support library's TabLayout, which returns
     * null.
     */
    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /* One text tab per page of the pager's adapter; selecting one shows that page. */
    public void setupWithViewPager(ViewPager viewPager) {
        // Unlike the support library, this stub adds no page-change listener to the pager, so a
        // page change made on the pager alone does not move the selected tab; only select() passes
        // a tab change on to the pager.
        this.viewPager = viewPager;
        tabs.clear();
        removeAllViews();
        selected = null;
        FragmentPagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            addTab(newTab().setCustomView(title));
        }
    }

    private void select(Tab tab) {
        Tab previous = selected;
        if (tab == previous) {
            if (listener != null) listener.onTabReselected(tab);
            return;
        }
        selected = tab;
        previous.view.setSelected(false);
        tab.view.setSelected(true);
        if (listener != null) {
            listener.onTabUnselected(previous);
            listener.onTabSelected(tab);
        }
        if (viewPager != null) viewPager.setCurrentItem(tab.getPosition());
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public final class Tab {

        private View view;

        public Tab setCustomView(View view) {
            this.view = view;
            return this;
        }

        public void select() {
            TabLayout.this.select(this);
        }

        public int getPosition() {
            return tabs.indexOf(this);
        }
    }
}
