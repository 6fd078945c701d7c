// Stand-in for the Zendesk support SDK (not served by the Maven registry here): called members only.
package zendesk.core;

public class AnonymousIdentity implements Identity {
}
