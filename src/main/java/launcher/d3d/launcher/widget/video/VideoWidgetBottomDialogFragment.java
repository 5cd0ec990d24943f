package launcher.d3d.launcher.widget.video;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import launcher.d3d.launcher.widget.custom.CustomVideoWidgetView;

/**
 * Bottom sheet that edits a video widget.
 */
public class VideoWidgetBottomDialogFragment extends BottomSheetDialogFragment {
    public CustomVideoWidgetView videoWidgetView;
}
