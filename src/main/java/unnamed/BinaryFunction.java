package unnamed;

/**
 * A function of two arguments.
 */
public interface BinaryFunction {
    Object invoke(Object arg1, Object arg2);
}
