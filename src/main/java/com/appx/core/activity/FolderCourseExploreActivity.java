package com.appx.core.activity;

import app.ui.click.PaymentActivity;

/** The new-UI page of a folder course; the course is the one stored in the course view model. */
public class FolderCourseExploreActivity extends PaymentActivity {
}
