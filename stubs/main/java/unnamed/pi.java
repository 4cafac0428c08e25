package unnamed;

/**
 * Stand-in for the Play billing library's BillingResult: a is the response code (0 OK).
 */
public class pi {
    /**
     * Only the code is kept; the library's BillingResult also carries a debug message.
     */
    public final int a;

    public pi(int a) {
        this.a = a;
    }
}
