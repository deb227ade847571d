package com.appx.core.model;

/** An exam whose free course the app offers: the same record as the free classes' exam list. */
public class ExamSpecialModel extends YoutubeClassExamListModel {
}
