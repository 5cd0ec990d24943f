package unnamed;

/**
 * Base of the lambda classes; arity is the number of arguments the lambda takes.
 */
public abstract class LazyItemLambdaBase {
    public final int arity;

    public LazyItemLambdaBase(int arity) {
        this.arity = arity;
    }
}
