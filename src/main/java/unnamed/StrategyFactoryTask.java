/*
 * Picks a strategy over the shared items: variant 0 gives ModeStrategy(0), 1 gives
 * ModeStrategy(2), and any other value gives AlternateStrategy(1).
 */
package unnamed;

import java.util.List;

public final class StrategyFactoryTask extends StrategyFactory {
    public final int variant;

    public StrategyFactoryTask(List list, int variant) {
        super(list);
        this.variant = variant;
    }

    @Override
    public final Strategy createStrategy() {
        switch (this.variant) {
            case 0:
                return new ModeStrategy(items, 0);
            case 1:
                return new ModeStrategy(items, 2);
            default:
                return new AlternateStrategy(items, 1);
        }
    }
}
