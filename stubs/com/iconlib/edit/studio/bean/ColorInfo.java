// Stand-in (compile only) for the icon-editor library's ColorInfo (com.iconlib, not in this source):
// declarations that unreached branches of ActionClickListener name.
package com.iconlib.edit.studio.bean;

public class ColorInfo {
}
