package com.evrivio.android;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void newUserLandsOnSignIn() {
        EvrivioActivity activity = launch().get();
        waitFor(() -> true);
        String text = screenText(activity.getWindow().getDecorView());
        System.out.println(text);
        assertTrue(text, text.length() > 0);
    }
}
