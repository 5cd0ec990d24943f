// Stand-in (compile only) for the H5 game SDK's interstitials screen (com.h5gamesdk.ext, not
// served here): declarations that unreached branches of ActionClickListener name.
package com.h5gamesdk.ext;

import android.app.Activity;

public class ThirdH5GameInterstitialsActivity extends Activity {
}
