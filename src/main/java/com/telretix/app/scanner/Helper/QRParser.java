/*
 * Turns an opened dynamic link into an app action. The link's qr_type query parameter is matched
 * against QRType, and takeAction sends it to one handler per type. Each handler reads more query
 * parameters (type, type_id, course_id, uuid, video) and either starts a screen at once or first
 * calls the server through CommunicationManager and acts in the Retrofit callback. The handlers
 * that call the server assume the context is an Activity with a progressBar view. reportQRScan is
 * separate from this dispatch and only records the scan on the server.
 */
package com.telretix.app.scanner.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.telretix.app.CommonModel.Activity.ChatScreenActivity;
import com.telretix.app.R;
import com.telretix.app.forum.activities.GroupDetailActivity;
import com.telretix.app.home.activity.CourseDetailActivity;
import com.telretix.app.mycourse.activity.CourseDetailedViewActivity;
import com.telretix.app.network.CommunicationManager;
import com.telretix.app.quiz.activity.QuizIntroductionActivity;
import com.telretix.app.response.common.CommonBaseResponse;
import com.telretix.app.response.mycourses.ChapterVideoResponse;
import com.telretix.app.scanner.Activity.ScannerActivity;
import com.telretix.app.utils.AppUtils;
import com.telretix.app.utils.NetworkUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRParser {

    /**
     * Query parameter names read from the link: qr_type picks the handler, type picks the
     * sub-action, and type_id names the target record.
     */
    private static String QR_TYPE_KEY = "qr_type";
    private static String TYPE_ID_KEY = "type_id";
    private static String TYPE_KEY = "type";

    private static String SERVER_VIDEO_ID;

    /**
     * Applies the same case-insensitive test that takeAction uses, so a link that passes here gets
     * dispatched. A null link throws here rather than returning false.
     */
    public static Boolean isValidQRType(PendingDynamicLinkData data) {
        String qrType = data.getLink().getQueryParameter(QR_TYPE_KEY);
        if (qrType != null && QRType.from(qrType)!=null)
            return true;
        return false;
    }

    public static void takeAction(Context context, PendingDynamicLinkData data) {
        String qrType = data.getLink().getQueryParameter(QR_TYPE_KEY);
        // The null check must come before the switch, because a switch on a null enum throws
        // NullPointerException.
        if (qrType == null || QRType.from(qrType)==null)
            return;
        switch (QRType.from(qrType)) {
            case SMART_BOOK_HELPER:
                smartBookHelperQRScanned(context, data);
                break;
            case SMART_BOOK:
                smartBookQRScanned(context, data);
                break;
            case COURSE:
                courseQRScanned(context, data);
                break;
            // Every current QRType constant has its own case, so this branch is reached only if a
            // constant is added without a case.
            default:
                Toast.makeText(context, "Not a valid QR type !!", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * For example, qr_type=course&type=topic&course_id=12&type_id=5&video=abc goes to
     * startVideoActivity with isTopic true. That opens CourseDetailedViewActivity with CourseId 12
     * and topicId 5, after the server resolves video abc.
     */
    private static void courseQRScanned(Context context, PendingDynamicLinkData data) {
        String type = data.getLink().getQueryParameter(TYPE_KEY);
        Intent intent = new Intent(context, CourseDetailActivity.class);
        // course_id is parsed before the type is checked, so a missing or non-numeric course_id
        // throws NumberFormatException for every type, including chat and quiz.
        intent.putExtra("CourseId", Integer.parseInt(data.getLink().getQueryParameter("course_id")));
        // Types match without regard to case. Only type course starts this CourseDetailActivity
        // intent; the other branches build and start their own.
        if (type != null && type.equalsIgnoreCase("course")) {
            context.startActivity(intent);
        } else if (type != null && type.equalsIgnoreCase("chat")) {
            startChatActivity(context, data, intent);
        } else if (type != null && type.equalsIgnoreCase("topic")) {
            startVideoActivity(context, data, intent, true);
        } else if (type != null && type.equalsIgnoreCase("video")) {
            startVideoActivity(context, data, intent, false);
        } else if (type != null && type.equalsIgnoreCase("quiz")) {
            startQuizActivity(context, data, intent);
        } else {
            // A missing type or an unknown one ends here with a toast and no navigation.
            Toast.makeText(context, "Not a valid type for course qr !!", Toast.LENGTH_LONG).show();
            return;
        }
    }

    /**
     * Opens the quiz whose id is type_id. A missing or non-numeric type_id throws
     * NumberFormatException.
     */
    private static void startQuizActivity(Context context, PendingDynamicLinkData data, Intent courseDetailIntent) {
        Intent quizIntent = new Intent(context, QuizIntroductionActivity.class);
        quizIntent.putExtra("QUIZ_ID", Integer.parseInt(data.getLink().getQueryParameter(TYPE_ID_KEY)));
        quizIntent.putExtra("chat_with_user","Smart Book Author");
        context.startActivity(quizIntent);
    }

    /**
     * Opens the chat screen for the course in course_id, with a fixed label for the other party.
     */
    private static void startChatActivity(Context context, PendingDynamicLinkData data,Intent courseDetailIntent) {
            Intent chatScreenIntent = new Intent(context, ChatScreenActivity.class);
            chatScreenIntent.putExtra("CourseId", Integer.parseInt(data.getLink().getQueryParameter("course_id")));
            chatScreenIntent.putExtra("chat_with_user", "Smart Book Author");
            context.startActivity(chatScreenIntent);
    }

    /**
     * Builds the detail-screen intent but does not start it; getYoutubeVideoById adds videoId and
     * starts it once the server returns the video. topicId is added only for topic links and comes
     * from type_id.
     */
    private static void startVideoActivity(Context context, PendingDynamicLinkData data, Intent courseDetailIntent, boolean isTopic) {
        Intent intent = new Intent(context, CourseDetailedViewActivity.class);
        intent.putExtra("CourseId", Integer.parseInt(data.getLink().getQueryParameter("course_id")));
        if (isTopic) {
            intent.putExtra("topicId", Integer.parseInt(data.getLink().getQueryParameter(TYPE_ID_KEY)));
        }
        // The video parameter is sent to the server as a chapter video id. The videoId extra comes
        // from the server's reply, not from the link.
        getYoutubeVideoById(context, intent, data.getLink().getQueryParameter("video"));

    }

    /**
     * context must be an Activity whose layout has R.id.progressBar, or the cast or setVisibility
     * throws. The bar is shown only when there is a network to send the request.
     */
    private static void getYoutubeVideoById(Context context, Intent intent, String chapterVideoId) {
        View progressBar = ((Activity)context).findViewById(R.id.progressBar);
        // The call is built before the network check. When offline it is never enqueued, the bar
        // stays hidden and the user gets no message.
        Call<ChapterVideoResponse> call = CommunicationManager.getInstance().fetchChapterVideoById(chapterVideoId);
        if (NetworkUtil.checkNetworkStatus(context)) {
            progressBar.setVisibility(View.VISIBLE);
            call.enqueue(new Callback<ChapterVideoResponse>() {
                @Override
                public void onResponse(Call<ChapterVideoResponse> call, Response<ChapterVideoResponse> response) {
                    if(progressBar!=null)
                        progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        ChapterVideoResponse chapterVideoResponse = response.body();
                        // The screen opens only when the body, its response and the video are all
                        // present. A successful reply without a video ends silently with the bar
                        // hidden.
                        if (chapterVideoResponse != null && chapterVideoResponse.getResponse() != null && chapterVideoResponse.getResponse().getVideo() != null) {
                            intent.putExtra("videoId", chapterVideoResponse.getResponse().getVideo());
                            context.startActivity(intent);
                        }
                    } else if(!response.isSuccessful()) {
                        if (response.errorBody() != null) {
                            try {
                                // The error body is parsed into the app's common response so the
                                // server's message can be shown. A parse failure or a missing
                                // response object throws inside the try and is only logged.
                                CommonBaseResponse commonBaseResponse = AppUtils.getParsedErrorResponse(response.errorBody());
                                Toast.makeText(context, commonBaseResponse.getResponse().getMsg(), Toast.LENGTH_SHORT).show();

                            } catch (Exception e) {
                                Log.e("IoException", "" + e.getMessage());
                            }
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.label_something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ChapterVideoResponse> call, Throwable t) {
                    if(progressBar!=null)
                        progressBar.setVisibility(View.GONE);
                    Toast.makeText(context, "Error - Could not fetch chapterVideoId, please contact support !!", Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    /**
     * Only type groups, in any case, is handled: it opens the group whose id is type_id, parsed as
     * a long. Other types do nothing, and a missing or non-numeric type_id throws
     * NumberFormatException.
     */
    private static void smartBookHelperQRScanned(Context context, PendingDynamicLinkData data) {
        String type = data.getLink().getQueryParameter(TYPE_KEY);
        if ("groups".equalsIgnoreCase(type)) {
            context.startActivity(new Intent(context, GroupDetailActivity.class).putExtra("group_id",Long.valueOf(data.getLink().getQueryParameter(TYPE_ID_KEY))));
        }
    }

    /**
     * Registers the smart book named by the uuid parameter and shows the server's message in a
     * dialog: Success for a successful reply, Error otherwise. Like getYoutubeVideoById, it needs
     * an Activity context whose layout has R.id.progressBar.
     */
    private static void smartBookQRScanned(Context context, PendingDynamicLinkData data) {
        View progressBar = ((Activity)context).findViewById(R.id.progressBar);
        String uuid = data.getLink().getQueryParameter("uuid");
        Call<CommonBaseResponse> call = CommunicationManager.getInstance().registerSmartBook(uuid);
        if (NetworkUtil.checkNetworkStatus(context)) {
            progressBar.setVisibility(View.VISIBLE);
            call.enqueue(new Callback<CommonBaseResponse>() {
                @Override
                public void onResponse(Call<CommonBaseResponse> call, Response<CommonBaseResponse> response) {
                    if(progressBar!=null)
                        progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        CommonBaseResponse commonBaseResponse = response.body();
                        // A successful reply without a body or response object hides the bar and
                        // shows nothing.
                        if (commonBaseResponse != null && commonBaseResponse.getResponse() != null) {
                            showAlert(commonBaseResponse.getResponse().getMsg(), context,true);
                        }
                    } else if(!response.isSuccessful()) {
                        if (response.errorBody() != null) {
                            try {
                                // The error dialog shows the server's own message from the parsed
                                // error body; if parsing fails, nothing is shown and the failure
                                // is logged.
                                CommonBaseResponse commonBaseResponse = AppUtils.getParsedErrorResponse(response.errorBody());
                                showAlert(commonBaseResponse.getResponse().getMsg(),context,false);
                            } catch (Exception e) {
                                Log.e("IoException", "" + e.getMessage());
                            }
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.label_something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CommonBaseResponse> call, Throwable t) {
                    if(progressBar!=null)
                        progressBar.setVisibility(View.GONE);
                    Toast.makeText(context, "Error - Registration Not Successful, please contact support !!", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * The Yes button restarts the scanner's camera preview when the dialog is on ScannerActivity,
     * so scanning can go on. No passes no listener, so it only dismisses the dialog without
     * restarting the preview.
     */
    private static void showAlert(final String message, final Context context, Boolean isSuccess) {
        new AlertDialog.Builder(context)
                .setTitle(isSuccess?"Success":"Error")
                .setMessage(message)
                .setIcon(isSuccess?android.R.drawable.ic_dialog_info:android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        if(context instanceof ScannerActivity)
                            ((ScannerActivity)context).mCodeScanner.startPreview();
                    }})
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Records a scan on the server: the full link for a valid scan, or the fixed text
     * qr_type=error otherwise. data is read only when isValid is true, so it may be null for an
     * invalid scan. Nothing is sent when offline.
     */
    public static void reportQRScan(Context context, PendingDynamicLinkData data, boolean isValid) {
        String qrLink = !isValid?"qr_type=error":data.getLink().toString();
        Call<CommonBaseResponse> call = CommunicationManager.getInstance().reportQRScan(qrLink);
        if (NetworkUtil.checkNetworkStatus(context)) {
            call.enqueue(new Callback<CommonBaseResponse>() {
                @Override
                public void onResponse(Call<CommonBaseResponse> call, Response<CommonBaseResponse> response) {
                    // Only status 200 counts as recorded. Any other code, including other 2xx
                    // codes, shows the toast.
                    if (response.code() == 200) {
                    } else {
                        Toast.makeText(context, "Could not record qr scan. Nothing to worry !!", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<CommonBaseResponse> call, Throwable t) {
                    Toast.makeText(context, "Could not record qr scan. Nothing to worry !!", Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
