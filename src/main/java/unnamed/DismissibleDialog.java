/*
 * A single-method interface for anything that can be asked to dismiss itself.
 */
package unnamed;

public interface DismissibleDialog {
    void dismiss();
}
