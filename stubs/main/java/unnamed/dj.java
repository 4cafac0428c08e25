package unnamed;

/**
 * Stand-in for the Play billing library's query product: a is the SKU.
 */
public class dj {
    public final String a;

    public dj(String sku) {
        a = sku;
    }
}
