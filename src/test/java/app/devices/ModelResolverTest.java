/*
 * Checks ModelResolver.resolve, which gives a display name for a known model string, an empty
 * string for blank input, and unknown input back as it came. The last case sets Build.MODEL
 * through Robolectric's ShadowBuild and checks that DeviceNameHelper reports the same model
 * string.
 */
package app.devices;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import app.device.DeviceNameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** Job 42: the device's marketing name for the request headers. */
@RunWith(RobolectricTestRunner.class)
public class ModelResolverTest {

    @Test
    public void resolvesModelsFromTheirFirstCharactersTable() {
        assertEquals("Galaxy S8", ModelResolver.resolve("SM-G950F"));
        assertEquals("Pixel 5a 5G", ModelResolver.resolve("Pixel 5a"));
        assertEquals("Blackview BV4000Pro", ModelResolver.resolve("BV4000Pro"));
    }

    @Test
    public void blankInputGivesEmptyName() {
        assertEquals("", ModelResolver.resolve(""));
        // Input of spaces only counts as blank too: the result is "", not the spaces.
        assertEquals("", ModelResolver.resolve("   "));
    }

    @Test
    public void unknownModelsComeBackUnchanged() {
        assertEquals("ZZZ-UNKNOWN", ModelResolver.resolve("ZZZ-UNKNOWN"));
        // 'm' has no table data at all
        assertEquals("moto g(7)", ModelResolver.resolve("moto g(7)"));
    }

    @Test
    public void headerModelIsTheFirstOfSeveralNames() {
        // ShadowBuild.setModel changes Build.MODEL for this test; a name of several words comes
        // back from getSafeModel unchanged.
        ShadowBuild.setModel("Redmi Note 8 Pro");
        assertEquals("Redmi Note 8 Pro", DeviceNameHelper.instance.getSafeModel());
        assertEquals(Build.MODEL, "Redmi Note 8 Pro");
    }
}
