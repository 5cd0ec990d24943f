/*
 * Abstract request with a billing object and id, told its result through notifyResult.
 */
package unnamed;

public abstract class PendingRequest {
    public Object billing;
    public int requestId;

    public abstract void notifyResult(ResponseCode code);
}
