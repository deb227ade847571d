package app.courses.ui;

import functions.Provider;
import lambdas.FunctionBase;

/** Creates the adapter's diff callback when the lazy value is first read. */
public final class ThemeListFactory extends FunctionBase implements Provider {

    /**
     * One shared instance is enough. Each invoke call returns a new ThemeDiffCallback.
     */
    public static final ThemeListFactory instance = new ThemeListFactory();

    public ThemeListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ThemeDiffCallback();
    }
}
