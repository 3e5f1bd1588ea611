package selvoto.mobi.geometry;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import com.pixplicity.sharp.Sharp;
import com.pixplicity.sharp.SharpPicture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Loads SVG and HTML text from app resources and fills placeholders such as "$sColor" or "$$1" in
 * place; every replace method mutates and returns the same builder.
 */
public class SVGHtmlHandling {
	
	Context mContext = null;
	
	public SVGHtmlHandling(Context context) {
		mContext = context;
	}
	
	
	/* 
	 * @param id: Get the resource image ID You want to convert to "PictureDrawable" 
	 * @param w: Canvas Width 
	 * @param h: Canvas Height
	 * 	
	 * @return Drawable 
	 */
	protected Drawable resizeSVG(int id, int w, int h){
		
		// Needs a Context, so calls must come after construction with a live one.
		Sharp vector = Sharp.loadResource(mContext.getResources(), id);

		SharpPicture picture = vector.getSharpPicture();

		// Create a new Picture and set its size for canvas
		Picture resizePicture = new Picture();
		Canvas canvas = resizePicture.beginRecording(w, h);

		// Scale the SVG that is previously converted to "SharpPicture" by given width and height
		canvas.drawPicture(picture.getPicture(), new Rect(0,0,w,h));
		resizePicture.endRecording();

		return new PictureDrawable(resizePicture);
	}

	
	/* 
	 * Function to load from HTML file in to java
	 * 
	 * @param url File path to load
	 * @return html data
	 */
	public StringBuilder getHtmlData(String url)throws IOException {

		StringBuilder buf = new StringBuilder();
		InputStream in = mContext.getAssets().open(url);
		// readLine drops line terminators, so lines are joined with no separator between them.
		BufferedReader br = new BufferedReader(new InputStreamReader(in,"UTF-8"));

		String str;
		while ((str=br.readLine()) != null) {
			buf.append(str);
		}
		in.close();

		return(buf);
	}
	
	
	/* 
	 * Function to load SVG data from a raw resource to StringBuilder for later use
	 * 
	 * @param id Resource image ID You want to convert to "StringBuilder" 
	 * @return svg data
	 */
	public StringBuilder getSVGData(int id)throws IOException{
		
		Resources res = mContext.getResources();
		InputStream inS = res.openRawResource(id);
		StringBuilder svg = new StringBuilder();
		
		// Uses the platform default charset, unlike getHtmlData, which forces UTF-8.
		BufferedReader reader = new BufferedReader(new InputStreamReader(inS));
		
		String line;
		while ((line = reader.readLine()) != null) {
			svg.append(line);
		}
		reader.close();
		return(svg);
	}
	
	
	/* 
	 * Reads the SVG up to the "<!---->" marker line and closes it with "</svg>".
	 * Without the marker the whole resource is returned unchanged.
	 * 
	 * @param id Resource image ID to load
	 * @return svg data
	 */
	public StringBuilder getSVGDataCropped(int id)throws IOException{
		
		Resources res = mContext.getResources();
		InputStream inS = res.openRawResource(id);
		StringBuilder svg = new StringBuilder();
		
		BufferedReader reader = new BufferedReader(new InputStreamReader(inS));
		
		String line;
		while ((line = reader.readLine()) != null) {
    		// The marker is matched after trimming. Everything after it, including the file's own
    		// closing tag, is dropped.
    		if(line.trim().equals("<!---->")){
    			svg.append("</svg>");
    			reader.close();
    			return(svg);
    		}
    		else{
    			svg.append(line);
    		}
		}
		
		reader.close();
		return(svg);
	}
	
	
	/* Default svg is not responsive to input,
	 * It should be replaced with values from EditText by using this function
	 * 
	 * @param sb	The input text which will be changed
	 * @param text  The String type value to change
	 * @param replacedParam The label to replace, e.g. "$$1"; the character after it is replaced too
	 */

	public static StringBuilder replaceLabelOne(StringBuilder sb, String text, String replacedParam) {
	  // Example: for "$$1" and "a$$1,b", the label and the comma are both replaced, giving "a7b"
	  // for text "7". A label at the very end still works because replace clamps to the length.
	  int stringIndex = sb.indexOf(replacedParam);
	  // There can be more than one instances. So it needs to be loaded until there's no label left
	  while (stringIndex != -1)
	  {
		sb.replace(stringIndex, stringIndex + replacedParam.length() + 1, text);
	
		// Skips past the inserted text so a value containing the label is not replaced again.
		stringIndex += text.length();
		stringIndex = sb.indexOf(replacedParam, stringIndex);
	  }
	
	  return sb;
	}

	
	/* 
	 * Replace the stroke color placeholder "$sColor".
	 *  
	 * Hexadecimal colour code should be the form of "#" + RRGGBB,
	 * where RRGGBB is three pairs of hexadecimal digits specifying the colour's red, green and blue components,
	 * with values from 00 to FF (0-255).
	 *  
	 */
	public static StringBuilder replaceColor(StringBuilder sb, String text) 
	{
	  int stringIndex = sb.indexOf("$sColor");
	  // There can be more than one instances. So it needs to be loaded until there's no label left
	  while ( stringIndex != -1)
	  {
		sb.replace(stringIndex, stringIndex + "$sColor".length(), text);
	
		stringIndex += text.length();
		stringIndex = sb.indexOf("$sColor", stringIndex);
	  }
	
	  return sb;
	}
	
	/**
	 * "$fColor", "$fsColor" and "$sColor" never match inside one another, so these calls can run
	 * in any order.
	 */
	public static StringBuilder replaceFillColor(StringBuilder sb, String text) 
	{
	  int stringIndex = sb.indexOf("$fColor");
	  // There can be more than one instances. So it needs to be loaded until there's no label left
	  while ( stringIndex != -1)
	  {
		sb.replace(stringIndex, stringIndex + "$fColor".length(), text);
	
		stringIndex += text.length();
		stringIndex = sb.indexOf("$fColor", stringIndex);
	  }
	
	  return sb;
	}
	
	public static StringBuilder replaceFillSecondaryColor(StringBuilder sb, String text) 
	{
	  int stringIndex = sb.indexOf("$fsColor");
	  // There can be more than one instances. So it needs to be loaded until there's no label left
	  while ( stringIndex != -1)
	  {
		sb.replace(stringIndex, stringIndex + "$fsColor".length(), text);
	
		stringIndex += text.length();
		stringIndex = sb.indexOf("$fsColor", stringIndex);
	  }
	
	  return sb;
	}
	
	// Replace value of both color and fill opacity. 
	public static StringBuilder replaceColorAndFillOpacity(StringBuilder sb, String c, String op) 
	{
		replaceFillOpacity(sb,op);
		replaceColor(sb,c);
		
		return sb;
	}
	
	
	public static StringBuilder replaceFillOpacity(StringBuilder sb, String text)
	{
	  int stringIndex = sb.indexOf("$fillOp");
	  // There can be more than one instances. So it needs to be loaded until there's no label left
	  while ( stringIndex != -1 )
	  {
		sb.replace(stringIndex, stringIndex + "$fillOp".length(), text);
	
		stringIndex += text.length();
		stringIndex = sb.indexOf("$fillOp", stringIndex);
	  }
	
	  return sb;
	}
	
	public static StringBuilder replaceStrockOpacity(StringBuilder sb, String text)
	{
	  int stringIndex = sb.indexOf("$stOp");
	  // There can be more than one instances. So it needs to be loaded until there's no label left
	  while ( stringIndex != -1 )
	  {
		sb.replace(stringIndex, stringIndex + "$stOp".length(), text);
	
		stringIndex += text.length();
		stringIndex = sb.indexOf("$stOp", stringIndex);
	  }
	
	  return sb;
	}

	/* Totally removing every occurrence of the label together with the character after it */ 
	public static StringBuilder removeLabel(StringBuilder sb, String label) 
	{
	  int stringIndex = sb.indexOf(label);
	  int labelLength = label.length();
	  
	  while (stringIndex != -1)
	  {
		// The index is not advanced: text after the removed span moves into its place, so the
		// search restarts there.
		sb.replace(stringIndex, stringIndex + labelLength + 1, "");
	
		stringIndex = sb.indexOf(label, stringIndex);
	  }
	  
	  return sb;
	}
	
	

	/* Totally removing the label and replace the stroke color */ 
	public static StringBuilder removeLabelAndReplaceColor(StringBuilder sb, String label, String strockColor) 
	{
	  removeLabel(sb, label);
	  
	  replaceColor(sb, strockColor);
	  
	  return sb;
	}
}
