package com.telretix.app.quiz.activity;

import com.telretix.app.ui.activity.PathshalaActivity;

/**
 * A quiz's introduction. Only started from this part of the app.
 */
public class QuizIntroductionActivity extends PathshalaActivity {
}
