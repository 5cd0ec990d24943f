// Stands in for the Compose runtime's Composer, under the minified member names the editor calls.
// The stand-in composer (ComposerImpl) composes straight into Android views.
package androidx.compose.runtime;

import unnamed.NoArgFunction;

public interface Composer {
    /** startRestartGroup */
    ComposerImpl h(int key);

    boolean getSkipping();

    void skipToGroupEnd();

    /** changed(Object) */
    boolean K(Object value);

    /** changedInstance(Object) */
    boolean x(Object value);

    /** changed(int) */
    boolean c(int value);

    /** getSkipping */
    boolean i();

    /** skipToGroupEnd */
    void C();

    /** startReplaceGroup */
    void L(int key);

    /** endReplaceGroup */
    void F();

    /** getCompositeKeyHash */
    int G();

    /** getCurrentCompositionLocalMap */
    PersistentCompositionLocalMap n();

    /** getApplier */
    Object j();

    /** startNode */
    void B();

    /** getInserting */
    boolean e();

    /** createNode */
    void y(NoArgFunction factory);

    /** useNode */
    void o();

    /** endNode */
    void q();

    /** rememberedValue */
    Object v();

    /** updateRememberedValue */
    void p(Object value);

    final class Companion {
        /** Empty: what rememberedValue returns for a slot that holds nothing. */
        public static final Object a = new Object();
    }
}
