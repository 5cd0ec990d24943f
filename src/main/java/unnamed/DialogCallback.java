package unnamed;

/**
 * Answer of the pattern dialog: the saved pattern was drawn, or a wrong one.
 */
public interface DialogCallback {
    void onPatternConfirmed();

    void showWrongPasswordToast();
}
