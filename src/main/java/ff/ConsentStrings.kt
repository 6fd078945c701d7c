/*
 * Holds resource ids, not texts: each value is an R.string id that a screen resolves through a
 * Context. Each of the four services has one title id and one description id.
 */
package ff

import com.lorrafen.block.puzzle.games.R

/** The titles and descriptions of the analytics services on the consent screens. */
object ConsentStrings {
    val adjustTitle = R.string.eb_consent_analytics_adjust_title
    val adjustDescription = R.string.eb_consent_analytics_adjust_description
    val firebaseTitle = R.string.eb_consent_analytics_firebase_title
    val firebaseDescription = R.string.eb_consent_analytics_firebase_description
    val facebookTitle = R.string.eb_consent_analytics_facebook_title
    val facebookDescription = R.string.eb_consent_analytics_facebook_description
    val etsTitle = R.string.eb_consent_analytics_ets_title
    val etsDescription = R.string.eb_consent_analytics_ets_description
}
