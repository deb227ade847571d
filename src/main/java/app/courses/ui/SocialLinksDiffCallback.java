/*
 * DiffUtil callback for SocialLinksModel lists: items match on equal position, and contents match
 * when Intrinsics.areEqual (a null-safe equals) holds.
 */
package app.courses.ui;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import com.appx.core.model.SocialLinksModel;

public final class SocialLinksDiffCallback extends DiffUtil.ItemCallback<Object> {

    @Override
    public final boolean areContentsTheSame(Object socialLinksModel, Object socialLinksModel2) {
        return Intrinsics.areEqual((SocialLinksModel) socialLinksModel, (SocialLinksModel) socialLinksModel2);
    }

    @Override
    public final boolean areItemsTheSame(Object socialLinksModel, Object socialLinksModel2) {
        // Position acts as the item identity.
        return ((SocialLinksModel) socialLinksModel).getPosition() == ((SocialLinksModel) socialLinksModel2).getPosition();
    }
}
