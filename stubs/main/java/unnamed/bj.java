package unnamed;

/**
 * Stand-in for the Play billing library's fixed billing results.
 */
public final class bj {
    public static final pi i = new pi(0);
    /** Billing unavailable. */
    public static final pi b = new pi(3);
    /** Already connecting: a developer error. */
    public static final pi c = new pi(5);
    /** Developer error. */
    public static final pi e = new pi(5);
    /** Service disconnected. */
    public static final pi j = new pi(-1);
    /** Service timeout. */
    public static final pi k = new pi(-3);
}
