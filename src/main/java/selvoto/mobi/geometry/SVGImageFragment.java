/*
 * Shows an SVG raw resource in an ImageView and re-renders it with Sharp after each text
 * substitution. onCreateView must run first to bind the view and helper, then an image loader must
 * fill svgSb before the opacity or parameter methods use it. Opacity values are written into
 * svgSb, while parameter values go into a copy.
 */
package selvoto.mobi.geometry;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pixplicity.sharp.Sharp;

import java.io.IOException;

public class SVGImageFragment extends Fragment {
	
	ImageView svg;
	private SVGHtmlHandling svgHandler;
	private StringBuilder svgSb;
	/**
	 * replaceParam gives label i the value convertedPar[i], so at most seven values fit.
	 */
	private String paramLabels[] = {"$$1","$$2","$$3","$$4","$$5","$$6","$$7"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
    	View v = inflater.inflate(R.layout.fragment_svgimage, container, false);
    	svg = (ImageView) v.findViewById(R.id.svg_viewer);
    	
    	svgHandler = new SVGHtmlHandling(getActivity());
    	
		return v;
		
    }
    
	
	
	public void setImage(int image){
		try {
			// Load the SVG from raw resources with a black stroke color
	   		svgSb = svgHandler.replaceColor(svgHandler.getSVGData(image),"#000000");
			Sharp.loadString(svgSb.toString()).into(svg);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public void setImageDirectly(int image){
		try {
			// Load the SVG from raw resources unchanged
			svgSb = svgHandler.getSVGData(image);
			Sharp.loadString(svgSb.toString()).into(svg);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void setImageCropped(int image){
		try {
			// Load the cropped SVG from raw resources with a black stroke color
	   		svgSb = svgHandler.replaceColor(svgHandler.getSVGDataCropped(image),"#000000");
			Sharp.loadString(svgSb.toString()).into(svg);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * The first call replaces every "$fillOp" in svgSb, so later calls change nothing until an
	 * image is reloaded.
	 */
	public void setFillOpacity(String value){
		svgSb = svgHandler.replaceFillOpacity(svgSb,value);
		Sharp.loadString(svgSb.toString()).into(svg);
	}

	
	public void setStrockOpacity(String value){
		svgSb = svgHandler.replaceStrockOpacity(svgSb,value);
		Sharp.loadString(svgSb.toString()).into(svg);
	}
	
	
	public void replaceParam(String[] convertedPar){
	
		// Replace many Parameters on image keywords
		StringBuilder tempSb = new StringBuilder();
		// Copying keeps the labels in svgSb, so later calls can substitute new values.
		tempSb.append(svgSb);
	
		for (int i = 0; i < convertedPar.length; i++)
			tempSb = svgHandler.replaceLabelOne(tempSb,convertedPar[i],paramLabels[i]);
		
		Sharp.loadString(tempSb.toString()).into(svg);
	}
	
	
	public void svgVisibleGone(){
		svg.setVisibility(View.GONE);
		
	}
}
