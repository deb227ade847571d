package app.courses.ui;

import com.appx.core.model.SocialLinksModel;

/**
 * Both overrides cast their arguments to SocialLinksModel, so other types throw
 * ClassCastException.
 */
public final class SocialLinksDiffCallback extends androidx.recyclerview.widget.q.e {

    @Override
    public final boolean a(Object socialLinksModel, Object socialLinksModel2) {
        return b4.f_2.c((SocialLinksModel) socialLinksModel, (SocialLinksModel) socialLinksModel2);
    }

    @Override
    public final boolean b(Object socialLinksModel, Object socialLinksModel2) {
        // Two models match here when their getPosition values are equal.
        return ((SocialLinksModel) socialLinksModel).getPosition() == ((SocialLinksModel) socialLinksModel2).getPosition();
    }
}
