/*
 * Supplies the per-item content lambda for two lazy lists, picked by variant. Variant 0 draws one
 * cell of the icon choice grid owned by ChangeIconSelectActivity. Any other value draws one app
 * row of a theme list whose owner is a one-argument click callback. invoke receives the item
 * scope, an index into items, the Composer and a changed bitmask, and returns UnitValue.INSTANCE.
 * Both branches first fold the scope and the index into a dirty mask and may skip the body.
 * Otherwise they emit one layout node, fill it, and keep the click action in a composer slot, so
 * the action is rebuilt only when its inputs change.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.welrovan.editlib.ChangeIconSelectActivity;
import com.welrovan.editlib.ITheme;
import com.welrovan.editlib.ThemeAction;

import java.util.List;

public final class IconGridContent extends LazyItemLambdaBase implements FourArgFunction {
    /**
     * 0 selects the icon grid cell and every other value the theme row, which also fixes what
     * items and owner must hold.
     */
    public final int variant;
    /**
     * Read by invoke's index argument: IconListItem values for variant 0, ITheme.ThemeData for all
     * others.
     */
    public final List items;
    public final Object owner;

    public IconGridContent(Object owner, List items, int variant) {
        // Passes 4, the same count as invoke's parameters.
        super(4);
        this.variant = variant;
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        Object empty = Composer.Companion.a;
        List items = this.items;
        Object owner = this.owner;
        Bitmap bitmap = null;
        switch (variant) {
            case 0: {
                LazyGridItemScope scope = (LazyGridItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                ChangeIconSelectActivity selectActivity = (ChangeIconSelectActivity) owner;
                int dirty;
                // When changed has neither bit 2 nor bit 4 set, one of them is taken from
                // composer.K(scope): 4 on true, 2 on false. Bits 16 and 32 are filled the same way
                // for the index just below.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.K(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.c(index) ? 32 : 16;
                }
                // The skip test masks bits 1, 2, 16 and 128 and needs exactly 2, 16 and 128.
                // Example: dirty 146 goes on to composer.i(). If the index check had added 32,
                // dirty 162 & 147 gives 130, and the body runs.
                if ((dirty & 147) == 146 && composer.i()) {
                    composer.C();
                } else {
                    IconListItem content = (IconListItem) items.get(index);
                    // Each path passes its own key to composer.L (1408829701 outer; -1340025700
                    // header; 1409271915 icon; -1340027202 unmatched) and calls composer.F() for
                    // it, with this outer one matched at the end of the else block.
                    composer.L(1408829701);
                    if (content instanceof IconHeaderItem) {
                        composer.L(-1340025700);
                        // The header cell uses the SizeKt.a fill element with 8 dp padding inside
                        // a box measured by BoxKt.e.
                        Modifier modifierF = PaddingKt.f(SizeKt.a, 8.0F);
                        MeasurePolicy measurePolicyE = BoxKt.e(Alignment.Companion.d, false);
                        int groupId = composer.G();
                        PersistentCompositionLocalMap compositionLocalMapN = composer.n();
                        Modifier modifierC = ComposedModifierKt.c(composer, modifierF);
                        ComposeUiNode.r6.getClass();
                        NoArgFunction node = ComposeUiNode.Companion.b;
                        // A null composer.j() never continues past this block: it ends in
                        // ComposablesKt.a() or in the throw.
                        if (composer.j() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.B();
                        if (composer.e()) {
                            composer.y(node);
                        } else {
                            composer.o();
                        }
                        Updater.b(ComposeUiNode.Companion.f, composer, measurePolicyE);
                        Updater.b(ComposeUiNode.Companion.e, composer, compositionLocalMapN);
                        BinaryFunction snapshotKey = ComposeUiNode.Companion.g;
                        // The composite key hash is rewritten only on the composer.e() path, or
                        // when the current slot value differs from groupId.
                        if (composer.e() || !AsyncTaskRunner.areEqual(composer.v(), groupId)) {
                            ReceiverUtilsKt.updateCompositeKeyHash(groupId, composer, groupId, snapshotKey);
                        }
                        Updater.b(ComposeUiNode.Companion.d, composer, modifierC);
                        // Mask 65534 has bits 1 to 15 set and bit 16 clear, while the theme row's
                        // 131070 also sets bit 16; here the MaterialTheme style given in that
                        // position is used.
                        TextKt.b(((IconHeaderItem) content).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, MaterialTheme.b(composer).i, composer, 0, 0, 65534);
                        composer.q();
                        composer.F();
                    } else {
                        boolean isPackIcon = content instanceof PackIconItem;
                        // Items that are not header, pack icon or default icon close their group,
                        // go to EventListenerFactory.noWhenBranchMatched(), and make invoke return
                        // null instead of the unit value.
                        if (!isPackIcon && !(content instanceof DefaultIconItem)) {
                            composer.L(-1340027202);
                            composer.F();
                            EventListenerFactory.noWhenBranchMatched();
                            return null;
                        }
                        composer.L(1409271915);
                        // Both the id and the bitmap come from the PackIconItem when the item is
                        // one. Otherwise they are read through a DefaultIconItem cast; a pack icon
                        // with a null bitmap also takes that cast for its bitmap.
                        PackIconItem packIcon = isPackIcon ? (PackIconItem) content : null;
                        int iconId;
                        if (packIcon != null) {
                            iconId = packIcon.iconId;
                        } else {
                            content.getClass();
                            iconId = ((DefaultIconItem) content).iconId;
                        }
                        PackIconItem packIcon2 = isPackIcon ? (PackIconItem) content : null;
                        Bitmap iconBitmap;
                        if (packIcon2 == null || (iconBitmap = packIcon2.bitmap) == null) {
                            content.getClass();
                            iconBitmap = ((DefaultIconItem) content).bitmap;
                        }
                        // The single | makes both composer.x and composer.c run on every pass. A
                        // new IconSelectAction is built and stored with composer.p only when
                        // either reports true or the slot value equals empty.
                        boolean z2 = composer.x(selectActivity) | composer.c(iconId);
                        Object action = composer.v();
                        if (z2 || action == empty) {
                            action = new IconSelectAction(selectActivity, iconId);
                            composer.p(action);
                        }
                        // The cell gets the cached action, so a recomposition with the same
                        // activity and icon id hands over the same instance.
                        IconCellKt.IconCell(iconBitmap, (NoArgFunction) action, composer, 0);
                        composer.F();
                    }
                    composer.F();
                }
                return unit;
            }
            default: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // In this variant the owner is the row's click callback, which ThemeAction pairs
                // with the tapped item.
                OneArgFunction onItemClick = (OneArgFunction) owner;
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.K(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.c(index) ? 32 : 16;
                }
                if ((dirty & 147) == 146 && composer.i()) {
                    composer.C();
                } else {
                    ITheme.ThemeData item = (ITheme.ThemeData) items.get(index);
                    composer.L(1534274835);
                    FillElement fillElement = SizeKt.a;
                    // As in the icon cell, the ThemeAction is rebuilt only when composer.K or
                    // composer.x reports true or the slot still equals empty.
                    boolean z = composer.K(onItemClick) | composer.x(item);
                    Object action = composer.v();
                    if (z || action == empty) {
                        action = new ThemeAction(onItemClick, item);
                        composer.p(action);
                    }
                    // The cached action goes to ClickableKt.c on the fill element, and PaddingKt.f
                    // then adds 12 dp to that modifier.
                    Modifier clip = PaddingKt.f(ClickableKt.c(fillElement, false, null, (NoArgFunction) action, 7), 12.0F);
                    BiasAlignment.Vertical verticalAlignment = Alignment.Companion.k;
                    // The row is measured by RowKt.a with Arrangement.a and the
                    // Alignment.Companion.k vertical alignment, and the flag value 48 is passed
                    // through.
                    RowMeasurePolicy measurePolicyA = RowKt.a(Arrangement.a, verticalAlignment, composer, 48);
                    int groupId = composer.G();
                    PersistentCompositionLocalMap compositionLocalMapN = composer.n();
                    Modifier modifierC = ComposedModifierKt.c(composer, clip);
                    ComposeUiNode.r6.getClass();
                    NoArgFunction node = ComposeUiNode.Companion.b;
                    if (composer.j() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.B();
                    if (composer.e()) {
                        composer.y(node);
                    } else {
                        composer.o();
                    }
                    Updater.b(ComposeUiNode.Companion.f, composer, measurePolicyA);
                    Updater.b(ComposeUiNode.Companion.e, composer, compositionLocalMapN);
                    BinaryFunction snapshotKey = ComposeUiNode.Companion.g;
                    if (composer.e() || !AsyncTaskRunner.areEqual(composer.v(), groupId)) {
                        ReceiverUtilsKt.updateCompositeKeyHash(groupId, composer, groupId, snapshotKey);
                    }
                    Updater.b(ComposeUiNode.Companion.d, composer, modifierC);
                    // An icon is shown only when getAppIcon() returns a BitmapDrawable with a
                    // non-null bitmap. Any other drawable, or null, leaves bitmap null, and the
                    // row shows just the spacer and the name.
                    Drawable drawable = item.getAppIcon();
                    BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
                    if (bitmapDrawable != null) {
                        bitmap = bitmapDrawable.getBitmap();
                    }
                    Modifier.Companion companion = Modifier.Companion.a;
                    // Each branch passes its own key to composer.L (-581163281 with an image,
                    // -587850756 without), and the single composer.F() below follows whichever
                    // ran.
                    if (bitmap != null) {
                        composer.L(-581163281);
                        // The image is sized to 32 dp with SizeKt.k.
                        ImageKt.b(new AndroidImageBitmap(bitmap), SizeKt.k(companion, 32.0F), composer, 432, 248);
                    } else {
                        composer.L(-587850756);
                    }
                    composer.F();
                    // A 12 dp spacer separates the icon slot from the name; it is emitted even
                    // when there is no image.
                    SpacerKt.a(composer, SizeKt.o(companion, 12.0F));
                    // Mask 131070 sets bits 1 to 16, so every argument after the app name, style
                    // included, is passed as null or zero.
                    TextKt.b(item.getAppName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131070);
                    composer.q();
                    composer.F();
                }
                return unit;
            }
        }
    }
}
