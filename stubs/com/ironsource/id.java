// Stands in for a shrunk ironSource SDK class that TaskRunnable2 mode 3 calls; no ad SDK runs here,
// so the call does nothing.
package com.ironsource;

public class id {
    public static void J(id target, int code, String message) {
    }
}
