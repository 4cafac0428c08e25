package unnamed;

public class KeyBuilder {
    public static String join(String prefix, String name) {
        return prefix + name;
    }
}
