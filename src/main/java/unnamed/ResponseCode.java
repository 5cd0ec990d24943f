/*
 * Wraps one immutable int code, passed to PendingRequest.notifyResult.
 */
package unnamed;

public final class ResponseCode {
    public final int code;

    public ResponseCode(int code) {
        this.code = code;
    }
}
