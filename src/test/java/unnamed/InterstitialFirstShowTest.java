/*
 * Builds an InterstitialController over a config whose interstitial lists the placements first and
 * other, stores a level attempt, and collects the refusal reasons canShow reports for one
 * placement; the tests compare those reasons under the game_data first-show rules.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-show rules of the interstitial gates, until one interstitial was shown. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialFirstShowTest {

    private static List<ShowFailReason> refusals(String gameData, int levelAttempt, String placement) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InterstitialController controller = new InterstitialController(new CoreComponent(app));
        controller.configure(AdsConfig.parse(new JSONObject("{\"enabled\":1,\"interstitial\":{\"enabled\":1,"
                + "\"show_without_connection\":1,\"placements\":[\"first\",\"other\"],\"game_data\":" + gameData + "}}")));
        // The level attempt is written into the preference keyed game_data_level_attempt before
        // canShow runs, so each call sees the attempt its test passes.
        controller.settings.prefs.intPref(-1, "game_data_level_attempt").set(levelAttempt);
        List<ShowFailReason> reasons = new ArrayList<>();
        // Each refusal reaches the callback with its reason and a limit, and only the reasons are
        // kept, so an empty list means the placement may show.
        controller.canShow(placement, InterstitialLog.instance, (reason, limit) -> reasons.add(reason));
        return reasons;
    }

    @Test
    public void atTheLevelAttemptOnlyTheFirstPlacementsShow() throws Exception {
        String rules = "{\"level_attempt\":3,\"first_placements\":[\"first\"]}";
        assertEquals(List.of(ShowFailReason.FIRST_PLACEMENT_MISMATCH), refusals(rules, 3, "other"));
        assertTrue(refusals(rules, 3, "first").isEmpty());
        // Past the level attempt any configured placement shows.
        assertTrue(refusals(rules, 4, "other").isEmpty());
    }

    @Test
    public void strictRulesKeepToTheFirstPlacementsPastTheLevelAttempt() throws Exception {
        String rules = "{\"level_attempt\":3,\"first_placements\":[\"first\"],\"strict_first_show\":1}";
        // With strict_first_show set, attempt 5 is past level_attempt 3, yet other is still
        // refused.
        assertEquals(List.of(ShowFailReason.FIRST_PLACEMENT_MISMATCH), refusals(rules, 5, "other"));
    }
}
