/*
 * Composes one lazy-grid cell: it takes a drawable id from items at the given index, draws it as a
 * clickable icon inside a padded column, optionally tints it, and adds a caption under the cells
 * at index 1 and 2. invoke gets the grid item scope, the index, the Composer and a change mask,
 * and either skips the cell or emits the column, image and text. Each click handler is an
 * EditIconOptionClick bound to the index and the activity.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.welrovan.editlib.EditInfoActivity;

import java.util.List;

import launcher.d3d.launcher.R;

public final class EditIconGridItem extends LazyItemLambdaBase implements FourArgFunction {
    public final List items;
    public final EditInfoActivity activity;


    public EditIconGridItem(List list, EditInfoActivity homeActivity) {
        super(4);
        this.items = list;
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int i2 = changed;
        // Bits 2 to 4 describe the scope and bits 16 to 32 the index; when the caller leaves them
        // unset, they are filled from composer.K and composer.c (4 or 32 when those return true,
        // else 2 or 16).
        if ((changed & 6) == 0) {
            if (composer.K(lazyGridItemScope)) {
                i2 |= 4;
            } else {
                i2 |= 2;
            }
        }
        if ((changed & 48) == 0) {
            if (composer.c(index)) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        // Skip the item when its inputs did not change
        if ((i2 & 147) == 146 && composer.i()) {
            // 147 keeps bits 1, 2, 16 and 128, so equality with 146 needs bits 2, 16 and 128 set
            // and bit 1 clear, and composer.i() must also return true.
            composer.C();
        } else {
            int iconRes = ((Number) this.items.get(index)).intValue();
            composer.L(-1533423246);
            // Every four consecutive indexes share one shape color: indexes 0 to 3 give colorIndex
            // 0, index 5 gives 1.
            int colorIndex = index / 4;
            final EditInfoActivity homeActivity = this.activity;
            boolean regularColor = homeActivity.isRegularColor();
            BlendModeColorFilter filter = null;
            // Tint with the shape color unless the regular color is used
            Color tint = null;
            if (!regularColor) {
                List editInfoShapeColors = EditInfoShapes.getEditInfoShapeColors();
                Object shapeColor;
                // An index beyond the color list, such as index 40 with ten colors (colorIndex
                // 10), falls back to a new Color made from the first entry's a value.
                if (colorIndex < 0 || colorIndex >= editInfoShapeColors.size()) {

                    shapeColor = new Color(((Color) EditInfoShapes.getEditInfoShapeColors().get(0)).a);
                } else {

                    shapeColor = editInfoShapeColors.get(colorIndex);
                }
                tint = (Color) shapeColor;
            }
            Modifier modifier = PaddingKt.f(AspectRatioKt.a(SizeKt.a), 4.0f);
            ColumnMeasurePolicy policy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 54);
            int compositeKeyHash = composer.G();
            PersistentCompositionLocalMap localMap = composer.n();
            Modifier materializedModifier = ComposedModifierKt.c(composer, modifier);
            ComposeUiNode.r6.getClass();
            NoArgFunction nodeFactory = ComposeUiNode.Companion.b;
            // A null from composer.j() ends in ComposablesKt.a() followed by throw null, so
            // nothing below runs in that case.
            if (composer.j() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.B();
            // The same composer.e() result also forces the composite key hash update below.
            if (composer.e()) {
                composer.y(nodeFactory);
            } else {
                composer.o();
            }
            Updater.b(ComposeUiNode.Companion.f, composer, policy);
            Updater.b(ComposeUiNode.Companion.e, composer, localMap);
            BinaryFunction setCompositeKeyHash = ComposeUiNode.Companion.g;
            if (composer.e() || !AsyncTaskRunner.areEqual(composer.v(), compositeKeyHash)) {
                ReceiverUtilsKt.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.b(ComposeUiNode.Companion.d, composer, materializedModifier);
            Painter painter = PainterResources_androidKt.a(iconRes, composer);
            Modifier iconModifier = SizeKt.g(Modifier.Companion.a, 52.0f);
            // Bitwise | makes composer.x(homeActivity) run even when the index test is already
            // true; the index counts as changed when bit 32 is set, or when neither bit is set and
            // composer.c(index) returns true.
            boolean clickChanged = ((i2 & 0x70 ^ 0x30) > 32 && composer.c(index) || (i2 & 0x30) == 32) | composer.x(homeActivity);
            Object onClick = composer.v();
            // The object from composer.v() is reused unless an input changed or it is the
            // Composer.Companion.a sentinel, in which case a new handler is passed to composer.p.
            if (clickChanged || onClick == Composer.Companion.a) {
                onClick = new EditIconOptionClick(index, homeActivity);
                composer.p(onClick);
            }
            // In regular-color mode the null filter draws the icon untinted; otherwise
            // ColorFilter.Companion.a gets the value 5 and the tint's a value.
            ImageKt.a(painter, ClickableKt.c(iconModifier, false, null, (NoArgFunction) onClick, 7), null, null, 0.0f,
                    tint != null ? ColorFilter.Companion.a(5, tint.a) : filter, composer, 48, 56);
            // Caption for the icon-pack and picture options
            if (index != 1) {
                if (index != 2) {
                    // Indexes other than 1 and 2 still get a matching composer.L and composer.F
                    // pair, with its own key, so every branch has the same shape.
                    composer.L(58617554);
                    composer.F();
                } else {
                    composer.L(-829031438);
                    TextKt.b(StringResources_androidKt.a(R.string.edit_app_icon_pic, composer), null,
                            MaterialTheme.a(composer).q, TextUnitKt.b(11), null, null, null, 0L, null, null, 0L, 0,
                            false, 1, 0, null, null, composer, 3072, 3072, 122866);
                    composer.F();
                }
            } else {
                composer.L(-829041837);
                TextKt.b(StringResources_androidKt.a(R.string.edit_app_icon_pack, composer), null,
                        MaterialTheme.a(composer).q, TextUnitKt.b(11), null, null, null, 0L, null, null, 0L, 0, false,
                        1, 0, null, null, composer, 3072, 3072, 122866);
                composer.F();
            }
            composer.q();
            composer.F();
        }

        // The same value is returned whether the cell was skipped or composed.
        return UnitValue.INSTANCE;
    }
}
