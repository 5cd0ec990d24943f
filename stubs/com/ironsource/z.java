// Stands in for a shrunk ironSource SDK class that TaskRunnable2's default mode calls; no ad SDK
// runs here, so the call does nothing.
package com.ironsource;

public class z {
    public static void i(z target, int code, String message) {
    }
}
