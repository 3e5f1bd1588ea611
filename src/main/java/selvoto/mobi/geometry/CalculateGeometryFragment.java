/*
 * Page that builds its view through the superclass, then sets the inherited fields to an
 * EngineeringGeometry, the geo_eng_suffix unit names and itself as result receiver; setResult
 * shows text in loadingTxt and setResultGone hides it.
 */
package selvoto.mobi.geometry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/*
 * A geometry page: computes with EngineeringGeometry and shows the result on the page.
 */

public class CalculateGeometryFragment extends CalculateFragment implements SubFragmentInterface {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Set only after super.onCreateView returns, so the superclass's view setup runs before
        // these hold this page's values.
        ci = new EngineeringGeometry();
        suffixList = getActivity().getResources().getStringArray(R.array.geo_eng_suffix);
        ri = this;
        return v;
    }

    @Override
    public void setResult(String s) {
        loadingTxt.setText(s);
        loadingTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void setResultGone() {
        loadingTxt.setVisibility(View.GONE);
    }
}
