/*
 * Robolectric tests that drive ScannerActivity with a QR image made on the fly, then check what
 * the activity reports to the test server and what it opens or shows. Each test signs in a test
 * user and writes the QR text to a PNG. It points the system property "codescanner.image" at that
 * file, which CodeScanner reads when its preview starts. Decoding runs on a background thread, so
 * the scan reports arrive later. For that reason the tests count the reports for a link first,
 * then poll until the count has grown by exactly one, rather than asserting a total.
 */
package com.telretix.app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telretix.app.R;
import com.telretix.app.TestSupport;
import com.telretix.app.home.activity.CourseDetailActivity;
import com.telretix.app.scanner.Activity.ScannerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    /**
     * The deep link the app is expected to report. The first test scans a long dynamic link whose
     * "link" parameter is this URL percent-encoded, and FirebaseDynamicLinks.getDynamicLink takes
     * that parameter as the deep link.
     */
    private static final String COURSE = "https://telretix.app/qr?qr_type=course&type=course&course_id=12";

    @After
    public void removeImage() {
        // The property is JVM-wide, so clearing it stops a later test from decoding an image left
        // over from this one.
        System.clearProperty("codescanner.image");
    }

    /** A scanned long dynamic link is reported as its deep link and opens the course it names. */
    @Test
    public void scannedCourseQrIsReportedAndOpensTheCourse() throws Exception {
        TestSupport.signInAsha();
        // Counting before the scan keeps the check correct even if the server already holds
        // reports for this link.
        long before = reports(COURSE);
        ScannerActivity scanner = scan("https://telretix.page.link/?link=https%3A%2F%2Ftelretix.app%2Fqr%3Fqr_type%3Dcourse%26type%3Dcourse%26course_id%3D12");
        // The decode runs on the scanner's thread, so this waits rather than checking the report
        // count at once.
        waitForReports(COURSE, before + 1);
        Intent started = shadowOf(scanner).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), started.getComponent().getClassName());
        // The course_id=12 in the deep link becomes the "CourseId" extra; 0 would mean the extra
        // is missing.
        assertEquals(12, started.getIntExtra("CourseId", 0));
    }

    /** An invalid QR is reported as "qr_type=error", opens nothing, and tapping the scanner scans again. */
    @Test
    public void invalidQrIsReportedAsErrorAndScanningGoesOn() throws Exception {
        TestSupport.signInAsha();
        long errors = reports("qr_type=error");
        // A qr_type of "ticket" is what makes this link invalid here, so the scan is reported with
        // the link "qr_type=error" instead of the scanned URL.
        ScannerActivity scanner = scan("https://telretix.app/qr?qr_type=ticket&course_id=12");
        waitForReports("qr_type=error", errors + 1);
        assertNull(shadowOf(scanner).getNextStartedActivity());
        long courses = reports(COURSE);
        // The property must change before the click, because CodeScanner reads it only when a
        // preview starts; the old value would decode the invalid QR again.
        System.setProperty("codescanner.image", image(COURSE));
        scanner.findViewById(R.id.scanner_view).performClick();
        waitForReports(COURSE, courses + 1);
        assertEquals(CourseDetailActivity.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
    }

    /** A fresh smart book shows the server's Success message; OK scans again and the repeat shows its Error message. */
    @Test
    public void smartBookShowsTheServersMessageAndOkScansAgain() throws Exception {
        TestSupport.signInAsha();
        // The server answers the first registration of this uuid with "Smart book registered
        // successfully" and any repeat with a 409 "Smart book already registered", which the
        // dialog shows as Success or Error.
        scan("https://telretix.app/qr?qr_type=smart_book&uuid=c2b8e4f1-9d3a-4b7c-a6e5-0f1d2c3b4a33");
        TestSupport.waitUntil(() -> "Success: Smart book registered successfully".equals(dialog()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> "Error: Smart book already registered".equals(dialog()));
    }

    /**
     * Sets the image before the activity is built, because setup() runs the lifecycle that starts
     * the scanner.
     */
    private static ScannerActivity scan(String text) throws Exception {
        System.setProperty("codescanner.image", image(text));
        return Robolectric.buildActivity(ScannerActivity.class).setup().get();
    }

    /**
     * Encodes text as a 300 by 300 QR code in a temp PNG that is deleted when the JVM exits, and
     * returns the file path.
     */
    private static String image(String text) throws Exception {
        Path path = Files.createTempFile("qr", ".png");
        path.toFile().deleteOnExit();
        MatrixToImageWriter.writeToPath(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300), "PNG", path);
        return path.toString();
    }

    /**
     * Counts only reports whose "link" equals link exactly. For example, COURSE does not match
     * "qr_type=error".
     */
    private static long reports(String link) {
        return TestSupport.server().getScanReports().stream().filter(r -> link.equals(r.get("link"))).count();
    }

    /**
     * Waits for an exact count, so a report beyond the expected one would not satisfy the
     * condition.
     */
    private static void waitForReports(String link, long count) {
        TestSupport.waitUntil(() -> reports(link) == count);
    }

    /**
     * Gives "title: message" of the latest dialog while it shows, e.g. "Success: Smart book
     * registered successfully", and null when there is none or it has been dismissed.
     */
    private static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? ((TextView) d.findViewById(R.id.alertTitle)).getText() + ": "
                + ((TextView) d.findViewById(android.R.id.message)).getText() : null;
    }
}
