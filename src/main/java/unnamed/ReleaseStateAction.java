/*
 * On release, posts code 8 with a null payload to the controller.
 */
package unnamed;

public final class ReleaseStateAction extends StateAction {
    @Override
    public final void onRelease(StateController stateController) {
        stateController.post(8, null);
    }
}
