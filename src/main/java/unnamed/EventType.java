package unnamed;

/** Kinds of events that carry their own session parameters. */
public enum EventType {
    ETS,
    ADJUST,
    FAIRFAX,
    FIREBASE
}
