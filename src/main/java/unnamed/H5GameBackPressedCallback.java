package unnamed;

import androidx.activity.OnBackPressedCallback;

import launcher.d3d.H5game.H5GameBrowser;

/**
 * Back on a game screen stops the game and leaves the screen.
 */
public final class H5GameBackPressedCallback extends OnBackPressedCallback {
    public final H5GameBrowser browser;

    public H5GameBackPressedCallback(H5GameBrowser browser) {
        super(true);
        this.browser = browser;
    }

    @Override
    public void handleOnBackPressed() {
        H5GameHelper gameHelper = browser.gameHelper;
        if (gameHelper != null) {
            gameHelper.stopGame();
        }
        browser.finish();
    }
}
