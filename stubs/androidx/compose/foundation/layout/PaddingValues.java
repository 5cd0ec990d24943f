// Stands in for Compose foundation's PaddingValues: the stand-in Scaffold places its top bar beside
// the content, so the padding it hands the content is zero.
package androidx.compose.foundation.layout;

public final class PaddingValues {
}
