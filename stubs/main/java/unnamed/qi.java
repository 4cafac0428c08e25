package unnamed;

/**
 * Stand-in for the Play billing library's ConsumeParams: a is the purchase token.
 */
public class qi {
    public String a;
}
