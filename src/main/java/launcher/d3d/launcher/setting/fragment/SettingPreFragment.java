package launcher.d3d.launcher.setting.fragment;

import android.content.Context;
import android.os.Bundle;

import launcher.d3d.launcher.Utilities;

public class SettingPreFragment
extends BasePreferenceFragment {
    @Override
    public final Context getContext() {
        if (Utilities.ATLEAST_MARSHMALLOW) {
            return super.getContext();
        }
        return this.getActivity();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The application context outlives the activity, so mContext keeps no destroyed activity
        // alive.
        this.mContext = this.getActivity().getApplicationContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getView();
    }
}
