/*
 * Stand-in for the support library's ViewPager, written for the Geometry app.
 * It shows the view of the current page's fragment, made through the adapter. After a new adapter
 * or a change of its data, the next measure shows the current page and tells onPageScrolled.
 */
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private FragmentPagerAdapter adapter;
    private OnPageChangeListener listener;
    private int currentItem;
    private boolean changed;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changed();
            }
        });
        currentItem = 0;
        changed();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (item == currentItem) return;
        currentItem = item;
        showCurrentItem();
        if (listener != null) listener.onPageSelected(item);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    private void changed() {
        changed = true;
        requestLayout();
    }

    private void showCurrentItem() {
        removeAllViews();
        addView(((Fragment) adapter.instantiateItem(this, currentItem)).getView());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (changed && adapter != null) {
            changed = false;
            showCurrentItem();
            if (listener != null) listener.onPageScrolled(currentItem, 0, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
