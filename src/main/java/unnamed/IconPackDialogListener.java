/*
 * Handles a two-item dialog for an icon pack shown in MineIconPackView. Item 0 selects the pack at
 * index, and item 1 uninstalls the package named by name. Other item values do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.welrovan.theme.store.MineIconPackView;

public final class IconPackDialogListener
        implements DialogInterface.OnClickListener {
    public final int index;
    public final String name;
    public final MineIconPackView view;

    public IconPackDialogListener(MineIconPackView mineIconPackView, int n, String string) {
        this.view = mineIconPackView;
        this.index = n;
        this.name = string;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        if (n == 0) {
            this.view.selectIconPack(this.index);
            return;
        }
        if (n == 1) {
            // Fall back to the default pack before removing the one in use
            if (TextUtils.equals((CharSequence) this.view.currentPackage, (CharSequence) this.name)) {
                this.view.selectIconPack(0);
            }
            // The uninstall is requested whether or not the pack was the current one.
            AppUtil.uninstall(this.view.context, this.name);
        }
    }
}
