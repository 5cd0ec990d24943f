/*
 * Builds the icon editor's Compose UI and its button actions from one class. With a Composer, kind
 * picks the piece to draw; with no arguments, kind picks the action to run. Kind 1 draws a row of
 * labels whose click actions are new instances of this class with kinds 3, 4 and 5. The other
 * branch draws a column in which an instance of kind 0 closes the pack dialog. Both the drawing
 * and the actions read and change state through the EditInfoActivity the object was built with.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.editlib.EditInfoComposables;

import launcher.d3d.launcher.R;

/**
 * The editor's parts; kind 1 is the top bar (cancel, title, reset, done), 2 the surface content
 * (icon, name, options, template grid, icon-pack dialog). As a no-argument callback kind 0 closes the
 * icon-pack dialog, 3 cancels, 4 confirms a reset and 5 confirms the edit.
 */
public final class EditInfoContentLambda implements BinaryFunction, NoArgFunction {
    /** Templates per row of the grid. */
    private static final int GRID_COLUMNS = 5;

    public final int kind;
    public final EditInfoActivity activity;

    public EditInfoContentLambda(int kind, EditInfoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Starts a node with the given measure policy and modifier. Both branches of invoke call this
     * first and composer.q() last, around the children they emit.
     */
    private static void startNode(Composer composer, MeasurePolicy policy, Modifier modifier) {
        composer.B();
        composer.y(ComposeUiNode.Companion.b);
        Updater.b(ComposeUiNode.Companion.f, composer, policy);
        Updater.b(ComposeUiNode.Companion.d, composer, modifier);
    }

    /**
     * All four top-bar labels go through this, so they share one theme colour and one text style.
     */
    private static void text(String text, Modifier modifier, Composer composer) {
        TextKt.b(text, modifier, MaterialTheme.a(composer).o, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                null, MaterialTheme.b(composer).i, composer, 0, 0, 0);
    }

    /**
     * The click action is a new instance of this class with the given kind, so a click runs the
     * no-argument invoke below. For example, kind 3 leads to onCancel.
     */
    private static Modifier clickable(int kind, EditInfoActivity activity) {
        return PaddingKt.f(ClickableKt.c(Modifier.Companion.a, true, null, new EditInfoContentLambda(kind, activity), 0), 8.0f);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        EditInfoActivity activity = this.activity;
        // Kind 1 is the top bar; every other kind, not just 2, draws the surface content.
        if (this.kind == 1) {
            startNode(composer, RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 54), PaddingKt.g(SizeKt.a, 8.0f, 4.0f));
            text(StringResources_androidKt.a(android.R.string.cancel, composer), clickable(3, activity), composer);
            text(StringResources_androidKt.a(R.string.edit_icon_title, composer), PaddingKt.f(Modifier.Companion.a, 8.0f), composer);
            text(StringResources_androidKt.a(R.string.edit_icon_reset, composer), clickable(4, activity), composer);
            text(StringResources_androidKt.a(android.R.string.ok, composer), clickable(5, activity), composer);
            composer.q();
        } else {
            startNode(composer, ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 54), PaddingKt.f(SizeKt.a, 16.0f));
            // The icon image is drawn only while the activity has a bitmap. The 8.0f spacer and
            // the fields below it are drawn either way.
            if (activity.getIconBitmap() != null) {
                ImageKt.b(new AndroidImageBitmap(activity.getIconBitmap()), SizeKt.g(Modifier.Companion.a, 72.0f), composer, 48, 0);
            }
            SpacerKt.a(composer, SizeKt.g(Modifier.Companion.a, 8.0f));
            // Edits to the name go to an AddIconBaseChangeLambda of kind 1 over the activity.
            OutlinedTextFieldKt.OutlinedTextField(activity.getIconName(), new AddIconBaseChangeLambda(1, activity), SizeKt.a, composer, 0);
            EditInfoComposables.EditOptions(activity, composer, 0);
            // The grid has GRID_COLUMNS columns, and its cells come from an EditInfoGridLambda of
            // kind 1 over the activity.
            LazyGridDslKt.LazyVerticalGrid(GRID_COLUMNS, SizeKt.a, new EditInfoGridLambda(1, activity), composer, 0);
            // The pack dialog is part of this composition only while the activity reports it
            // shown. Its dismiss action is kind 0, and a chosen pack goes to an
            // AddIconBaseChangeLambda of kind 2.
            if (activity.getShowIconPackDialog()) {
                EditInfoComposables.IconPackDialog(StringResources_androidKt.a(R.string.pref_icon_theme_title, composer),
                        activity.getIconPackList(), new EditInfoContentLambda(0, activity), new AddIconBaseChangeLambda(2, activity), composer, 0);
            }
            composer.q();
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, 3 and 4 reaches the default branch and calls onConfirm(false).
        // Kind 4 passes true, for a reset.
        switch (this.kind) {
            case 0:
                this.activity.dismissIconPackDialog();
                break;
            case 3:
                this.activity.onCancel();
                break;
            case 4:
                this.activity.onConfirm(true);
                break;
            default:
                this.activity.onConfirm(false);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
