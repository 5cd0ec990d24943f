// Stand-in (compile only) for material's CarouselLayoutManager (material 1.9+; the served 1.2.1
// lacks it): declarations that unreached branches of unnamed.DispatchRunnable name.
package com.google.android.material.carousel;

public abstract class CarouselLayoutManager {
    public static void d(CarouselLayoutManager layoutManager) {
        throw new UnsupportedOperationException();
    }
}
