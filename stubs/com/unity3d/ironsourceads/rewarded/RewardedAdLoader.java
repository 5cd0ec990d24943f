// Stand-in (compile only) for the Unity/ironSource SDK's RewardedAdLoader, which no registry here
// serves: declarations that unreached branches of unnamed.DispatchRunnable name.
package com.unity3d.ironsourceads.rewarded;

public abstract class RewardedAdLoader {
    public static void b(com.ironsource.dn listener) {
        throw new UnsupportedOperationException();
    }
}
