/*
 * Runs a geometry calculator screen in which a row of main shape tabs picks a group of formulas
 * and a ViewPager below it shows one calculation page per formula, with its own tab strip.
 * prepareTypeVariables fills the parallel title, unit, unitVal and fragments arrays for the chosen
 * group and then rebuilds the pager adapter from them. When a page is selected, or on the first
 * scroll callback after a rebuild, that page's fragment is fetched through the adapter and handed
 * its row of those arrays via getParams. Switching shape raises baseId so the pager asks for new
 * fragments instead of reusing those cached for the previous group.
 */
package selvoto.mobi.geometry;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pixplicity.sharp.Sharp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ContainerActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabLayout tabMainLayout;
    /**
     * Parallel arrays indexed by pager position and sized together by one case of
     * prepareTypeVariables, so each index describes one page.
     */
    private Fragment fragments[];
    private String title[];
    private String unit[][];
    /**
     * Each row is {group index, formula number}: the group index is subConverterType minus one and
     * the formula number is the page position plus one. For example, {2, 3} is the third page of
     * the sphere group (case 3).
     */
    private double unitVal[][];
    private SVGHtmlHandling svgHandler;
    /**
     * While true, the next onPageScrolled call pushes params to the current page once. It is reset
     * to true after every shape switch.
     */
    private Boolean lock = true;
    /**
     * Guards the one-time creation of the main shape tabs.
     */
    private Boolean mainLock = true;
    private ViewPagerAdapter mViewPagerAdapter;
    // Offset for pager item ids, bumped on every shape switch so fresh fragments are created
    private int baseId = 0;
    private LinearLayout calculatorLayout;
    private ParamsInterface calc;

    private static String CONVERTER_TAG = "conv";
    private static String SUB_CONVERTER_TAG = "subConv";

    /**
     * converterType is set to 6 in onCreate and passed through unchanged. subConverterType runs
     * from 1 to 8 and equals the selected main tab position plus one.
     */
    private int converterType;
    private int subConverterType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        svgHandler = new SVGHtmlHandling(this);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        calculatorLayout = (LinearLayout)findViewById(R.id.calculator_layout);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabMainLayout = (TabLayout) findViewById(R.id.tabs_main);

        // This runs before the tab listener is registered, so adding the first main tab does not
        // trigger onTabSelected and a second rebuild.
        prepareTypeVariables(6, 1);

        tabMainLayout.setOnTabSelectedListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // onPageSelected does not fire for the page that is already showing when an
                // adapter is set or when setCurrentItem(0) keeps the same index. The first scroll
                // callback after a rebuild delivers the params in its place, and lock limits that
                // to one call.
                if (lock) {
                    // FragmentPagerAdapter.instantiateItem returns the fragment already attached
                    // under this position's item id, or creates one through getItem, so params
                    // reach the instance on screen.
                    calc = (ParamsInterface) mViewPagerAdapter.instantiateItem(viewPager, position);
                    calc.getParams(unit[position], unitVal[position], title[position], converterType, subConverterType, position);
                    lock = false;
                }

            }

            @Override
            public void onPageSelected(int position) {
                calc = (ParamsInterface) mViewPagerAdapter.instantiateItem(viewPager, position);
                calc.getParams(unit[position], unitVal[position], title[position], converterType, subConverterType, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * A new adapter is built on every call, so its lists hold only the current group's fragments.
     * If fragments is still null, the adapter is left with no pages.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; fragments != null && i < fragments.length; i++) {
            adapter.addFragment(fragments[i], title[i]);
        }
        viewPager.setAdapter(adapter);
        mViewPagerAdapter = adapter;
    }

    /**
     * Serves the current group's fragments and titles. Its item ids and item positions are set so
     * that a full rebuild replaces every page.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns a plain CalculateFragment when nothing was added. Because getCount then
            // returns 0, the pager does not normally ask for an item.
            if (mFragmentList.size() == 0)
                return new CalculateFragment();
            else
                return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged remove and re-add every page instead of
            // keeping old fragments in place.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * FragmentPagerAdapter finds cached fragments by this id. The cube page 0 has id 0, but
         * after one switch to the rectangular group its page 0 has id 100, so the old fragment is
         * not matched and getItem supplies the new one.
         */
        @Override
        public long getItemId(int position) {
            return baseId + position;
        }
    }

    /**
     * Sets the type fields, creates the main tabs on the first call only, fills the arrays for the
     * chosen group, and then rebinds the pager and its tab strip. Calling select() on the main tab
     * that is already selected goes to onTabReselected, which does nothing, so this does not
     * re-enter onTabSelected.
     */
    private void prepareTypeVariables(int converterType, int subConverterType) {
        this.converterType = converterType;
        this.subConverterType = subConverterType;

        getSupportActionBar().setTitle(getResources().getString(R.string.geometry));
        if (mainLock) {
            tabMainLayout.setVisibility(View.VISIBLE);
            addMainTabWithIcon(R.raw.cubic);
            addMainTabWithIcon(R.raw.rectangular);
            addMainTabWithIcon(R.raw.sphere);
            addMainTabWithIcon(R.raw.pyramid);
            addMainTabWithIcon(R.raw.cone);
            addMainTabWithIcon(R.raw.cylinder);
            addMainTabWithIcon(R.raw.trapezoidal);
            addMainTabWithIcon(R.raw.octagon);
            mainLock = false;
        }

        // Each case sizes all four arrays to that group's number of formulas. The default case
        // leaves the arrays from the previous call in place.
        switch (subConverterType) {

            case 1: {
                title = new String[4];
                unit = new String[4][];
                unitVal = new double[4][];
                fragments = new Fragment[4];
                title[0] = getResources().getString(R.string.square_area);
                title[1] = getResources().getString(R.string.square_circ);
                title[2] = getResources().getString(R.string.cube_circ);
                title[3] = getResources().getString(R.string.cube_volume);

                fragments[0] = new CalculateGeometryFragment();
                fragments[1] = new CalculateGeometryFragment();
                fragments[2] = new CalculateGeometryFragment();
                fragments[3] = new CalculateGeometryFragment();

                // Group index 0 matches main tab position 0, which case 1 leaves selected without
                // calling select().
                unitVal[0] = new double[]{0, 1};
                unitVal[1] = new double[]{0, 2};
                unitVal[2] = new double[]{0, 3};
                unitVal[3] = new double[]{0, 4};
                break;
            }

            case 2: {
                title = new String[4];
                unit = new String[4][];
                unitVal = new double[4][];
                fragments = new Fragment[4];
                title[0] = getResources().getString(R.string.rect_area);
                title[1] = getResources().getString(R.string.rect_circ);
                title[2] = getResources().getString(R.string.rectangular_circ);
                title[3] = getResources().getString(R.string.rectangular_volume);

                fragments[0] = new CalculateGeometryFragment();
                fragments[1] = new CalculateGeometryFragment();
                fragments[2] = new CalculateGeometryFragment();
                fragments[3] = new CalculateGeometryFragment();

                unitVal[0] = new double[]{1, 1};
                unitVal[1] = new double[]{1, 2};
                unitVal[2] = new double[]{1, 3};
                unitVal[3] = new double[]{1, 4};

                // Keeps the highlighted main tab in step with subConverterType. Tab index =
                // subConverterType minus one.
                TabLayout.Tab tab = tabMainLayout.getTabAt(1);
                tab.select();
                break;
            }

            case 3: {
                title = new String[7];
                unit = new String[7][];
                unitVal = new double[7][];
                fragments = new Fragment[7];
                title[0] = getResources().getString(R.string.circle_area);
                title[1] = getResources().getString(R.string.circle_circ);
                title[2] = getResources().getString(R.string.sector_circle_area);
                title[3] = getResources().getString(R.string.segment_circle_area);
                title[4] = getResources().getString(R.string.sphere_area);
                title[5] = getResources().getString(R.string.surface_segment_area);
                title[6] = getResources().getString(R.string.sphere_volume);

                fragments[0] = new CalculateGeometryFragment();
                fragments[1] = new CalculateGeometryFragment();
                fragments[2] = new CalculateGeometryFragment();
                fragments[3] = new CalculateGeometryFragment();
                fragments[4] = new CalculateGeometryFragment();
                fragments[5] = new CalculateGeometryFragment();
                fragments[6] = new CalculateGeometryFragment();

                unitVal[0] = new double[]{2, 1};
                unitVal[1] = new double[]{2, 2};
                unitVal[2] = new double[]{2, 3};
                unitVal[3] = new double[]{2, 4};
                unitVal[4] = new double[]{2, 5};
                unitVal[5] = new double[]{2, 6};
                unitVal[6] = new double[]{2, 7};

                TabLayout.Tab tab = tabMainLayout.getTabAt(2);
                tab.select();
                break;
            }

            case 4: {
                title = new String[7];
                unit = new String[7][];
                unitVal = new double[7][];
                fragments = new Fragment[7];
                title[0] = getResources().getString(R.string.triangle_area);
                title[1] = getResources().getString(R.string.triangle_circ);
                title[2] = getResources().getString(R.string.equilateral_area);
                title[3] = getResources().getString(R.string.equilateral_circ);
                title[4] = getResources().getString(R.string.pyramid_circ);
                title[5] = getResources().getString(R.string.pyramid_volume);
                title[6] = getResources().getString(R.string.pyramid_frustum_volume);

                fragments[0] = new CalculateGeometryFragment();
                fragments[1] = new CalculateGeometryFragment();
                fragments[2] = new CalculateGeometryFragment();
                fragments[3] = new CalculateGeometryFragment();
                fragments[4] = new CalculateGeometryFragment();
                fragments[5] = new CalculateGeometryFragment();
                fragments[6] = new CalculateGeometryFragment();

                unitVal[0] = new double[]{3, 1};
                unitVal[1] = new double[]{3, 2};
                unitVal[2] = new double[]{3, 3};
                unitVal[3] = new double[]{3, 4};
                unitVal[4] = new double[]{3, 5};
                unitVal[5] = new double[]{3, 6};
                unitVal[6] = new double[]{3, 7};

                TabLayout.Tab tab = tabMainLayout.getTabAt(3);
                tab.select();

                break;
            }

            case 5: {
                title = new String[6];
                unit = new String[6][];
                unitVal = new double[6][];
                fragments = new Fragment[6];
                title[0] = getResources().getString(R.string.ellipse_area);
                title[1] = getResources().getString(R.string.ellipse_circ);
                title[2] = getResources().getString(R.string.cone_area);
                title[3] = getResources().getString(R.string.frustum_area);
                title[4] = getResources().getString(R.string.cone_volume);
                title[5] = getResources().getString(R.string.cone_frustum_volume);

                fragments[0] = new CalculateGeometryFragment();
                fragments[1] = new CalculateGeometryFragment();
                fragments[2] = new CalculateGeometryFragment();
                fragments[3] = new CalculateGeometryFragment();
                fragments[4] = new CalculateGeometryFragment();
                fragments[5] = new CalculateGeometryFragment();

                unitVal[0] = new double[]{4, 1};
                unitVal[1] = new double[]{4, 2};
                unitVal[2] = new double[]{4, 3};
                unitVal[3] = new double[]{4, 4};
                unitVal[4] = new double[]{4, 5};
                unitVal[5] = new double[]{4, 6};

                TabLayout.Tab tab = tabMainLayout.getTabAt(4);
                tab.select();

                break;
            }

            case 6: {
                title = new String[3];
                unit = new String[3][];
                unitVal = new double[3][];
                fragments = new Fragment[3];
                title[0] = getResources().getString(R.string.closed_cylinder);
                title[1] = getResources().getString(R.string.open_cylinder);
                title[2] = getResources().getString(R.string.cylinder_volume);

                fragments[0] = new CalculateGeometryFragment();
                fragments[1] = new CalculateGeometryFragment();
                fragments[2] = new CalculateGeometryFragment();

                unitVal[0] = new double[]{5, 1};
                unitVal[1] = new double[]{5, 2};
                unitVal[2] = new double[]{5, 3};
                TabLayout.Tab tab = tabMainLayout.getTabAt(5);
                tab.select();

                break;
            }

            case 7: {
                title = new String[2];
                unit = new String[2][];
                unitVal = new double[2][];
                fragments = new Fragment[2];
                title[0] = getResources().getString(R.string.trapezoid_area);
                title[1] = getResources().getString(R.string.trapezoid_diagonals);

                fragments[0] = new CalculateGeometryFragment();
                fragments[1] = new CalculateGeometryFragment();

                unitVal[0] = new double[]{6, 1};
                unitVal[1] = new double[]{6, 2};
                TabLayout.Tab tab = tabMainLayout.getTabAt(6);
                tab.select();

                break;
            }

            case 8: {
                title = new String[5];
                unit = new String[5][];
                unitVal = new double[5][];
                fragments = new Fragment[5];
                title[0] = getResources().getString(R.string.hexagon_area);
                title[1] = getResources().getString(R.string.octagon_area);
                title[2] = getResources().getString(R.string.parallelogram_area);
                title[3] = getResources().getString(R.string.regular_polygon_area);
                title[4] = getResources().getString(R.string.rhombus_area);

                fragments[0] = new CalculateGeometryFragment();
                fragments[1] = new CalculateGeometryFragment();
                fragments[2] = new CalculateGeometryFragment();
                fragments[3] = new CalculateGeometryFragment();
                fragments[4] = new CalculateGeometryFragment();

                unitVal[0] = new double[]{7, 1};
                unitVal[1] = new double[]{7, 2};
                unitVal[2] = new double[]{7, 3};
                unitVal[3] = new double[]{7, 4};
                unitVal[4] = new double[]{7, 5};
                TabLayout.Tab tab = tabMainLayout.getTabAt(7);
                tab.select();

                break;
            }

            default:
                break;
        }
        // The adapter must exist before setupWithViewPager so the tab strip reads the new page
        // titles.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * Renders an SVG raw resource, recoloured through SVGHtmlHandling, as the tab icon and labels
     * the tab with the resource entry name, for example "cubic" for R.raw.cubic. Tabs are added in
     * call order, and that order decides which switch case each position maps to.
     */
    private void addMainTabWithIcon(int id) {
        try {
            View mainView = getLayoutInflater().inflate(R.layout.main_tab_layout, null);
            ImageView icon = (ImageView) mainView.findViewById(R.id.imageView);
            Sharp.loadString(SVGHtmlHandling.replaceColorAndFillOpacity(svgHandler.getSVGDataCropped(id), "#000000", "0.3").toString())
                    .into(icon);
            ((TextView) mainView.findViewById(R.id.textView)).setText(getResources().getResourceEntryName(id));
            tabMainLayout.addTab(tabMainLayout.newTab().setCustomView(mainView));

        } catch (IOException e) {
            // On IOException the stack trace is printed and no tab is added for this resource.
            e.printStackTrace();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A group has at most 7 pages, so steps of 100 keep the item ids of successive switches
        // apart, for example 0–3, then 100–103, then 200–206.
        baseId += 100;
        // The sphere tab at position 2, for example, selects case 3.
        subConverterType = tab.getPosition() + 1;

        // Order matters: rebuild the arrays and adapter, drop the old pages through
        // notifyDataSetChanged, re-arm lock, and then move to page 0 so the next scroll callback
        // hands params to the new first page.
        prepareTypeVariables(converterType, subConverterType);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.getAdapter().notifyDataSetChanged();
        lock = true;
        viewPager.setCurrentItem(0);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the AboutDeveloper screen. Any other item falls through to the default handling.
        if (item.getItemId() == R.id.action_about_developer) {
            startActivity(new Intent(this, AboutDeveloper.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
