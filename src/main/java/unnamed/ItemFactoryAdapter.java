/*
 * Chooses which ListItem subclass to build from kind, each wrapping the items list held by the
 * superclass; kinds other than 0, 1 and 2 build a PlainListItem.
 */
package unnamed;

import java.util.List;

public final class ItemFactoryAdapter extends ItemFactory {
    public final int kind;

    public ItemFactoryAdapter(List list, int i) {
        super(list);
        this.kind = i;
    }

    @Override
    public final ListItem createItem() {
        switch (this.kind) {
            case 0:
                return new IndexedListItem(this.items, 0);
            case 1:
                return new SimpleListItem(this.items);
            case 2:
                return new OffsetListItem(this.items, 1);
            default:
                return new PlainListItem(this.items);
        }
    }
}
