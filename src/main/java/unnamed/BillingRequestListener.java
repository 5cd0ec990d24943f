package unnamed;

public interface BillingRequestListener {
}
