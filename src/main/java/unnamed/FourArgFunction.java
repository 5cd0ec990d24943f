package unnamed;

/**
 * A function of four arguments.
 */
public interface FourArgFunction {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
