// Stand-in (compile only) for ironSource's AdInfo (not served here): declarations that unreached
// branches of DispatchRunnable4 name.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public final class AdInfo {
}
