package attrs;

import com.speedycurrent.speedycurrentaffairs2019.R;

/** Styleable attribute sets read by the app. */
public final class Styleables {
    private Styleables() {
    }

    /** The date picker calendar's style attributes (material's MaterialCalendar styleable). */
    public static final int[] MATERIAL_CALENDAR = R.styleable.MaterialCalendar;
}
