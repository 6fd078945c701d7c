/*
 * Rule violation raised when a fragment is placed into an unsuitable container view. A byte
 * chooses which message is used, and the container is kept on the exception.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class InvalidContainerException extends FragmentRuleViolation {
    public final ViewGroup container;

    public InvalidContainerException(Fragment fragment, ViewGroup viewGroup, byte b) {
        // A flag of 1 gives the not-a-FragmentContainerView message, and every other byte value
        // gives the <fragment> tag message.
        super(fragment, b == 1 ? "Attempting to add fragment " + fragment + " to container " + viewGroup + " which is not a FragmentContainerView" : "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + viewGroup);
        this.container = viewGroup;
    }
}
