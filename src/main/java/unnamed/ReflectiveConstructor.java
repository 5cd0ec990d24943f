/*
 * ConstructorLookup subtype whose constructor forwards the class, letting NoSuchMethodException
 * propagate.
 */
package unnamed;

public final class ReflectiveConstructor extends ConstructorLookup {
    public ReflectiveConstructor(Class cls) throws NoSuchMethodException {
        super(cls);
    }
}
