package app.courses.ui;

/**
 * invoke builds a new SubjectDiffCallback on every call. INSTANCE is shared.
 */
public final class SubjectHelperFactory extends fk.i_2 implements ek.a_2 {

    public static final SubjectHelperFactory INSTANCE = new SubjectHelperFactory();

    public SubjectHelperFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SubjectDiffCallback();
    }
}
