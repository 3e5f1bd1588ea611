/*
 * Drives ContainerActivity under Robolectric through its real views, as a user would. Each helper
 * finds a field inside the current pager page, sets text or a spinner choice, then drains the main
 * looper so the page has recomputed before its result line is read. Main-tab clicks switch the
 * shape group and rebuild the sub-tabs, and sub-tab clicks switch the measure. Most checks compare
 * the result text, which is the measure's title, " : " and the number.
 */
package selvoto.mobi.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/*
 * The app's jobs, used as a person would: tabs are clicked, values typed and units picked on the shown page.
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {

    private ContainerActivity activity;
    private ViewGroup mainTabs;
    private ViewGroup subTabs;
    private ViewGroup pager;

    @Before
    public void start() {
        // setup() takes the activity through create, start, resume and visible, so the views
        // looked up below exist and are attached.
        activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        mainTabs = activity.findViewById(R.id.tabs_main);
        subTabs = activity.findViewById(R.id.tabs);
        pager = activity.findViewById(R.id.viewpager);
        // Drained once here so that work posted while the activity came up has run before any test
        // looks, including the pending measure on which the pager stub puts in its first page.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private View field(int index) {
        // Children of geo_three_layout are the entry fields in order, so index 0 is the first
        // value; a page that needs fewer values hides the rest rather than removing them.
        return ((ViewGroup) pager.findViewById(R.id.geo_three_layout)).getChildAt(index);
    }

    private void type(int index, String text) {
        ((EditText) field(index).findViewById(R.id.geo_val_to_convert)).setText(text);
        idle();
    }

    private void pickUnit(int index, int unit) {
        ((Spinner) field(index).findViewById(R.id.suffix_spinner)).setSelection(unit);
        idle();
    }

    private String result() {
        return ((TextView) pager.findViewById(R.id.loadingTxt)).getText().toString();
    }

    private double number() {
        // The +3 skips the three characters of " : ", and the rest is parsed, for checks that need
        // a tolerance rather than exact text.
        return Double.parseDouble(result().substring(result().indexOf(" : ") + 3));
    }

    private String title(int id) {
        return activity.getString(id) + " : ";
    }

    @Test
    public void startShowsSquareGroupAndItsFirstPage() {
        assertEquals(activity.getString(R.string.geometry), activity.getActionBar().getTitle());
        assertEquals(8, mainTabs.getChildCount());
        assertEquals(4, subTabs.getChildCount());
        int[] titles = {R.string.square_area, R.string.square_circ, R.string.cube_circ, R.string.cube_volume};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(activity.getString(titles[i]), ((TextView) subTabs.getChildAt(i)).getText().toString());
        }
        assertEquals(View.VISIBLE, field(0).getVisibility());
        assertEquals(View.GONE, field(1).getVisibility());
        assertEquals("B", ((EditText) field(0).findViewById(R.id.geo_val_to_convert)).getHint().toString());
        // An untouched field counts as 0, so the result line is already filled in before any
        // input.
        assertEquals(title(R.string.square_area) + "0.0", result());
    }

    @Test
    public void squareAreaTakesValueAndUnit() {
        type(0, "2");
        assertEquals(title(R.string.square_area) + "4.0", result());
        pickUnit(0, 1);
        // Unit 1 scales the value by 1000 before squaring: (2×1000)² = 4,000,000.
        assertEquals(title(R.string.square_area) + "4000000.0", result());
    }

    @Test
    public void centimetresAndMillimetresAreConverted() {
        type(0, "2");
        pickUnit(0, 2);
        // (2×0.01)² = 0.0004, which Double.toString prints as 4.0E-4; unit 3 gives (2×0.001)² =
        // 4.0E-6.
        assertEquals(title(R.string.square_area) + "4.0E-4", result());
        pickUnit(0, 3);
        assertEquals(title(R.string.square_area) + "4.0E-6", result());
    }

    @Test
    public void valueThatIsNoNumberCountsAsZero() {
        click(mainTabs.getChildAt(1));
        type(0, "2");
        type(1, "3");
        assertEquals(title(R.string.rect_area) + "6.0", result());
        type(0, "abc");
        type(1, "4");
        // "abc" does not parse and is taken as 0, so 0×4 = 0.0.
        assertEquals(title(R.string.rect_area) + "0.0", result());
    }

    @Test
    public void mainTabSwitchesShapeGroup() {
        click(mainTabs.getChildAt(2));
        assertEquals(7, subTabs.getChildCount());
        assertTrue(mainTabs.getChildAt(7).getWidth() > 0);
        assertEquals(activity.getString(R.string.circle_area), ((TextView) subTabs.getChildAt(0)).getText().toString());
        type(0, "1");
        // The expected text uses Double.toString(Math.PI), so it matches only if the page computes
        // π·1² to the same double.
        assertEquals(title(R.string.circle_area) + Math.PI, result());
    }

    @Test
    public void subTabSwitchesMeasure() {
        click(subTabs.getChildAt(3));
        type(0, "3");
        assertEquals(title(R.string.cube_volume) + "27.0", result());
    }

    @Test
    public void pagesWithSeveralFields() {
        click(mainTabs.getChildAt(5));
        click(subTabs.getChildAt(2));
        type(0, "1");
        type(1, "2");
        // With 1 and 2 typed, the volume is π·1²·2 = 2π; the other order would give 4π.
        assertEquals(title(R.string.cylinder_volume) + 2 * Math.PI, result());
        click(subTabs.getChildAt(0));
        type(0, "1");
        type(1, "2");
        // 6π = 2π·1² + 2π·1·2; this is compared numerically because the page's sum need not round
        // like 6*Math.PI.
        assertEquals(6 * Math.PI, number(), 1e-9);

        click(mainTabs.getChildAt(6));
        click(subTabs.getChildAt(1));
        type(0, "10");
        type(1, "4");
        type(2, "5");
        type(3, "5");
        String diagonal = String.valueOf(Math.sqrt(65));
        // Both diagonals are √65, as for bases 10 and 4 with legs 5: overhang (10−4)/2 = 3, height
        // 4, diagonal √(7² + 4²). This page prints two labelled lines instead of the " : " form.
        assertEquals(activity.getString(R.string.trapezoid_diagonals) + " p:" + diagonal + "\n        q:" + diagonal, result());
    }

    @Test
    public void otherShapeGroupsCompute() {
        click(mainTabs.getChildAt(3));
        type(0, "2");
        type(1, "3");
        assertEquals(title(R.string.triangle_area) + "3.0", result());

        click(mainTabs.getChildAt(4));
        click(subTabs.getChildAt(2));
        type(0, "2");
        type(1, "3");
        // Built as Math.PI * 3 so that the text matches the page's double exactly.
        assertEquals(title(R.string.cone_area) + Math.PI * 3, result());

        click(mainTabs.getChildAt(7));
        click(subTabs.getChildAt(4));
        type(0, "2");
        type(1, "3");
        // 3.0 = 2·3/2, half the product of the two values.
        assertEquals(title(R.string.rhombus_area) + "3.0", result());
    }

    @Test
    public void volumesAndSegmentAreaFollowTheirFormulas() {
        click(mainTabs.getChildAt(3));
        click(subTabs.getChildAt(5));
        type(0, "3");
        type(1, "2");
        assertEquals(title(R.string.pyramid_volume) + "6.0", result());

        click(mainTabs.getChildAt(4));
        click(subTabs.getChildAt(4));
        type(0, "2");
        type(1, "2");
        type(2, "3");
        // The 1e-9 tolerance allows the page's operations to run in a different order than π
        // alone.
        assertEquals(Math.PI, number(), 1e-9);
        click(subTabs.getChildAt(5));
        type(0, "4");
        type(1, "4");
        type(2, "3");
        type(3, "2");
        type(4, "2");
        assertEquals(7 * Math.PI, number(), 1e-9);

        click(mainTabs.getChildAt(2));
        click(subTabs.getChildAt(3));
        type(0, "1");
        type(1, "1");
        // The loose 0.005 tolerance means the page's result for 1 and 1 is only close to π/2.
        assertEquals(Math.PI / 2, number(), 0.005);
    }

    @Test
    public void pageShowsItsDrawing() {
        ImageView viewer = pager.findViewById(R.id.svg_viewer);
        assertTrue(viewer.getDrawable() instanceof PictureDrawable);
        // The page's SVG is rendered into a PictureDrawable 200 wide; the first main tab carries
        // its own SVG icon and the label cubic.
        assertEquals(200, viewer.getDrawable().getIntrinsicWidth());
        assertTrue(((ImageView) mainTabs.findViewById(R.id.imageView)).getDrawable() instanceof PictureDrawable);
        assertEquals("cubic", ((TextView) mainTabs.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void menuOpensAboutScreen() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // This is true only if the item was handled; the shadow then records the About screen's
        // start instead of launching it.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_about_developer, 0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutDeveloper.class.getName(), started.getComponent().getClassName());
        AboutDeveloper about = Robolectric.buildActivity(AboutDeveloper.class, started).setup().get();
        ViewGroup content = about.findViewById(android.R.id.content);
        // The first child of the About layout's root is the text showing the app name.
        assertEquals(activity.getString(R.string.app_name), ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
