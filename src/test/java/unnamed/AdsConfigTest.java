/*
 * Checks AdsConfig.parse on a full ads section and on none: the flags, placements, delay and MAX
 * ad units it reads, and what it leaves off.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of reading the `ads` section of the remote config. */
@RunWith(RobolectricTestRunner.class)
public class AdsConfigTest {

    @Test
    public void readsFlagsPlacementsAndTheMaxAdUnits() throws Exception {
        // Only the network whose sname is max carries a mediator, and its interstitial profile's
        // default ad unit, u1, is what maxAdUnits should hold.
        AdsConfig config = AdsConfig.parse(new JSONObject("{\"enabled\":1,"
                + "\"interstitial\":{\"enabled\":1,\"placements\":[\"a\"],\"inter_delay\":30,\"wait_postbid\":0},"
                + "\"networks\":[{\"sname\":\"other\"},{\"sname\":\"max\",\"mediator\":{\"adunit_profiles\":"
                + "{\"interstitial\":{\"default\":{\"adunit\":\"u1\"}}}}}]}"));
        assertTrue(config.isEnabled);
        assertEquals(Collections.singleton("a"), config.interstitial.getPlacements());
        // The section sets wait_postbid to 0, and with that value the flag is expected on.
        assertTrue(config.interstitial.getShowCrossPromoWhileLoading());
        assertEquals(30L, config.interDelaySeconds);
        assertEquals("u1", config.maxAdUnits.get(AdType.INTERSTITIAL));
        // A format the section does not name is off, with no ad unit.
        assertFalse(config.banner.getEnabled());
        assertFalse(config.maxAdUnits.containsKey(AdType.BANNER));
    }

    @Test
    public void noAdsSectionMeansAdsOff() {
        // A null section parses to a config with ads off and empty placements rather than failing.
        AdsConfig config = AdsConfig.parse(null);
        assertFalse(config.isEnabled);
        assertTrue(config.rewarded.getPlacements().isEmpty());
    }
}
