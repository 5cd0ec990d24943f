// Stand-in (compile only) for the ironSource SDK's TestSuiteActivity, which no registry here serves:
// declarations that unreached branches of unnamed.DispatchRunnable name.
package com.ironsource.mediationsdk.testSuite;

public abstract class TestSuiteActivity {
    public static void c(TestSuiteActivity activity) {
        throw new UnsupportedOperationException();
    }
}
