/*
 * Non-final class holding a tab title; isActive returns false here.
 */
package unnamed;

public class TabOption {
    public String tabTitle;

    public boolean isActive(Object optionManager) {
        return false;
    }
}
