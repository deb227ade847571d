package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

/** View model of the course-combo screens; the course slider screen only creates it. */
public class ComboViewModel extends ViewModel {
}
