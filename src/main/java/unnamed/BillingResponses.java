package unnamed;

public final class BillingResponses {
    public static final ResponseCode TIMEOUT = new ResponseCode(-3);
}
