/*
 * Builds the Compose screens of the edit-info activity: a full-screen scaffold, a dialog listing
 * icon packs, a row of option checkboxes and a surface with rounded corners. Each function first
 * folds per-argument change flags into $dirty. It runs its body unless those flags say nothing
 * changed and i() is also true, in which case it calls C() instead. On both paths it ends by
 * giving the scope returned by V() a lambda that holds its original arguments. Content is passed
 * down as lambdas made by ComposableLambdaKt.b with fixed keys, and most of them capture the
 * activity, whose getters supply the checkbox state.
 */
package com.welrovan.editlib;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import launcher.d3d.launcher.R;

import unnamed.AddIconBaseChangeLambda;
import unnamed.AsyncTaskRunner;
import unnamed.BinaryFunction;
import unnamed.DialogContentLambda;
import unnamed.DialogTitleLambda;
import unnamed.EditInfoContentLambda;
import unnamed.EditInfoGridLambda;
import unnamed.EditInfoScaffoldContentLambda;
import unnamed.EditInfoScreenRecomposeLambda;
import unnamed.EditInfoSlotLambda;
import unnamed.EditOptionsRecomposeLambda;
import unnamed.IconPackDialogRecomposeLambda;
import unnamed.IconPackDialogSingletons;
import unnamed.NoArgFunction;
import unnamed.OneArgFunction;
import unnamed.ReceiverUtilsKt;

public abstract class EditInfoComposables {
    @ComposableTarget
    @Composable
    public static final void EditInfoScreen(final EditInfoActivity activity, Composer p, final int $$changedArg) {
        ComposerImpl $composer = p.h(175387095);
        int $dirty = $$changedArg;
        // The activity is compared through x() only when the caller left both bits of its slot
        // clear (mask 6); otherwise the caller's flags are kept as given.
        if (($$changedArg & 6) == 0) {
            $dirty |= $composer.x(activity) ? 4 : 2;
        }
        // Bits 0-1 equal to 2 mean the activity was reported unchanged, as in $dirty = 2, where 2
        // & 3 is 2; only then, and only if i() is also true, is the body bypassed.
        if (($dirty & 3) == 2 && $composer.i()) {
            $composer.C();
        } else {
            final long c = Color.f;
            final WindowInsets windowinsets = WindowInsetsKt.a();

            // Both content lambdas capture the activity, and the container color c and the insets
            // from WindowInsetsKt.a() fill fixed argument positions; the remaining positions stay
            // null or 0.
            ScaffoldKt.a(
                null,

                ComposableLambdaKt.b(-1846501229, new EditInfoContentLambda(1, activity), $composer),
                null,
                null,
                null,
                0,
                c,

                0,
                windowinsets,
                ComposableLambdaKt.b(1100576104, new EditInfoScaffoldContentLambda(activity), $composer),
                $composer,
                806879280
            );
        }
        // V() is reached whether or not the body ran; a non-null scope gets a lambda holding the
        // activity and the original $$changedArg, not $dirty.
        RecomposeScopeImpl endRestartGroup = $composer.V();
        if (endRestartGroup != null) {
            endRestartGroup.d = new EditInfoScreenRecomposeLambda(activity, $$changedArg, 1);
        }
    }

    /**
     * With an empty themes list, the dialog shows IconPackDialogSingletons.emptyText plus lambdas
     * built on onDismiss and btnOk. Otherwise it lists the themes through EditInfoSlotLambda,
     * which also receives onItemClick. In both cases onDismiss is the dialog's first argument.
     */
    public static final void IconPackDialog(final String btnOk, final List themes, final NoArgFunction onDismiss, final OneArgFunction onItemClick, Composer p, final int $$changedArg) {
        ComposerImpl $composer = p.h(2011460724);
        int $dirty = $$changedArg;

        // Unlike EditInfoScreen, all four arguments are compared unconditionally, each in its own
        // bit pair: btnOk in bits 1-2 (via K), themes in 4-5, onDismiss in 7-8 and onItemClick in
        // 10-11.
        $dirty |= $composer.K(btnOk) ? 4 : 2;
        $dirty |= $composer.x(themes) ? 32 : 16;
        $dirty |= $composer.x(onDismiss) ? 256 : 128;
        $dirty |= $composer.x(onItemClick) ? 2048 : 1024;
        // With every argument unchanged, $dirty holds 2|16|128|1024 = 0x492; the mask 0x493 also
        // keeps bit 0, so the test passes only when no change bit and no bit 0 is set.
        if (($dirty & 0x493) == 0x492 && $composer.i()) {
            $composer.C();
        } else if (themes.isEmpty()) {
            $composer.L(42897546);

            // In the empty case onDismiss is captured by this lambda as well as passed directly,
            // and btnOk goes into the lambda after it.
            final ComposableLambdaImpl b = ComposableLambdaKt.b(1754497671, new DialogContentLambda(onDismiss, 1), $composer);
            final ComposableLambdaImpl b2 = ComposableLambdaKt.b(1777698563, new DialogTitleLambda(btnOk, 1), $composer);

            // $dirty >> 6 & 0xe moves onDismiss's pair (bits 7-8) down to bits 1-2, which match
            // the dialog's first argument. For example, 256 >> 6 = 4, while themes' 32 >> 6 = 0,
            // and onItemClick's 2048 >> 6 = 32 falls outside 0xe and is dropped.
            AndroidAlertDialog_androidKt.a(
                onDismiss,
                b,
                null,
                b2,

                IconPackDialogSingletons.emptyText,
                null,
                0,
                0,
                0,
                0,
                null,
                $composer,
                $dirty >> 6 & 0xe | 0x1b0030
            );
            $composer.T(false);
        } else {
            $composer.L(43221031);
            // In the list case btnOk gets a lambda of its own and the fixed confirmButton
            // singleton takes the second position; themes and onItemClick travel together into
            // EditInfoSlotLambda.
            final ComposableLambdaImpl b3 = ComposableLambdaKt.b(-964267700, new DialogContentLambda(btnOk, 2), $composer);
            final ComposableLambdaImpl b4 = ComposableLambdaKt.b(1392160299, new EditInfoSlotLambda(themes, onItemClick), $composer);

            AndroidAlertDialog_androidKt.a(
                onDismiss,
                IconPackDialogSingletons.confirmButton,

                null,
                b3,
                b4,
                null,

                0, 0, 0, 0, null,
                $composer,
                $dirty >> 6 & 0xe | 0x1b0030
            );
            $composer.T(false);
        }
        // The restart lambda keeps all four arguments together with the original $$changedArg.
        RecomposeScopeImpl endRestartGroup = $composer.V();
        if (endRestartGroup != null) {
            endRestartGroup.d = new IconPackDialogRecomposeLambda(btnOk, themes, onDismiss, onItemClick, $$changedArg);
        }
    }

    /**
     * Lays out one horizontal row. It holds an optional drawer checkbox with its label and spacer,
     * then an add-icon-base checkbox with its label, which is always present.
     */
    public static final void EditOptions(final EditInfoActivity activity, Composer p, final int $$changedArg) {
        ComposerImpl $composer = p.h(-1680682801);
        int $dirty = $$changedArg;
        $dirty |= $composer.x(activity) ? 4 : 2;
        if (($dirty & 3) == 2 && $composer.i()) {
            $composer.C();
        } else {
            // SizeKt.a padded with 16 and 4, which ComposedModifierKt.c resolves against the
            // composer before it is written into the row node.
            final Modifier n = PaddingKt.g(SizeKt.a, 16.0f, 4.0f);
            final RowMeasurePolicy policy = RowKt.a(Arrangement.e, Alignment.Companion.k, $composer, 54);
            // hasInvalidations holds the int read from $composer.P. It is later compared with the
            // stored slot value and passed as the hash when that value needs rewriting.
            final int hasInvalidations = $composer.P;
            final PersistentCompositionLocalMap compositionlocalmap = $composer.P();
            final Modifier pj = ComposedModifierKt.c($composer, n);
            final NoArgFunction constructor = ComposeUiNode.Companion.b;
            $composer.B();
            // y(constructor) is used only when $composer.O is true; in either case the measure
            // policy, the locals map and the modifier are then written with Updater.b.
            if ($composer.O) {
                $composer.y(constructor);
            } else {
                $composer.o();
            }
            Updater.b(ComposeUiNode.Companion.f, $composer, policy);
            Updater.b(ComposeUiNode.Companion.e, $composer, compositionlocalmap);
            final BinaryFunction setCompositeKeyHash = ComposeUiNode.Companion.g;
            // The hash is rewritten only when O is true or the stored value differs from
            // hasInvalidations, so an unchanged hash costs just the comparison.
            if ($composer.O || !AsyncTaskRunner.areEqual($composer.v(), hasInvalidations)) {
                ReceiverUtilsKt.updateCompositeKeyHash(hasInvalidations, $composer, hasInvalidations, setCompositeKeyHash);
            }
            Updater.b(ComposeUiNode.Companion.d, $composer, pj);

            // Read from the activity each time the body runs, so the drawer pair appears or
            // disappears with the getter's current value.
            final boolean shouldShowDrawerCheckbox = activity.getShouldShowDrawerCheckbox();
            final Object a = Composer.Companion.a;
            if (shouldShowDrawerCheckbox) {
                $composer.L(1210256425);
                final boolean applyInDrawer = activity.isApplyInDrawer();
                // Remember the change callback while the activity instance stays the same
                final boolean activityChanged = $composer.x(activity);
                Object onApplyInDrawerChange = $composer.v();
                // The callback is rebuilt when x(activity) reports a change or the slot still
                // holds the marker Composer.Companion.a. The new lambda is then stored with p() so
                // later passes can reuse it.
                if (activityChanged || onApplyInDrawerChange == a) {
                    onApplyInDrawerChange = new EditInfoGridLambda(0, activity);
                    $composer.p(onApplyInDrawerChange);
                }

                // The checkbox shows applyInDrawer as read on this pass. A click only hands the
                // new value to the callback, so the box changes once the activity's getter returns
                // it.
                CheckboxKt.a(
                    applyInDrawer,

                    (OneArgFunction) onApplyInDrawerChange,

                    null,
                    false,
                    null,
                    $composer,
                    0
                );

                // The label comes from R.string.edit_icon_drawer at 12 sp; its trailing int
                // arguments match those of the second label below.
                TextKt.b(
                    StringResources_androidKt.a(R.string.edit_icon_drawer, $composer),

                    null,
                    MaterialTheme.a($composer).o,
                    TextUnitKt.b(12),
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    0,
                    0,


                    false, 0x1, 0, null, null, $composer,
                    3072,

                    3072,
                    122866
                );
                // A spacer sized 12 separates the drawer pair from the add-icon-base pair.
                SpacerKt.a(
                    $composer,
                    SizeKt.o(Modifier.Companion.a, 12.0f)
                );
            } else {
                // Without the drawer checkbox this branch adds only its key, and the T(false)
                // below closes whichever branch ran.
                $composer.L(1202683063);
            }
            $composer.T(false);
            // Always shown, using the same cached-or-rebuilt callback check as the drawer checkbox
            // but with its own slot.
            final boolean addIconBase = activity.isAddIconBase();
            final boolean activityChanged = $composer.x(activity);
            Object onAddIconBaseChange = $composer.v();
            if (activityChanged || onAddIconBaseChange == a) {
                onAddIconBaseChange = new AddIconBaseChangeLambda(0, activity);
                $composer.p(onAddIconBaseChange);
            }
            CheckboxKt.a(
                addIconBase,
                (OneArgFunction) onAddIconBaseChange,
                null,
                false,
                null,
                $composer,
                0
            );
            TextKt.b(
                StringResources_androidKt.a(R.string.edit_add_icon_base, $composer),

                null,
                MaterialTheme.a($composer).o,
                TextUnitKt.b(12),
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,

                false,
                0x1,
                0,
                null,
                null,
                $composer,
                3072,
                3072,
                122866
            );
            $composer.T(true);
        }
        RecomposeScopeImpl endRestartGroup = $composer.V();
        if (endRestartGroup != null) {
            // The argument order here is $$changedArg first, then activity.
            endRestartGroup.d = new EditOptionsRecomposeLambda(
                $$changedArg,
                activity
            );
        }
    }

    /**
     * Puts the content from EditInfoContentLambda(2, activity) into a Surface with a rounded shape
     * and a theme color; the caller's modifier comes first, with SizeKt.a chained after it through
     * G0.
     */
    public static final void EditInfoSurface(final EditInfoActivity activity, final Modifier modifier, Composer p, final int $$changedArg) {
        ComposerImpl $composer = p.h(-1760682604);
        int $dirty = $$changedArg;
        $dirty |= $composer.x(activity) ? 4 : 2;
        $dirty |= $composer.K(modifier) ? 32 : 16;
        // Both arguments unchanged gives 2|16 = 0x12; the 0x13 mask also requires bit 0 to be
        // clear.
        if (($dirty & 0x13) == 0x12 && $composer.i()) {
            $composer.C();
        } else {

            final Modifier a = SizeKt.a;

            final ComposableLambdaImpl b = ComposableLambdaKt.b(-769788433, new EditInfoContentLambda(2, activity), $composer);

            SurfaceKt.a(
                modifier.G0(a),

                RoundedCornerShapeKt.b(),

                MaterialTheme.a($composer).p,
                0,
                0,
                0,
                null,

                b,
                $composer,
                0xC00000, 0x78
            );
        }
        RecomposeScopeImpl endRestartGroup = $composer.V();
        if (endRestartGroup != null) {
            // The restart lambda is an EditInfoSlotLambda built from the activity, the modifier
            // and the flags, a different constructor from the one IconPackDialog uses for its
            // list.
            endRestartGroup.d = new EditInfoSlotLambda(
                activity,
                modifier,
                $$changedArg
            );
        }
    }
}
