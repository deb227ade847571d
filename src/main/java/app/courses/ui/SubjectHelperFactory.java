/*
 * Shared no-argument Kotlin lambda whose every invoke creates a new SubjectDiffCallback.
 */
package app.courses.ui;

public final class SubjectHelperFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final SubjectHelperFactory INSTANCE = new SubjectHelperFactory();

    public SubjectHelperFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SubjectDiffCallback();
    }
}
