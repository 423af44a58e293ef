// Stand-in for the Kotlin runtime's null checks, under the name the files use.
package checks;

public final class Assertions {
    public static void checkExpressionValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}
