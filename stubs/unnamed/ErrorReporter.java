// Stands in for the crash reporter the widgets call before rethrowing a failure (an outside
// crash-reporting SDK, not served here): it sends nothing.
package unnamed;

public final class ErrorReporter {
    public static void report() {
    }
}
