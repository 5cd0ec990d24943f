// Stand-in (compile only) for material's TextInputLayout: the minified static a(TextInputLayout)
// that an unreached branch of unnamed.DispatchRunnable names, which the served material 1.2.1 lacks.
// The pom deletes this class file after compiling, so the served library's own class runs.
package com.google.android.material.textfield;

public abstract class TextInputLayout {
    public static void a(TextInputLayout layout) {
        throw new UnsupportedOperationException();
    }
}
