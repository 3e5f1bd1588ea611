/*
 * Turns entered shape dimensions into a result string while managing an ad banner and two child
 * fragments: an SVG image fragment and an entry fragment. getParams stores the selection arrays
 * and title, creates a Calculate instance and installs the child fragments. Each setEntry call
 * stores the entered values and runs converter. When ci is set, converter runs ci.calculate and
 * forwards the text to ri. EngineeringGeometry.calculate branches on unitVal[0] and unitVal[1],
 * sets the entry inputs and image labels, scales values with convertValType and stores the number
 * in the shared field res. getParams must run first, because calculate does nothing useful while
 * fi is null or unitVal is empty.
 */
package selvoto.mobi.geometry;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shape selection arrives through getParams and entered values through the two setEntry overloads.
 * Each setEntry call recomputes at once, so the result follows every edit. The fields below carry
 * state from one call to the next.
 */
public class CalculateFragment extends Fragment implements ParamsInterface, EntryFragmentInterface {

    /**
     * Calculate instance that every geometry branch calls. It is created in onCreateView, and each
     * getParams call replaces it with a new one.
     */
    private Calculate c;
    /**
     * Both views are looked up from the inflated layout in onCreateView and aren't reassigned
     * afterwards.
     */
    protected TextView loadingTxt;
    protected LinearLayout calcLayout;
    /**
     * converter delegates to this object's calculate only while it is non-null. With it null,
     * converter returns the stored text without computing.
     */
    protected CalculateInterface ci;
    /**
     * Child fragment manager, reassigned by both initiate methods so it always refers to this
     * fragment's own child manager.
     */
    protected FragmentManager fm;
    /**
     * Stored by getParams together with the other selection values.
     */
    protected int position;
    /**
     * Last transaction begun by an initiate method. A new one is created whenever a child fragment
     * has to be installed.
     */
    protected FragmentTransaction ft;
    /**
     * Entry fragment found in or installed into frame_entry. calculate skips all shape work while
     * this is null, and each branch passes it the number of values it reads and the matching
     * hints.
     */
    protected GeoEngEntryFragment fi;
    /**
     * When set, converter hands it every new result text.
     */
    protected SubFragmentInterface ri;
    /**
     * Image fragment in frame_svg_image. calculate sets its image, opacities and value labels, and
     * reads it without a null check, relying on getParams having assigned it.
     */
    protected SVGImageFragment svgFragment;
    private View v;
    /**
     * Starts as an empty array rather than null, so its state before getParams is well defined.
     */
    protected String[] unit = new String[0];
    /**
     * Starts empty so the unitVal.length test in calculate works before getParams runs. After
     * getParams, index 0 picks the shape family and index 1 the quantity, both truncated to int.
     */
    protected double[] unitVal = new double[0];
    /**
     * Stored by getParams as passed.
     */
    protected int converterType;
    protected int subConverterType;
    /**
     * Prefix of every result string. Before getParams it is null, and string concatenation then
     * writes the four characters null into the result.
     */
    private String unitTitle;
    /**
     * Localized text read from R.string.err_msg in onCreateView.
     */
    private String errMsg;
    protected int yearVal;
    protected int monthVal;
    /**
     * Recorded by the two-argument setEntry.
     */
    private int suffixType;
    /**
     * Current entered values and suffix indices. The default instance gives calculate an object to
     * read before setEntry supplies one. setEntry stores the caller's reference and does not copy
     * it.
     */
    private EntryObject o = new EntryObject();
    /**
     * Separate from the local of the same name in convertValType, which shadows it, so that method
     * never writes this field.
     */
    protected double valToConvert = 0.0;

    /**
     * The framework re-creates fragments by reflection, for example after a configuration change,
     * which needs a public constructor with no arguments.
     */
    public CalculateFragment() {
        // Required empty public constructor
    }

    /**
     * Adds nothing to the base behaviour; all view state is built in onCreateView.
     */
    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
    }

    /**
     * Runs each time the framework builds the view. It creates a new Calculate, inflates the
     * layout, looks up the text and container views, reads the error text and starts an ad load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        c = new Calculate();
        // attachToRoot is false because the framework adds the returned view to container itself;
        // attaching it here as well would add it twice.
        v = inflater.inflate(R.layout.fragment_calculate, container, false);
        loadingTxt = (TextView) v.findViewById(R.id.loadingTxt);
        calcLayout = (LinearLayout) v.findViewById(R.id.calculator_layout);
        // getActivity() is available here because onCreateView only runs while the fragment is
        // attached.
        errMsg = getActivity().getResources().getString(R.string.err_msg);
        // Load ad
        AdView mAdView = (AdView) v.findViewById(R.id.adView);
        // A default request with no extra options. loadAd starts the fetch and returns without
        // waiting for it.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The view is also kept in v for the lifetime of this fragment instance.
        return v;
    }



    /**
     * Reuses an entry fragment already present in frame_entry, such as one the child manager
     * restored. Otherwise it installs a new entry fragment and a new image fragment in one
     * transaction, so both frames get fresh instances together.
     */
    private void initiateEntryFragments() {
        fm = getChildFragmentManager();
        // The cast is applied to what the child manager finds in frame_entry. findFragmentById
        // returns null when nothing is in that frame.
        fi = (GeoEngEntryFragment) fm.findFragmentById(R.id.frame_entry);
        // Only the null case leads to the install branch; an existing entry fragment is kept as it
        // is.
        if (fi == null || !(fi instanceof GeoEngEntryFragment)) {
            fi = new GeoEngEntryFragment();
            // svgFragment is pointed at the new instance, so calculate labels the fragment that is
            // being installed here.
            svgFragment = new SVGImageFragment();
            ft = fm.beginTransaction();
            ft.replace(R.id.frame_svg_image, svgFragment);
            ft.replace(R.id.frame_entry, fi);
            // commit schedules the transaction instead of running it at once. The fields therefore
            // keep the new instances directly rather than looking them up again.
            ft.commit();
        }
    }

    /**
     * Same reuse-or-install pattern as initiateEntryFragments, but only for frame_svg_image. After
     * this call svgFragment is never null.
     */
    private void initiateSvgFragments() {
        fm = getChildFragmentManager();
        // Finds the fragment already placed in frame_svg_image, or null if the frame is empty.
        svgFragment = (SVGImageFragment) fm.findFragmentById(R.id.frame_svg_image);
        if (svgFragment == null || !(svgFragment instanceof SVGImageFragment)) {
            svgFragment = new SVGImageFragment();
            ft = fm.beginTransaction();
            ft.replace(R.id.frame_svg_image, svgFragment);
            // Runs asynchronously like the entry transaction, so svgFragment refers to the new
            // object even before the manager has attached it.
            ft.commit();
        }
    }

    /**
     * Last numeric result. Only a matching branch in calculate overwrites it, and the common
     * formatting step at the end of calculate reads it.
     */
    private double res = 0.0;
    /**
     * Last result text, written by calculate and by converter. converter returns this value when
     * ci is null.
     */
    private String resultTxt = "";

    //=================================================================================//
    // Engineering Geometry Object
    //=================================================================================//

    protected class EngineeringGeometry implements CalculateInterface {
        /**
         * Required by CalculateInterface. No setup is needed because calculate reads all its state
         * from the outer fragment's fields on every call.
         */
        @Override
        public void prepare() {
        }

        /**
         * Dispatches on two levels: unitVal[0] picks the shape family and unitVal[1] the quantity.
         * Each branch sets fi's inputs and hints, scales the entered values with convertValType,
         * labels the image with the raw values and stores a Calculate result in res. All branches
         * except the trapezoid diagonals then share the final format step. For example, unitVal
         * {1, 1} reaches the rectangle area branch with B from value 1 and L from value 2.
         */
        @Override
        public String calculate(int preFromItem, int fromItem, int preToItem, int toItem, int suffixItem) {
            // Scaled inputs. Each branch assigns only the ones it uses, and a letter means
            // different things in different branches: S is value 2 in triangle area but value 3 in
            // triangle circumference.
            double B, L, S, M, N;
            // With no entry fragment yet, or no selection, all shape work is skipped and only the
            // current res is formatted. A non-empty unitVal must have at least two entries,
            // because every family reads index 1.
            if (fi != null && unitVal.length != 0) {
                // The double codes are truncated by the cast, so 3.0 selects case 3. A code
                // outside 0 to 7 matches no case and leaves res unchanged.
                switch ((int) unitVal[0]) {
                    case 0:
                        //=== hexahedral ===
                        fi.paramNum(1);
                        // All four quantities in this family read one value, so the hint is set
                        // once before the inner switch.
                        fi.setHint1(getActivity().getResources().getString(R.string.hint_B));
                        // B holds the scaled value for the calculation. The labels below use the
                        // raw entry so the image shows what was typed.
                        B = convertValType(o.getValue1(), o.getSuffix1());

                        // The image is loaded only while the first entered value is 0. Calls with
                        // a non-zero first value skip setImage and only update opacity and labels.
                        if (o.getValue1() == 0) svgFragment.setImage(R.raw.cubic);
                        switch ((int) unitVal[1]) {
                            // The two flat quantities use fill 0.5 with stroke 0.2, while the two
                            // cube quantities below use fill 0.0 with stroke 1.0. The opacities
                            // are passed as strings.
                            case 1:
                                //=== square area ===
                                svgFragment.setFillOpacity("0.5");
                                svgFragment.setStrockOpacity("0.2");
                                // Each label has the form hint, equals sign, raw value, then the
                                // geo_eng_suffix entry at the chosen suffix index. A suffix index
                                // outside that array throws ArrayIndexOutOfBoundsException.
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_B)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()]
                                });
                                // The result stays in the scaled unit that convertValType
                                // produced; nothing converts it back to the suffix the user chose.
                                res = c.getResultSquareArea(B);
                                break;
                            case 2:
                                //=== square perimeter ===
                                svgFragment.setFillOpacity("0.5");
                                svgFragment.setStrockOpacity("0.2");
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_B)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()]
                                });
                                res = c.getResultSquareCirc(B);
                                break;
                            // The cube cases switch to zero fill and full stroke, unlike the two
                            // flat cases above.
                            case 3:
                                //=== cube the periphery ===
                                svgFragment.setFillOpacity("0.0");
                                svgFragment.setStrockOpacity("1.0");
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_B)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()]
                                });
                                res = c.getResultCubeCirc(B);
                                break;
                            case 4:
                                //=== cube volume ===
                                svgFragment.setFillOpacity("0.0");
                                svgFragment.setStrockOpacity("1.0");
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_B)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()]
                                });
                                res = c.getResultCubeVolume(B);
                                break;
                            // An unknown quantity code leaves res untouched, so the final format
                            // step repeats the previous number.
                            default:
                                break;
                        }
                        break;
                    // Both rectangle inputs are set up before the inner switch because all four
                    // quantities read the same two values.
                    case 1:
                        //=== rectangular ===
                        fi.paramNum(2);
                        fi.setHint1(getActivity().getResources().getString(R.string.hint_B));
                        fi.setHint2(getActivity().getResources().getString(R.string.hint_L));
                        B = convertValType(o.getValue1(), o.getSuffix1());
                        L = convertValType(o.getValue2(), o.getSuffix2());
                        // Only the first value decides whether the image is reloaded, so entering
                        // a zero in the second value alone does not reload it.
                        if (o.getValue1() == 0) svgFragment.setImage(R.raw.rectangular);
                        switch ((int) unitVal[1]) {
                            case 1:
                                //=== rectangular area ===
                                svgFragment.setFillOpacity("0.5");
                                svgFragment.setStrockOpacity("0.2");
                                // Label 0 shows the first raw value and label 1 the second, each
                                // with its own suffix name.
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_B)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_L)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()]
                                });
                                // B and L come from value 1 and value 2, both scaled by their own
                                // suffix.
                                res = c.getResultRectangleArea(B, L);
                                break;
                            case 2:
                                //=== rectangular circumference ===
                                svgFragment.setFillOpacity("0.5");
                                svgFragment.setStrockOpacity("0.2");
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_B)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_L)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()]
                                });
                                res = c.getResultRectangleCirc(B, L);
                                break;
                            case 3:
                                //=== rectangular the periphery ===
                                svgFragment.setFillOpacity("0.0");
                                svgFragment.setStrockOpacity("1.0");
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_B)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_L)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()]
                                });
                                res = c.getResultRectangularCirc(B, L);
                                break;
                            case 4:
                                //=== rectangular volume ===
                                svgFragment.setFillOpacity("0.0");
                                svgFragment.setStrockOpacity("1.0");
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_B)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_L)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()]
                                });
                                res = c.getResultRectangularVolume(B, L);
                                break;
                            default:
                                break;
                        }
                        break;
                    // The circular quantities read one or two values with different hints, so each
                    // inner case sets its own input count.
                    case 2:
                        //=== circular ===
                        switch ((int) unitVal[1]) {
                            case 1:
                                //=== circle area ===
                                fi.paramNum(1);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_r));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                // Both one-value circle cases load the same circle image and leave
                                // the opacity setters uncalled.
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.circle);
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_r)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()]
                                });
                                res = c.getResultCircleArea(B);
                                break;
                            case 2:
                                //=== circle circumference ===
                                fi.paramNum(1);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_r));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.circle);
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_r)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()]
                                });
                                res = c.getResultCircleCirc(B);
                                break;
                            case 3:
                                //=== circle sector area ===
                                fi.paramNum(2);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_r));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_theta_rad));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                // Removes the suffix choice from the second input, matching the
                                // raw use of value 2 on the next line.
                                fi.removeSuffix(2);
                                // Used as entered, so its suffix index has no effect on res. With
                                // a first value of 2 at suffix 1 and a second value of 1.5, B
                                // becomes 2000 and L stays 1.5.
                                L = o.getValue2();
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.sector_circle);
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_r)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_theta)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()]
                                });
                                res = c.getResultSectorOfCircleArea(B, L);
                                break;
                            case 4:
                                //=== circle segment area ===
                                fi.paramNum(2);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_r));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_h));
                                // Radius and height are both scaled here, unlike in the sector
                                // case.
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                L = convertValType(o.getValue2(), o.getSuffix2());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.segment_circle);
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_r)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_h)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()]
                                });
                                res = c.getResultSegmentOfCircleArea(B, L);
                                break;
                            case 5:
                                //=== sphere area ===
                                fi.paramNum(1);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_r));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.sphere);
                                // The two sphere cases add the semi-transparent fill that the flat
                                // circle cases leave out.
                                svgFragment.setFillOpacity("0.5");
                                svgFragment.setStrockOpacity("0.2");
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_r)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()]
                                });
                                res = c.getResultSphereArea(B);
                                break;
                            case 6:
                                //=== surface area of segment ===
                                fi.paramNum(2);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_r));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_h));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                L = convertValType(o.getValue2(), o.getSuffix2());
                                // Loads the same image as the segment area case; only the
                                // Calculate method differs.
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.segment_circle);
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_r)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_h)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()]
                                });
                                res = c.getResultSurfaceAreaOfSegment(B, L);
                                break;
                            case 7:
                                //=== sphere volume ===
                                fi.paramNum(1);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_r));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.sphere);
                                svgFragment.setFillOpacity("0.5");
                                svgFragment.setStrockOpacity("0.2");
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_r)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()]
                                });
                                res = c.getResultSphereVolume(B);
                                break;
                            default:
                                break;
                        }

                        break;
                    case 3:
                        //=== triangular ===
                        switch ((int) unitVal[1]) {
                            case 1:
                                //=== triangular area ===
                                fi.paramNum(2);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_B));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_h));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                S = convertValType(o.getValue2(), o.getSuffix2());
                                // Uses setImageCropped, while the triangle circumference case
                                // loads the same raw resource with setImage.
                                if (o.getValue1() == 0) svgFragment.setImageCropped(R.raw.triangle);
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_B)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_h)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()]
                                });
                                res = c.getResultTriangleArea(B, S);
                                break;
                            case 2:
                                //=== triangular circumference ===
                                fi.paramNum(3);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_a));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_b));
                                fi.setHint3(getActivity().getResources().getString(R.string.hint_c));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                L = convertValType(o.getValue2(), o.getSuffix2());
                                S = convertValType(o.getValue3(), o.getSuffix3());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.triangle);
                                // The empty string at index 1 shifts the b and c labels to indices
                                // 2 and 3 of the array.
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_a)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        "",
                                        getActivity().getResources().getString(R.string.hint_b)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()],
                                        getActivity().getResources().getString(R.string.hint_c)
                                                + " = " + o.getValue3()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix3()]
                                });
                                res = c.getResultTriangleCirc(B, L, S);
                                break;
                            case 3:
                                //=== equilateral area ===
                                fi.paramNum(1);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_s));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.triangle_eq);
                                // The trailing comma in the initializer adds no element, so the
                                // array holds a single label.
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_s)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                });
                                // One scaled side length is the only input to this result.
                                res = c.getResultEqulatorArea(B);
                                break;
                            case 4:
                                //=== equilateral perimeter ===
                                fi.paramNum(1);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_s));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.triangle_eq);
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_s)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()]
                                });
                                res = c.getResultEqulatorCirc(B);
                                break;
                            case 5:
                                //=== pyramid circumference ===
                                fi.paramNum(3);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_B));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_b));
                                fi.setHint3(getActivity().getResources().getString(R.string.hint_c));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                L = convertValType(o.getValue2(), o.getSuffix2());
                                S = convertValType(o.getValue3(), o.getSuffix3());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.pyramid);
                                svgFragment.setFillOpacity("0.5");
                                svgFragment.setStrockOpacity("0.2");
                                // Index 1 is the bare h hint text with no value. The three entered
                                // values appear at indices 0, 2 and 3, and the trailing comma adds
                                // nothing.
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_B)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_h),
                                        getActivity().getResources().getString(R.string.hint_b)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()],
                                        getActivity().getResources().getString(R.string.hint_c)
                                                + " = " + o.getValue3()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix3()],
                                });
                                res = c.getResultPyramidCirc(B, L, S);
                                break;
                            case 6:
                                //=== pyramid volume ===
                                fi.paramNum(2);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_B));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_h));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                S = convertValType(o.getValue2(), o.getSuffix2());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.pyramid);
                                svgFragment.setFillOpacity("0.5");
                                svgFragment.setStrockOpacity("0.2");
                                // Two empty strings pad the array to four entries after the B and
                                // h labels.
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_B)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_h)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()],
                                        "", ""
                                });
                                res = c.getResultPyramidVolume(B, S);
                                break;
                            case 7:
                                //=== frustum of a pyramid volume ===
                                fi.paramNum(3);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_B));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_b));
                                fi.setHint3(getActivity().getResources().getString(R.string.hint_h));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                L = convertValType(o.getValue2(), o.getSuffix2());
                                S = convertValType(o.getValue3(), o.getSuffix3());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.frustum_pyramid);
                                // A trailing empty string makes the array four entries long, one
                                // more than the number of inputs.
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_B)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_b)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()],
                                        getActivity().getResources().getString(R.string.hint_h)
                                                + " = " + o.getValue3()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix3()],
                                        ""
                                });

                                // This is the three-argument getResultFrustumVolume; the cone
                                // frustum volume case calls the five-argument overload.
                                res = c.getResultFrustumVolume(B, L, S);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 4:
                        //=== conic ===
                        switch ((int) unitVal[1]) {
                            case 1:
                                //=== ellipse area ===
                                fi.paramNum(2);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_D));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_d));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                L = convertValType(o.getValue2(), o.getSuffix2());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.ellipse);
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_D)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_d)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()]
                                });
                                res = c.getResultEllipseArea(B, L);
                                break;
                            case 2:
                                //=== ellipse perimeter ===
                                fi.paramNum(2);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_D));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_d));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                L = convertValType(o.getValue2(), o.getSuffix2());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.ellipse);
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_D)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_d)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()]
                                });
                                res = c.getResultEllipseCirc(B, L);
                                break;
                            case 3:
                                //=== cone surface area ===
                                fi.paramNum(2);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_D));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_L));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                S = convertValType(o.getValue2(), o.getSuffix2());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.cone);
                                svgFragment.setFillOpacity("0.5");
                                svgFragment.setStrockOpacity("0.2");
                                // A single space at index 1 places the L label at index 2, and the
                                // trailing comma adds no element.
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_D)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        " ",
                                        getActivity().getResources().getString(R.string.hint_L)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()],
                                });
                                res = c.getResultConeArea(B, S);
                                break;
                            case 4:
                                //=== frustum of a cone surface area ===
                                fi.paramNum(3);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_D));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_d));
                                fi.setHint3(getActivity().getResources().getString(R.string.hint_L));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                L = convertValType(o.getValue2(), o.getSuffix2());
                                S = convertValType(o.getValue3(), o.getSuffix3());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.frustum_cone);

                                // Empty strings at indices 1 and 3 put the D, d and L labels at
                                // indices 0, 2 and 4.
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_D)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        "",
                                        getActivity().getResources().getString(R.string.hint_d)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()],
                                        "",
                                        getActivity().getResources().getString(R.string.hint_L)
                                                + " = " + o.getValue3()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix3()],
                                });
                                res = c.getResultFrustumArea(B, L, S);
                                break;
                            case 5:
                                //=== cone volume ===
                                fi.paramNum(3);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_D));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_d));
                                fi.setHint3(getActivity().getResources().getString(R.string.hint_L));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                L = convertValType(o.getValue2(), o.getSuffix2());
                                S = convertValType(o.getValue3(), o.getSuffix3());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.cone);
                                svgFragment.setFillOpacity("0.5");
                                svgFragment.setStrockOpacity("0.2");
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_D)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_d)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()],
                                        getActivity().getResources().getString(R.string.hint_L)
                                                + " = " + o.getValue3()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix3()],
                                });
                                res = c.getResultConeVolume(B, L, S);
                                break;
                            case 6:
                                //=== frustum of a cone volume ===
                                fi.paramNum(5);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_D));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_d));
                                fi.setHint3(getActivity().getResources().getString(R.string.hint_L));
                                fi.setHint4(getActivity().getResources().getString(R.string.hint_D1));
                                fi.setHint5(getActivity().getResources().getString(R.string.hint_d1));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                L = convertValType(o.getValue2(), o.getSuffix2());
                                S = convertValType(o.getValue3(), o.getSuffix3());
                                M = convertValType(o.getValue4(), o.getSuffix4());
                                N = convertValType(o.getValue5(), o.getSuffix5());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.frustum_cone);
                                // Five labels, one per input, in the same order as the hints.
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_D)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_d)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()],
                                        getActivity().getResources().getString(R.string.hint_L)
                                                + " = " + o.getValue3()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix3()],
                                        getActivity().getResources().getString(R.string.hint_D1)
                                                + " = " + o.getValue4()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix4()],
                                        getActivity().getResources().getString(R.string.hint_d1)
                                                + " = " + o.getValue5()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix5()]
                                });
                                res = c.getResultFrustumVolume(B, L, S, M, N);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 5:
                        //=== cylindrical ===
                        fi.paramNum(2);
                        fi.setHint1(getActivity().getResources().getString(R.string.hint_r));
                        fi.setHint2(getActivity().getResources().getString(R.string.hint_h));
                        B = convertValType(o.getValue1(), o.getSuffix1());
                        L = convertValType(o.getValue2(), o.getSuffix2());
                        if (o.getValue1() == 0) svgFragment.setImage(R.raw.cylinder);
                        svgFragment.setFillOpacity("0.5");
                        svgFragment.setStrockOpacity("0.2");
                        // The trailing comma leaves two labels, radius then height.
                        svgFragment.replaceParam(new String[]{
                                getActivity().getResources().getString(R.string.hint_r)
                                        + " = " + o.getValue1()
                                        + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                getActivity().getResources().getString(R.string.hint_h)
                                        + " = " + o.getValue2()
                                        + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()],
                        });
                        // Only the Calculate method differs here: closed area, open area or
                        // volume, for codes 1 to 3.
                        switch ((int) unitVal[1]) {
                            case 1:
                                res = c.getResultClosedCylinderArea(B, L);
                                break;
                            case 2:
                                res = c.getResultOpenCylinderArea(B, L);
                                break;
                            case 3:
                                res = c.getResultCylinderVolume(B, L);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 6:
                        //=== trapezoidal ===
                        switch ((int) unitVal[1]) {
                            case 1:
                                //=== trapezoidal area ===
                                fi.paramNum(3);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_a));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_b));
                                fi.setHint3(getActivity().getResources().getString(R.string.hint_h));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                L = convertValType(o.getValue2(), o.getSuffix2());
                                S = convertValType(o.getValue3(), o.getSuffix3());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.trapezoidal);
                                // Three labels in input order; the trailing comma adds nothing.
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_a)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_b)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()],
                                        getActivity().getResources().getString(R.string.hint_h)
                                                + " = " + o.getValue3()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix3()],
                                });
                                res = c.getResultTrapezoidArea(B, L, S);
                                break;
                            case 2:
                                //=== trapezoidal diagonals ===
                                fi.paramNum(4);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_a));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_b));
                                fi.setHint3(getActivity().getResources().getString(R.string.hint_c));
                                fi.setHint4(getActivity().getResources().getString(R.string.hint_d));

                                B = convertValType(o.getValue1(), o.getSuffix1());
                                L = convertValType(o.getValue2(), o.getSuffix2());
                                S = convertValType(o.getValue3(), o.getSuffix3());
                                M = convertValType(o.getValue4(), o.getSuffix4());
                                // The reload rule matches the other branches: only a zero first
                                // value triggers setImage.
                                if (o.getValue1() == 0)
                                    svgFragment.setImage(R.raw.diagonals_trapezoidal);
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_a)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_b)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()],
                                        getActivity().getResources().getString(R.string.hint_c)
                                                + " = " + o.getValue3()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix3()],
                                        getActivity().getResources().getString(R.string.hint_d)
                                                + " = " + o.getValue4()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix4()]
                                });

                                // Builds its own two-part text from two Calculate calls instead of
                                // using res. The form is the title, a space and p: with the first
                                // result, then a newline, eight spaces and q: with the second
                                // result.
                                resultTxt = unitTitle
                                                + " p:" + c.getResultTrapezoidDiagonalP(B, L, S, M)
                                                + "\n        q:" + c.getResultTrapezoidDiagonalQ(B, L, S, M);
                                // Returns straight away so the common format step doesn't
                                // overwrite the text. resultTxt is set as well, so converter
                                // forwards it like any other result, and res keeps its previous
                                // value.
                                return resultTxt;
                            default:
                                break;
                        }
                        break;
                    case 7:
                        //=== polygonal ===
                        switch ((int) unitVal[1]) {
                            case 1:
                                //=== hexagon area ===
                                fi.paramNum(1);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_s));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.hexagon);
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_s)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()]
                                });
                                res = c.getResultHexagonArea(B);
                                break;
                            case 2:
                                //=== octagon area ===
                                fi.paramNum(1);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_s));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.octagon);
                                // Only the octagon case in this family sets the semi-transparent
                                // fill.
                                svgFragment.setFillOpacity("0.5");
                                svgFragment.setStrockOpacity("0.2");
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_s)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()]
                                });
                                res = c.getResultOctagonArea(B);
                                break;
                            case 3:
                                //=== parallelogram area ===
                                fi.paramNum(2);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_b));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_h));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                L = convertValType(o.getValue2(), o.getSuffix2());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.parallelogram);
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_b)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_h)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()],
                                });
                                res = c.getResultParallelogramArea(B, L);
                                break;
                            case 4:
                                //=== regular polygon area ===
                                fi.paramNum(2);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_a));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_p));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                L = convertValType(o.getValue2(), o.getSuffix2());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.regular);
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_a)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_p)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()],
                                });
                                res = c.getResultRegularPolygonArea(B, L);
                                break;
                            case 5:
                                //=== rhombus area ===
                                fi.paramNum(2);
                                fi.setHint1(getActivity().getResources().getString(R.string.hint_d1));
                                fi.setHint2(getActivity().getResources().getString(R.string.hint_d2));
                                B = convertValType(o.getValue1(), o.getSuffix1());
                                L = convertValType(o.getValue2(), o.getSuffix2());
                                if (o.getValue1() == 0) svgFragment.setImage(R.raw.rhombus);
                                // Two labels; the blank line and trailing comma inside the
                                // initializer add no element.
                                svgFragment.replaceParam(new String[]{
                                        getActivity().getResources().getString(R.string.hint_d1)
                                                + " = " + o.getValue1()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix1()],
                                        getActivity().getResources().getString(R.string.hint_d2)
                                                + " = " + o.getValue2()
                                                + " " + getActivity().getResources().getStringArray(R.array.geo_eng_suffix)[o.getSuffix2()],

                                });
                                res = c.getResultRhombusArea(B, L);
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
            // Common exit. res is printed in Java's default double form, so 12.5 appears as 12.5
            // after the title and a colon. Values of 10^7 or more switch to E notation, such as
            // 1.0E7. When fi is null or unitVal is empty, this reports the last res, which is 0.0
            // at the start.
            resultTxt = unitTitle + " : " + res;
            return resultTxt;
        }

        /**
         * Scales a value by its suffix index: 0 leaves it unchanged, 1 multiplies by 1000, 2
         * divides by 100 and 3 divides by 1000. Any other index gives 0. For example, 2.5 at index
         * 1 becomes 2500.0, 250 at index 2 becomes 2.5 and 250 at index 3 becomes 0.25.
         */
        double convertValType(double value, int suffix) {

            // This local shadows the outer field, and its starting value of 0 is what an unmatched
            // index returns.
            double valToConvert = 0;
            switch (suffix) {
                case 0:
                    valToConvert = value;
                    break;
                case 1:
                    valToConvert = value * 1000;
                    break;
                case 2:
                    valToConvert = value / 100;
                    break;
                case 3:
                    valToConvert = value / 1000;
                    break;
                // Any index outside 0 to 3 falls through here, and the result stays 0.
                default: break;
            }

            return valToConvert;
        }
    }


    /**
     * These five values are passed to ci.calculate on every converter call, in declaration order.
     */
    protected int preFromItem = 10;
    protected int fromItem = 0;
    protected int preToItem = 10;
    protected int toItem = 0;
    protected int suffixItem = 0;

    /**
     * Runs the current calculation and pushes its text to ri. It returns resultTxt either way, so
     * with ci null the caller gets the previous text unchanged.
     */
    public String converter() {

        if (ci != null) {
            // The five item fields are passed as they stand. The returned text also replaces
            // resultTxt, so later calls with ci null repeat it.
            resultTxt = ci.calculate(preFromItem, fromItem, preToItem, toItem, suffixItem);
            // Forwarding is skipped while ri is null, but the text is still returned.
            if (ri != null) ri.setResult(resultTxt);

        }

        return resultTxt;

    }

    //=================================================================================//
    // Get params from main
    //=================================================================================//


    @Override
    public void getParams(String[] unit, double[] unitVal, String unitTitle, int converterType, int subConverterType, int position) {
        // Stores the selection, replaces c with a new Calculate and installs the child fragments.
        // It does not recompute, so the result only updates on the next setEntry. The arrays are
        // stored by reference, not copied.
        this.unit           = unit;
        this.unitVal        = unitVal;
        this.converterType  = converterType;
        this.subConverterType = subConverterType;
        this.unitTitle      = unitTitle;
        c = new Calculate();
        this.position       = position;
        //=== Load SVG and entry fragments ===
        initiateSvgFragments();
        // Runs after initiateSvgFragments, so when the entry frame is empty a second new image
        // fragment replaces the first and svgFragment points to it. Both initiate methods call
        // getChildFragmentManager, which throws IllegalStateException if this fragment is not
        // attached yet.
        initiateEntryFragments();

    }

    /**
     * Replaces the current entry and recomputes at once. calculate reads every value and suffix
     * index from this object, so its getters must reflect the latest input.
     */
    @Override
    public void setEntry(EntryObject o) {
        this.o = o;
        converter();
    }

    /**
     * Same as the one-argument overload, but also records suffixType before recomputing.
     */
    @Override
    public void setEntry(EntryObject o, int suffixType) {
        this.o = o;
        this.suffixType = suffixType;
        converter();
    }

    //=================================================================================//
    // Suffix List
    //=================================================================================//


    protected String[] suffixList;
    /**
     * Returns the field itself, not a copy, and null if nothing has assigned it.
     */
    public String[] getSuffixList() { return suffixList; }


}
