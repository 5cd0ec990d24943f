package unnamed;

import java.util.List;

/**
 * The key of a template grid cell: its drawable.
 */
public final class EditIconGridItem2 implements OneArgFunction {
    public final List items;
    public final int kind;

    public EditIconGridItem2(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        return this.items.get(((Number) index).intValue());
    }
}
