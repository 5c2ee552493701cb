package ui.answer;

import android.view.View;

import com.dorratec.community.school.course.answer.AnswerFragment;

/**
 * A click listener that asks the held AnswerFragment to open the user profile, whichever view was
 * clicked.
 */
public final class AnswerFragmentClickListener implements View.OnClickListener {
    public final AnswerFragment fragment;

    public AnswerFragmentClickListener(AnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openUserProfile();
    }
}
