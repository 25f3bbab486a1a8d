/*
 * Checks DisplayScale at the hdpi density of 1.5: 3 dp is 4.5 and rounds to 5, and 2 dp is exactly
 * 3.
 */
package app.util.compat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * dp to px at the density that updateDensity read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class DisplayScaleTest {
    @Test
    public void toPxRoundsAtTheDensityReadAndANullContextKeepsIt() {
        DisplayScale.updateDensity(RuntimeEnvironment.getApplication());
        // A null context must leave the density read from the application unchanged.
        DisplayScale.updateDensity(null);
        assertEquals(5, DisplayScale.toPx(3));
        assertEquals(3, DisplayScale.toPx(2));
    }
}
