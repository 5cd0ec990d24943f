/*
 * Plain holder of a receiver, an asset and a region, all untyped.
 */
package unnamed;

public final class RegionDecodeRequest {
    public Object receiver;
    public Object asset;
    public Object region;
}
