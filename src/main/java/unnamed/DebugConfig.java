/*
 * Holds one flag; being static final, it cannot change while the app runs.
 */
package unnamed;

public class DebugConfig {
    /** Whether debug logs are written. */
    public static final boolean DEBUG = false;
}
