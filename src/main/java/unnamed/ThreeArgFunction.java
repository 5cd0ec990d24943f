package unnamed;

/**
 * A function of three arguments.
 */
public interface ThreeArgFunction {
    Object invoke(Object arg1, Object arg2, Object arg3);
}
