/*
 * Checks SVGHtmlHandling on raw SVG resources: the replace helpers all edit one StringBuilder in
 * place, and getSVGDataCropped keeps the text only up to a marker.
 */
package selvoto.mobi.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/*
 * The SVG text that a page draws: its labels, colour and opacities filled in, and the cropped copy.
 */
@RunWith(RobolectricTestRunner.class)
public class SVGHtmlHandlingTest {

    private final SVGHtmlHandling handler = new SVGHtmlHandling(RuntimeEnvironment.getApplication());

    @Test
    public void squarePageFillsInItsRawSvg() throws Exception {
        // replaceColor returns the builder, and the next three calls change that same builder
        // without being reassigned to svg.
        StringBuilder svg = SVGHtmlHandling.replaceColor(handler.getSVGData(R.raw.cubic), "#000000");
        SVGHtmlHandling.replaceFillOpacity(svg, "0.5");
        SVGHtmlHandling.replaceStrockOpacity(svg, "0.2");
        SVGHtmlHandling.replaceLabelOne(svg, "B = 2.0 m", "$$1");
        String text = svg.toString();
        assertTrue(text.contains(">B = 2.0 m<"));
        assertTrue(text.contains("stroke=\"#000000\""));
        assertTrue(text.contains("fill-opacity=\"0.5\""));
        assertTrue(text.contains("stroke-opacity=\"0.2\""));
        // No "$" is left, so every placeholder in cubic was $$1, and the replacement also consumed
        // the character after each one.
        assertFalse(text.contains("$"));
    }

    @Test
    public void croppedCopyEndsAtTheMarker() throws Exception {
        String cropped = handler.getSVGDataCropped(R.raw.triangle).toString();
        // The cropped triangle keeps label $$2 but not $$3, drops the <!----> marker and still
        // closes with </svg>.
        assertTrue(cropped.endsWith("</svg>"));
        assertTrue(cropped.contains("$$2"));
        assertFalse(cropped.contains("$$3"));
        assertFalse(cropped.contains("<!---->"));
    }

    @Test
    public void labelIsReplacedEverywhereWithTheCharacterAfterIt() {
        StringBuilder sb = new StringBuilder("<a>$$1_</a><b>$$2_</b><c>$$1_</c>");
        // Every $$1 is replaced together with the character after it, here "_", while $$2_ is left
        // alone.
        assertEquals("<a>r = 1</a><b>$$2_</b><c>r = 1</c>", SVGHtmlHandling.replaceLabelOne(sb, "r = 1", "$$1").toString());
    }
}
