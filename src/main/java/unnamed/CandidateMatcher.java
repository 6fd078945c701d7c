/*
 * Decides whether a given Campaign passes a single yes-or-no test.
 */
package unnamed;

public interface CandidateMatcher {
    boolean matches(Campaign campaign);
}
