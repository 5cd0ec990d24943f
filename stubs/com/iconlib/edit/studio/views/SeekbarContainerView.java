// Stand-in (compile only) for the icon-editor library's SeekbarContainerView (com.iconlib, not in
// this source): declarations that unreached branches of ActionClickListener name.
package com.iconlib.edit.studio.views;

import unnamed.SeekbarViews;

public class SeekbarContainerView {
    public String key;
    public SeekbarViews binding;
    public int progressOverride = -1;
}
