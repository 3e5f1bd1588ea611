/*
 * Builds the entry form for a calculation: up to six numeric input rows, each pairing a text field
 * with a suffix spinner, and passes every edit to the parent fragment. onCreateView inflates the
 * layout, finds each row and its inner views, fills the spinners from the parent's suffix list,
 * and attaches listeners that write into one shared EntryObject and hand it back through setEntry.
 * The parent then shapes the form through the public methods: paramNum chooses how many rows show,
 * setHint1 to setHint6 label the fields, and removeSuffix hides a row's spinner. Those methods use
 * views found in onCreateView, so they only work after it has run.
 */
package selvoto.mobi.geometry;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

/*
 * Fragment for calculation entry. Hosted by CalculateFragment.
 */

public class GeoEngEntryFragment extends Fragment {

    /**
     * One adapter, built in setSuffixAdapter, backs all six spinners, so every row offers the same
     * suffix list in the same order.
     */
    private ArrayAdapter<String> spinnerAdapter;

    private LinearLayout entryLayout;
    /**
     * Numeric input fields for rows one to six; each one's afterTextChanged listener parses its
     * text into the matching value slot of the shared entry.
     */
    private EditText geoValToConvOne;
    private EditText geoValToConvTwo;
    private EditText geoValToConvThree;
    private EditText geoValToConvFour;
    private EditText geoValToConvFive;
    private EditText geoValToConvSix;
    /**
     * Suffix spinners for rows one to six; the selected position, an index into the suffix array,
     * goes into the matching suffix slot.
     */
    private Spinner geoSuffixOne;
    private Spinner geoSuffixTwo;
    private Spinner geoSuffixThree;
    private Spinner geoSuffixFour;
    private Spinner geoSuffixFive;
    private Spinner geoSuffixSix;

    /**
     * Row containers; paramNum shows or hides these whole rows, and the field and spinner inside
     * each row go with it.
     */
    private CustomEditText oneParams;
    private CustomEditText twoParams;
    private CustomEditText threeParams;
    private CustomEditText fourParams;
    private CustomEditText fiveParams;
    private CustomEditText sixParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    /**
     * Order matters here: the rows must be found before their inner views, the adapter must be set
     * once the spinners exist, and the shared entry must be created before the listeners that
     * capture it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout holding the parameter entry fields
		View v = inflater.inflate(R.layout.fragment_geo_eng_entry, container, false);
		
		entryLayout = (LinearLayout) v.findViewById(R.id.geo_three_layout);
        // These view fields stay null until this method runs, so calling paramNum, the hint
        // setters or removeSuffix earlier fails with a NullPointerException.
        oneParams = (CustomEditText) v.findViewById(R.id.three_param1);
        twoParams = (CustomEditText) v.findViewById(R.id.three_param2);
        threeParams = (CustomEditText) v.findViewById(R.id.three_param3);
        fourParams = (CustomEditText) v.findViewById(R.id.three_param4);
        fiveParams = (CustomEditText) v.findViewById(R.id.three_param5);
        sixParams = (CustomEditText) v.findViewById(R.id.three_param6);
        
        // Every row holds views with the same ids, so each spinner is searched inside its own row;
        // a lookup on the whole layout would return the first row's spinner each time.
        geoSuffixOne = (Spinner) oneParams.findViewById(R.id.suffix_spinner);
        geoSuffixTwo = (Spinner) twoParams.findViewById(R.id.suffix_spinner);
        geoSuffixThree = (Spinner) threeParams.findViewById(R.id.suffix_spinner);
        geoSuffixFour = (Spinner) fourParams.findViewById(R.id.suffix_spinner);
        geoSuffixFive = (Spinner) fiveParams.findViewById(R.id.suffix_spinner);
        geoSuffixSix = (Spinner) sixParams.findViewById(R.id.suffix_spinner);
        
        geoValToConvOne = (EditText) oneParams.findViewById(R.id.geo_val_to_convert);
        geoValToConvTwo = (EditText) twoParams.findViewById(R.id.geo_val_to_convert);
        geoValToConvThree = (EditText) threeParams.findViewById(R.id.geo_val_to_convert);
        geoValToConvFour = (EditText) fourParams.findViewById(R.id.geo_val_to_convert);
        geoValToConvFive = (EditText) fiveParams.findViewById(R.id.geo_val_to_convert);
        geoValToConvSix = (EditText) sixParams.findViewById(R.id.geo_val_to_convert);
        
        // The parent fragment must be a CalculateFragment, or this cast throws ClassCastException;
        // its suffix list fills all six spinners before any listener is attached.
        setSuffixAdapter(((CalculateFragment) getParentFragment()).getSuffixList());
       
        /*
         * Disable ScrollView's touch event (scrolling) when field is selected for entry.
         * Enables the EditText within the scroll to fully function.
         */
		entryLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asks the parent of the touched layout not to intercept the rest of this gesture;
                // returning false leaves the event unconsumed so the fields inside still receive
                // it.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
		
		// A single EntryObject is captured by all twelve listeners below; each change overwrites
		// one slot and passes the same instance to the parent again.
		final EntryObject o = new EntryObject();
        // The same parent must also implement EntryFragmentInterface; it is handed the entry at
        // once, so it holds one before the user enters anything.
        final EntryFragmentInterface n = (EntryFragmentInterface) getParentFragment();
        n.setEntry(o);
        
        // The six spinner listeners follow one pattern: store the chosen position in the matching
        // suffix slot, then pass the entry to the parent.
        geoSuffixOne.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Position is the index in the suffix array; for example, choosing the third item
				// stores 2 as suffix 1.
				o.setSuffix1(position);
				n.setEntry(o);
			}

			// Left empty, so a cleared selection keeps the last stored suffix.
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
        	
        });
        
        geoSuffixTwo.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				o.setSuffix2(position);
				n.setEntry(o);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
        	
        });
        
        geoSuffixThree.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				o.setSuffix3(position);
				n.setEntry(o);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
        	
        });
        
        geoSuffixFour.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				o.setSuffix4(position);
				n.setEntry(o);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
        	
        });
        
        geoSuffixFive.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				o.setSuffix5(position);
				n.setEntry(o);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
        	
        });
        
        geoSuffixSix.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				o.setSuffix6(position);
				n.setEntry(o);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
        	
        });
        
        // Each text watcher acts only in afterTextChanged and parses the whole current text rather
        // than the changed span; the five watchers after this one repeat the same parse-or-zero
        // handling for their own numbered slot.
        geoValToConvOne.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Double.parseDouble accepts forms such as "2.5", " 3 " or "1e3"; text it rejects,
				// like an empty field after deleting or a lone "-" while typing, lands in the
				// catch.
				try {
					o.setValue1(Double.parseDouble(s.toString()));
					n.setEntry(o);
				} catch (Exception e) {
					// Unparsable text stores 0.0 as value 1 in the shared entry.
					o.setValue1(0.0);
				}
			}
        	
        });
        
        geoValToConvTwo.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					o.setValue2(Double.parseDouble(s.toString()));
					n.setEntry(o);
				} catch (Exception e) {
					o.setValue2(0.0);
				}
			}
        	
        });
        
        geoValToConvThree.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					o.setValue3(Double.parseDouble(s.toString()));
					n.setEntry(o);
				} catch (Exception e) {
					o.setValue3(0.0);
				}
			}
        	
        });
        
        geoValToConvFour.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					o.setValue4(Double.parseDouble(s.toString()));
					n.setEntry(o);
				} catch (Exception e) {
					o.setValue4(0.0);
				}
			}
        	
        });
        
        geoValToConvFive.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					o.setValue5(Double.parseDouble(s.toString()));
					n.setEntry(o);
				} catch (Exception e) {
					o.setValue5(0.0);
				}
			}
        	
        });
        
        geoValToConvSix.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					o.setValue6(Double.parseDouble(s.toString()));
					n.setEntry(o);
				} catch (Exception e) {
					o.setValue6(0.0);
				}
			}
        	
        });
        
		return v;
	}
    
    /**
     * Builds a new adapter on each call and installs it on all six spinners; the spinners must
     * already be looked up, so this only works during or after onCreateView.
     */
    public void setSuffixAdapter(String[] suffixArray) {
        spinnerAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item,
                suffixArray);
        geoSuffixOne.setAdapter(spinnerAdapter);
        geoSuffixTwo.setAdapter(spinnerAdapter);
        geoSuffixThree.setAdapter(spinnerAdapter);
        geoSuffixFour.setAdapter(spinnerAdapter);
        geoSuffixFive.setAdapter(spinnerAdapter);
        geoSuffixSix.setAdapter(spinnerAdapter);
    }
    
    /**
     * Shows the first num rows and hides the rest. Every row is made visible first, so a call with
     * a smaller count after a larger one, or the reverse, starts from the same state. For example,
     * num = 3 leaves rows one to three visible and rows four to six gone; num = 6, or any value
     * outside 1 to 5 such as 0, leaves all six shown.
     */
    public void paramNum(int num){
    	oneParams.setVisibility(View.VISIBLE);
    	twoParams.setVisibility(View.VISIBLE);
    	threeParams.setVisibility(View.VISIBLE);
    	fourParams.setVisibility(View.VISIBLE);
    	fiveParams.setVisibility(View.VISIBLE);
    	sixParams.setVisibility(View.VISIBLE);
    	if (num == 1){
    		twoParams.setVisibility(View.GONE);
    		threeParams.setVisibility(View.GONE);
    		fourParams.setVisibility(View.GONE);
    		fiveParams.setVisibility(View.GONE);
    		sixParams.setVisibility(View.GONE);
    	}
    	else if (num == 2){
    		threeParams.setVisibility(View.GONE);
    		fourParams.setVisibility(View.GONE);
    		fiveParams.setVisibility(View.GONE);
    		sixParams.setVisibility(View.GONE);
    	}
    	else if (num == 3){
    		fourParams.setVisibility(View.GONE);
    		fiveParams.setVisibility(View.GONE);
    		sixParams.setVisibility(View.GONE);
    	}
    	else if (num == 4){
    		fiveParams.setVisibility(View.GONE);
    		sixParams.setVisibility(View.GONE);
    	}
    	else if (num == 5){
    		sixParams.setVisibility(View.GONE);
    	}
    	// The layout holding the rows is made visible on every call, whatever num is.
    	entryLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * The hint shows only while the field is empty, so it labels which variable row one expects;
     * setHint2 does the same for row two.
     */
    public void setHint1(String param){
    	geoValToConvOne.setHint(param);
    }
    
    public void setHint2(String param){
    	geoValToConvTwo.setHint(param);
    }
    
    // Set the default hint / name of the variable that can be changed in the EditText
    public void setHint3(String param){
    	geoValToConvThree.setHint(param);
    }
    
    // Set the default hint / name of the variable that can be changed in the EditText
    public void setHint4(String param){
    	geoValToConvFour.setHint(param);
    }
    
    // Set the default hint / name of the variable that can be changed in the EditText
    public void setHint5(String param){
    	geoValToConvFive.setHint(param);
    }
    
    // Set the default hint / name of the variable that can be changed in the EditText
    public void setHint6(String param){
    	geoValToConvSix.setHint(param);
    }
    
    /**
     * Hides only the suffix spinner of row num, from 1 to 6, and any other number changes nothing;
     * nothing in this class shows a removed spinner again, and paramNum changes rows, not
     * spinners.
     */
    public void removeSuffix(int num){
    	if (num == 1)
    		geoSuffixOne.setVisibility(View.GONE);
    	else if (num == 2)
    		geoSuffixTwo.setVisibility(View.GONE);
    	else if (num == 3)
    		geoSuffixThree.setVisibility(View.GONE);
    	else if (num == 4)
    		geoSuffixFour.setVisibility(View.GONE);
    	else if (num == 5)
    		geoSuffixFive.setVisibility(View.GONE);
    	else if (num == 6)
    		geoSuffixSix.setVisibility(View.GONE);
    }
}
