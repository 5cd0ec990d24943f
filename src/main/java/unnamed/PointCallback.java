/*
 * Receives one android Point through onPoint.
 */
package unnamed;

public interface PointCallback {
    void onPoint(android.graphics.Point point);
}
