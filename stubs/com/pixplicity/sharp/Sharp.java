/*
 * Stand-in for Sharp, written for the Geometry app: it hands the SVG work on to AndroidSVG.
 */
package com.pixplicity.sharp;

import android.content.res.Resources;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class Sharp {

    private final SVG svg;

    private Sharp(SVG svg) {
        this.svg = svg;
    }

    public static Sharp loadString(String text) {
        try {
            return new Sharp(SVG.getFromString(text));
        } catch (SVGParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Sharp loadResource(Resources resources, int id) {
        try {
            return new Sharp(SVG.getFromResource(resources, id));
        } catch (SVGParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Only an ImageView works here, whereas the library's Sharp draws into other views'
     * backgrounds.
     */
    public void into(View view) {
        ((ImageView) view).setImageDrawable(new PictureDrawable(svg.renderToPicture()));
    }

    public SharpPicture getSharpPicture() {
        return new SharpPicture(svg.renderToPicture());
    }
}
