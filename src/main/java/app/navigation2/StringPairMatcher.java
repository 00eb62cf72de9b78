package app.navigation2;

public interface StringPairMatcher {

    /**
     * Compares an expected value with an existing one, optionally ignoring case.
     */
    boolean matches(String expectedValue, String existingValue, boolean ignoreCase);
}
