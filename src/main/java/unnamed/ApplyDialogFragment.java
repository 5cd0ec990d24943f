package unnamed;

import androidx.fragment.app.DialogFragment;

public class ApplyDialogFragment extends DialogFragment {

    public void onApplied() {
        dismissAllowingStateLoss();
    }
}
