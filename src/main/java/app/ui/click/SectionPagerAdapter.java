/*
 * Feeds fragments to a ViewPager in one of two layouts. In mode 0 the list holds page titles as
 * strings, and getItem builds a fresh OverviewFragment or ContentFragment for each title, all
 * sharing one Bundle kept in pageData. In mode 1 addFragment fills two parallel lists, fragments
 * and titles, and pages are served from them by position.
 */
package app.ui.click;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.util.Checks;
import fragment.ContentFragment;
import fragment.OverviewFragment;
import text.StringChecks;

import java.util.ArrayList;
import java.util.List;

public final class SectionPagerAdapter extends FragmentStatePagerAdapter {
    public final int mode;

    /**
     * Mode 0 stores title strings here, and mode 1 stores Fragment instances; getCount returns its
     * size in both modes.
     */
    public final ArrayList fragments;
    // Mode 0 keeps the shared arguments Bundle here, mode 1 the page titles
    public Cloneable pageData;

    /**
     * Meant for mode 1 only: pageData must be a List, otherwise the cast throws. The fragment and
     * its title are appended together, so the same position indexes both lists.
     */
    public final void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        ((List) pageData).add(title);
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0: {
                return fragments.size();
            }
            default: {
                return fragments.size();
            }
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (this.mode) {
            case 0: {
                // In mode 0 the stored entry is the title string itself.
                Object title = fragments.get(position);
                return (CharSequence) title;
            }
            default: {
                return (CharSequence) ((List) pageData).get(position);
            }
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (this.mode) {
            case 0: {
                Fragment fragment;
                String s = (String) fragments.get(position);
                // "Overview", "Content" and any unrecognized title each get a new fragment; an
                // unknown title falls back to OverviewFragment. All of them receive the same
                // Bundle instance.
                if (StringChecks.matches(s, "Overview")) {
                    fragment = new OverviewFragment();
                    Bundle bundle = (Bundle) pageData;
                    if (bundle != null) {
                        fragment.setArguments(bundle);
                    } else {
                        // pageData must be set to a Bundle before the first page is requested in
                        // mode 0; otherwise this reports an uninitialized property.
                        Checks.throwUninitializedProperty("bundle");
                        throw null;
                    }
                } else if (StringChecks.matches(s, "Content")) {
                    fragment = new ContentFragment();
                    Bundle bundle = (Bundle) pageData;
                    if (bundle != null) {
                        fragment.setArguments(bundle);
                    } else {
                        Checks.throwUninitializedProperty("bundle");
                        throw null;
                    }
                } else {
                    fragment = new OverviewFragment();
                    Bundle bundle = (Bundle) this.pageData;
                    if (bundle != null) {
                        fragment.setArguments(bundle);
                    } else {
                        Checks.throwUninitializedProperty("bundle");
                        throw null;
                    }
                }
                return fragment;
            }
            default: {
                return (Fragment) fragments.get(position);
            }
        }
    }

    public SectionPagerAdapter(FragmentManager fm, int mode) {
        // 1 is FragmentStatePagerAdapter's resume-only-current-fragment behavior, so only the
        // visible page reaches the resumed state.
        super(fm, 1);
        this.mode = mode;
        switch (mode) {
            case 1: {
                this.fragments = new ArrayList<>();
                // Only mode 1 creates the title list; in mode 0 pageData starts null and must be
                // assigned from outside.
                this.pageData = new ArrayList<>();
                break;
            }
            default: {
                // Every mode other than 1 rejects a null FragmentManager here.
                Checks.checkNotNull(fm);
                this.fragments = new ArrayList<>();
                break;
            }
        }
    }
}
