/*
 * Checks the parsing helpers of DeepLinksUtils on Uri path segments: which kind a link is, where
 * the show id sits, and whether building, region and date come from the path or the query. The
 * Robolectric runner is needed because android.net.Uri has no working body on the plain JVM.
 */
package com.evrivio.android.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.evrivio.android.utils.DeepLinksUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The parsing rules openDeepLink routes links by. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksUtilsTest {
    /**
     * The segments exclude the host and the query, so a query parameter never counts as a segment
     * in these checks.
     */
    private static List<String> parts(String url) {
        return Uri.parse(url).getPathSegments();
    }

    @Test
    public void kindsAreFoundByWholeSegmentsAnywhereAndCaseMatters() {
        assertTrue(DeepLinksUtils.isToken(parts("https://s.example/a/token/x")));
        assertTrue(DeepLinksUtils.isToken(parts("https://s.example/token")));
        // Matching is case-sensitive and by whole segment: Token, tokens and a token query
        // parameter are all rejected.
        assertFalse(DeepLinksUtils.isToken(parts("https://s.example/a/Token/x")));
        assertFalse(DeepLinksUtils.isToken(parts("https://s.example/a/tokens/x?token=1")));
        assertTrue(DeepLinksUtils.isSession(parts("https://s.example/show/5/session")));
        assertFalse(DeepLinksUtils.isSession(parts("https://s.example/show/5?session=1")));

        // confirm wins over email whatever their order; confirm without email, or neither, gives
        // the empty string.
        assertEquals("confirm", DeepLinksUtils.isEmail(parts("https://s.example/a/confirm/email/l/c")));
        assertEquals("confirm", DeepLinksUtils.isEmail(parts("https://s.example/a/email/confirm/l/c")));
        assertEquals("email", DeepLinksUtils.isEmail(parts("https://s.example/a/email/l/c")));
        assertEquals("", DeepLinksUtils.isEmail(parts("https://s.example/a/confirm/l/c")));
        assertEquals("", DeepLinksUtils.isEmail(parts("https://s.example/show/5")));
    }

    @Test
    public void showIdIsTheSecondSegmentWhateverTheFirst() {
        assertEquals("42", DeepLinksUtils.getIdShow(parts("https://s.example/show/42/session")));
        assertEquals("42", DeepLinksUtils.getIdShow(parts("https://s.example/film/42")));
        // Fewer than two segments gives null instead of an index error.
        assertNull(DeepLinksUtils.getIdShow(parts("https://s.example/show")));
        assertNull(DeepLinksUtils.getIdShow(parts("https://s.example/")));
    }

    @Test
    public void buildingRegionAndDateTakeThePathFormFirstThenTheQuery() {
        // Each value is present in both forms, and the path value wins for all three.
        Uri both = Uri.parse("https://s.example/show/1/building/9/region/3/date/20-12-2026?building=5&region=1&date=01-01-2027");
        assertEquals("9", DeepLinksUtils.getIdBuilding(both.getPathSegments(), both));
        assertEquals("3", DeepLinksUtils.getIdRegion(both.getPathSegments(), both));
        assertEquals("20-12-2026", DeepLinksUtils.getDate(both.getPathSegments(), both));

        // A trailing date segment with nothing after it falls back to the query, and a building
        // absent from both places gives null.
        Uri trailing = Uri.parse("https://s.example/show/1/session/date?date=01-01-2027&region=1");
        assertEquals("01-01-2027", DeepLinksUtils.getDate(trailing.getPathSegments(), trailing));
        assertEquals("1", DeepLinksUtils.getIdRegion(trailing.getPathSegments(), trailing));
        assertNull(DeepLinksUtils.getIdBuilding(trailing.getPathSegments(), trailing));
    }
}
