package lambdas;

/** Base of function objects: records how many arguments the function takes. */
public abstract class FunctionBase {
    public final int arity;

    protected FunctionBase(int arity) {
        this.arity = arity;
    }
}
