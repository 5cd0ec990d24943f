// Stands in for a shrunk library class that NewThemeApplyActivity uses only as a lock object
// (a_2.class); nothing else of it is named.
package h0;

public final class a_2 {
}
