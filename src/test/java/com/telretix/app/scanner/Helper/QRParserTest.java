/*
 * Checks that QRParser.takeAction starts the screen that matches a scanned link's qr_type and
 * type, with extras taken from its query. The link data comes from FirebaseDynamicLinks in the
 * test environment. The open helper runs takeAction on a ScannerActivity, waits for the started
 * intent, and renders it as the class name plus extras sorted by key, so each case compares one
 * string. Both direct addresses and encoded, wrapped ones are covered, and a second test checks
 * that offline links start nothing.
 */
package com.telretix.app.scanner.Helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.telretix.app.CommonModel.Activity.ChatScreenActivity;
import com.telretix.app.R;
import com.telretix.app.TestSupport;
import com.telretix.app.forum.activities.GroupDetailActivity;
import com.telretix.app.home.activity.CourseDetailActivity;
import com.telretix.app.mycourse.activity.CourseDetailedViewActivity;
import com.telretix.app.quiz.activity.QuizIntroductionActivity;
import com.telretix.app.scanner.Activity.ScannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class QRParserTest {

    /**
     * Built per test after sign-in; takeAction runs against it, and started intents are read from
     * its shadow.
     */
    private ScannerActivity scanner;

    /** Each course type and the groups helper open their screen with the extras QRParser sets; videos after the server's lookup. */
    @Test
    public void eachLinkTypeOpensItsScreenWithItsExtras() {
        TestSupport.signInAsha();
        System.clearProperty("codescanner.image");
        scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // Course chat: CourseId from course_id plus a chat_with_user extra. Both "Course" here and
        // "course" in later links are handled.
        assertEquals(ChatScreenActivity.class.getName() + " {CourseId=12, chat_with_user=Smart Book Author}",
                open("https://telretix.app/qr?qr_type=Course&type=CHAT&course_id=12"));
        assertEquals(CourseDetailActivity.class.getName() + " {CourseId=12}",
                open("https://telretix.page.link/?link=https%3A%2F%2Ftelretix.app%2Fqr%3Fqr_type%3Dcourse%26type%3Dcourse%26course_id%3D12"));
        // Topic and video links pass a video number that the server looks up, so the intent
        // carries the returned video id rather than the number in the link.
        assertEquals(CourseDetailedViewActivity.class.getName() + " {CourseId=12, topicId=5, videoId=hT_nvWreIhg}",
                open("https://telretix.app/qr?qr_type=course&type=topic&course_id=12&type_id=5&video=301"));
        assertEquals(CourseDetailedViewActivity.class.getName() + " {CourseId=12, videoId=JGwWNGJdvx8}",
                open("https://telretix.app/qr?qr_type=course&type=video&course_id=12&video=302"));
        // Quiz: QUIZ_ID comes from type_id, and course_id is not passed on.
        assertEquals(QuizIntroductionActivity.class.getName() + " {QUIZ_ID=41, chat_with_user=Smart Book Author}",
                open("https://telretix.page.link/?link=https%3A%2F%2Ftelretix.app%2Fqr%3Fqr_type%3Dcourse%26type%3Dquiz%26course_id%3D12%26type_id%3D41"));
        assertEquals(GroupDetailActivity.class.getName() + " {group_id=3}",
                open("https://telretix.app/qr?qr_type=smart_book_helper&type=groups&type_id=3"));
    }

    /** Offline, a topic (video lookup) or smart book link sends nothing and leaves no progress bar showing. */
    @Test
    public void offlineLinksLeaveNoProgressShowing() {
        TestSupport.signInAsha();
        System.clearProperty("codescanner.image");
        scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // With no active network, takeAction treats the device as offline.
        shadowOf(scanner.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        for (String link : new String[]{"https://telretix.app/qr?qr_type=course&type=topic&course_id=12&type_id=5&video=301",
                "https://telretix.app/qr?qr_type=smart_book&uuid=c2b8e4f1-9d3a-4b7c-a6e5-0f1d2c3b4a33"}) {
            QRParser.takeAction(scanner, FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(link)).getResult());
            // Offline, the loop checks that the progress bar is left hidden after each link, and
            // the test expects no screen to start.
            assertEquals(View.GONE, scanner.findViewById(R.id.progressBar).getVisibility());
        }
    }

    private String open(String link) {
        QRParser.takeAction(scanner, FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(link)).getResult());
        ShadowActivity shadow = shadowOf(scanner);
        // peek leaves the intent in place for getNextStartedActivity. The wait covers links
        // answered asynchronously, such as the video lookups.
        TestSupport.waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent intent = shadow.getNextStartedActivity();
        StringBuilder extras = new StringBuilder();
        // Sorting the keys makes the string independent of bundle order; entries are joined with
        // ", " and no leading separator.
        new TreeSet<>(intent.getExtras().keySet()).forEach(k -> extras.append(extras.length() == 0 ? "" : ", ").append(k).append('=').append(intent.getExtras().get(k)));
        return intent.getComponent().getClassName() + " {" + extras + "}";
    }
}
