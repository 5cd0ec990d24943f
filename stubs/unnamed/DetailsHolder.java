// Stands in for a renamed part of the Play Billing library (not served here): a value holder the library uses both for a details response (value: the list of
// ProductInfo) and as ProductDetailsParams.Builder (value: one ProductInfo, plus its offer token).
package unnamed;

public final class DetailsHolder {
    public Object value;
    public String offerToken;

    public DetailsHolder(int kind, boolean flag) {
    }

    public DetailsHolder(Object value) {
        this.value = value;
    }

    public DetailsHolder setProductDetails(ProductInfo details) {
        this.value = details;
        return this;
    }
}
