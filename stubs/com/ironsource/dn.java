// Stand-in (compile only) for a shrunk ironSource SDK class, which no registry here serves: the type
// that an unreached branch of unnamed.DispatchRunnable names.
package com.ironsource;

public abstract class dn {
}
