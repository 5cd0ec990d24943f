package unnamed;

import android.os.Handler;

public class MessageHandler extends Handler {
}
