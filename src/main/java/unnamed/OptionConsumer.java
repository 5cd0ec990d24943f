/*
 * Consumer whose accept appends the given object to the presenter's options list; pass it to
 * forEach to copy items into that list.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Adds each option to the presenter's list.
 */
public final class OptionConsumer implements Consumer {
    public final IconDecoratorPresenter presenter;
    public final int kind;

    public OptionConsumer(IconDecoratorPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object option) {
        presenter.options.add(option);
    }
}
