/*
 * Checks the first run end to end: a guest lands on the sign-in screen, recognised by its
 * forgot-password link text, signs in with the shared test credentials and sees a schedule list
 * that holds two known titles.
 */
package com.evrivio.android;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void newUserSignsInAndSeesTheSchedule() {
        EvrivioActivity activity = launch().get();
        waitFor(() -> activity.findViewById(R.id.button_enter) != null);
        assertTrue(screenText(activity.getWindow().getDecorView()).contains("Забыли пароль?"));

        signIn(activity, LOGIN, PASSWORD);
        // The list must exist, have an adapter and hold rows before its text is read.
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.performancesListView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        String schedule = screenText(activity.getWindow().getDecorView());
        assertTrue(schedule, schedule.contains("Северный ветер") && schedule.contains("Космический рейс"));
    }
}
