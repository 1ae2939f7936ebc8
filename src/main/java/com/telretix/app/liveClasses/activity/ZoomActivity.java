/*
 * Starts or joins a Zoom class from the ZoomDataModel passed under "zoom_data". onCreate reads the
 * meeting id with spaces removed, picks the user name and builds ZoomSdkHelper, which reports back
 * through the ZoomSdkInteface callbacks. Once initialization succeeds, the button either joins
 * directly with the stored password or, for a start, asks for an email and password in a dialog
 * and logs in; a successful login starts the meeting. The progress bar and main container swap
 * visibility around each wait, and the helper is uninitialized in onDestroy.
 */
package com.telretix.app.liveClasses.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.telretix.app.R;
import com.telretix.app.app.PathshalaApplication;
import com.telretix.app.databinding.ActivityZoomBinding;
import com.telretix.app.home.activity.HomeActivity;
import com.telretix.app.liveClasses.model.ZoomDataModel;
import com.telretix.app.liveClasses.model.ZoomSdkHelper;
import com.telretix.app.liveClasses.model.ZoomSdkInteface;
import com.telretix.app.preference.TelreTixPreferences;

import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKAuthenticationListener;

public class ZoomActivity extends AppCompatActivity implements ZoomSDKAuthenticationListener, ZoomSdkInteface {


    private ActivityZoomBinding activityZoomBinding;
    private ZoomSdkHelper zoomSdkHelper;
    private String userName;
    private String meetId;
    /**
     * Taken from the data model: true joins with the model's password and the app's user name,
     * false starts the meeting after a login.
     */
    private boolean joinMeeting;
    /**
     * For a join it comes from the data model; for a start it is what the user typed in the
     * dialog.
     */
    private String password;
    private ZoomDataModel zoomDataModel;
    /**
     * Set from the "from_notification" extra, false when the extra is absent; it changes what back
     * does.
     */
    private boolean fromNotification;


    @Override
    protected void onCreate(
            Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        activityZoomBinding = ActivityZoomBinding.inflate(getLayoutInflater());
        setContentView(activityZoomBinding.getRoot());
        // getExtras() must be non-null and hold "zoom_data", since the model is used straight
        // away.
        zoomDataModel = getIntent().getExtras().getParcelable("zoom_data");
        fromNotification = getIntent().getExtras().getBoolean("from_notification", false);
        TelreTixPreferences myPreferences = new TelreTixPreferences(this);
        joinMeeting = zoomDataModel.isJoinMeeting();
        // Spaces are removed so an id containing spaces reaches the SDK without them.
        meetId = zoomDataModel.getMeetid().replace(" ", "");
        if (joinMeeting) {
            password = zoomDataModel.getPassword();
            userName = PathshalaApplication.getInstance().getUserName();
        } else {
            // For a start, the stored email_id preference is used until the dialog replaces it
            // with the typed email.
            userName = myPreferences.getString("email_id");
        }
        // The container stays hidden until an initialization callback arrives.
        activityZoomBinding.progressBar.setVisibility(View.VISIBLE);
        activityZoomBinding.mainContainer.setVisibility(View.GONE);
        if (joinMeeting) {
            activityZoomBinding.joinStartMeeting.setText("Join the classroom");
        } else {
            activityZoomBinding.joinStartMeeting.setText("Start the classroom");
        }
        // Built last, after the fields that its callbacks read have been set.
        zoomSdkHelper = new ZoomSdkHelper(this, this, ZoomSDK.getInstance());
    }


    @Override
    public void onZoomSDKLoginResult(long result) {
        // A result of 0 counts as success and shows nothing; any other value is shown in the
        // toast.
        if (result != 0) {
            Toast.makeText(this, "Failed to initialize Zoom SDK. Error: " + result + ", internalErrorCode=", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onZoomSDKLogoutResult(long result) {

    }

    @Override
    public void onZoomIdentityExpired() {
        Toast.makeText(this, "Authentication expired", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onZoomAuthIdentityExpired() {
        Toast.makeText(this, "Authentication expired", Toast.LENGTH_LONG).show();
    }

    /**
     * The button gets its click listener from this class only here, after a successful
     * initialization.
     */
    @Override
    public void ZoomIntializationSuccess(
            int successCode,
            int internalErrorCode
    ) {
        activityZoomBinding.progressBar.setVisibility(View.GONE);
        activityZoomBinding.mainContainer.setVisibility(View.VISIBLE);
        activityZoomBinding.joinStartMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View view
            ) {
                Toast.makeText(ZoomActivity.this, "", Toast.LENGTH_SHORT).show();
                if (joinMeeting) {
                    zoomSdkHelper.joinMeeting(ZoomActivity.this, meetId, password, userName);
                } else {
                    createJoinMeetingDialog();
                }
            }
        });
    }

    @Override
    public void ZoomIntializationFailed(
            int failedCode,
            int internalErrorCode
    ) {
        // On failure the container is shown again, but the button gets no listener from this
        // class.
        activityZoomBinding.progressBar.setVisibility(View.GONE);
        activityZoomBinding.mainContainer.setVisibility(View.VISIBLE);
        Toast.makeText(this, "Zoom initialization failed " + failedCode, Toast.LENGTH_LONG).show();
    }

    @Override
    public void ZoomLoginSucces(long loginResult) {
        // Login happens only on the start path, so success goes straight to starting the meeting
        // by id.
        zoomSdkHelper.startMeeting(this, meetId);
        activityZoomBinding.progressBar.setVisibility(View.GONE);
        activityZoomBinding.mainContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void ZoomLoginFailed(long errorCode) {
        activityZoomBinding.progressBar.setVisibility(View.GONE);
        activityZoomBinding.mainContainer.setVisibility(View.VISIBLE);
        Toast.makeText(this, "Zoom login failed " + errorCode, Toast.LENGTH_LONG).show();
    }

    @Override
    public void startMeetingFailed() {
        // Only restores the container; the button keeps its listener, so the user can tap it
        // again.
        activityZoomBinding.progressBar.setVisibility(View.GONE);
        activityZoomBinding.mainContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void joinMeetingFailed() {
        // Same as a failed start: the container returns and the join can be tried again from the
        // button.
        activityZoomBinding.progressBar.setVisibility(View.GONE);
        activityZoomBinding.mainContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the email and password form. Join logs in only when both fields exist and the password
     * is not blank after trimming; otherwise the dialog closes with nothing done.
     */
    private void createJoinMeetingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.zoom_alert_dialog).setPositiveButton("Join", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(
                    DialogInterface dialogInterface,
                    int i
            ) {
                // The fields are found on the shown dialog, since the builder inflated the layout
                // from its id.
                AlertDialog dialog = (AlertDialog) dialogInterface;
                TextInputEditText emailInput = dialog.findViewById(R.id.email_input);
                TextInputEditText passwordInput = dialog.findViewById(R.id.pw_input);
                if (emailInput != null && emailInput.getText() != null) {
                    if (passwordInput != null && passwordInput.getText() != null) {
                        password = passwordInput.getText().toString();
                        userName = emailInput.getText().toString();
                        if (password.trim().length() > 0) {
                            // The progress bar shows first, as a refused login reports back at once.
                            activityZoomBinding.progressBar.setVisibility(View.VISIBLE);
                            activityZoomBinding.mainContainer.setVisibility(View.GONE);
                            zoomSdkHelper.login(userName, password);

                        }
                    }

                }

            }

        }).show();
    }

    @Override
    public void onBackPressed() {
        // When opened from a notification, back goes to HomeActivity instead and this activity
        // finishes.
        if (fromNotification) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        // The helper is released before super.onDestroy on every destroy, including one caused by
        // a configuration change.
        zoomSdkHelper.unIntialize();
        super.onDestroy();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }
}
