/*
 * Stand-in for Sharp's SharpPicture, written for the Geometry app: the Picture that an SVG was drawn to.
 */
package com.pixplicity.sharp;

import android.graphics.Picture;

public class SharpPicture {

    private final Picture picture;

    SharpPicture(Picture picture) {
        this.picture = picture;
    }

    public Picture getPicture() {
        return picture;
    }
}
