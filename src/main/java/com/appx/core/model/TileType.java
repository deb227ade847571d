package com.appx.core.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The home tile types the app knows, as they appear in a Tile's type. Tiles of other types are
 * dropped (AppUtils.filterKnownTiles); FOLDER_COURSES lists the types that open folder courses.
 */
public final class TileType {
    public static final TileType INSTANCE = new TileType();

    private final List<String> FOLDER_COURSES = Collections.unmodifiableList(Arrays.asList(
            "FOLDER_COURSES", "FOLDER_FREE_COURSES"));

    private final List<String> ALL_TYPES = Collections.unmodifiableList(Arrays.asList(
            "COURSES", "FOLDER_COURSES", "FOLDER_FREE_COURSES", "FREE_COURSES", "TEST_SERIES", "QUIZ",
            "STUDY_MATERIAL", "CURRENT_AFFAIRS", "JOB_ALERTS", "LIVE_CLASSES", "DOUBTS", "BLOGS",
            "FEED", "WEB"));

    private TileType() {
    }

    public List<String> getFOLDER_COURSES() {
        return FOLDER_COURSES;
    }

    public List<String> getALL_TYPES() {
        return ALL_TYPES;
    }
}
