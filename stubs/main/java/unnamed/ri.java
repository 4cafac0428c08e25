package unnamed;

/**
 * Stand-in for the Play billing library's ConsumeResponseListener.
 */
public interface ri {
    void a(pi result, String purchaseToken);
}
