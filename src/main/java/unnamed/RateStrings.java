/*
 * Declares three rate popup constants with no data or behaviour attached.
 */
package unnamed;

public enum RateStrings {
    rate_popup_shown_rate,
    rate_popup_shown_later,
    rate_popup_shown
}
