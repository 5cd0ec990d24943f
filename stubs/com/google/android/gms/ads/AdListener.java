// Stands in for Google Mobile Ads' ad listener (not served here): the base class that
// unnamed.AdEventListener extends; no ad loads, so no event is ever reported.
package com.google.android.gms.ads;

public abstract class AdListener {
}
