package com.telretix.app.scanner.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.zxing.Result;
import com.telretix.app.databinding.ActivityScannerBinding;
import com.telretix.app.scanner.Helper.QRParser;

/**
 * Scans QR codes and hands each one, resolved as a dynamic link, to QRParser. The preview runs
 * while the screen is resumed and stops after each code; tapping the scanner view scans again.
 */
public class ScannerActivity extends AppCompatActivity {

    /** Public so QRParser can restart the preview after its dialog. */
    public CodeScanner mCodeScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScannerBinding binding = ActivityScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mCodeScanner = new CodeScanner(this, binding.scannerView);
        // Codes arrive on the scanner's thread; they are handled on the main thread.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull Result result) {
                runOnUiThread(() -> onScanned(result.getText()));
            }
        });
        binding.scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
    }

    /**
     * Every scan is reported, and a valid one is acted on. Text that is not a hierarchical URI
     * (e.g. "mailto:...") has no query parameters, so it is reported as invalid.
     */
    private void onScanned(String text) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(text))
                .addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData data) {
                        boolean valid = data.getLink().isHierarchical() && QRParser.isValidQRType(data);
                        QRParser.reportQRScan(ScannerActivity.this, data, valid);
                        if (valid)
                            QRParser.takeAction(ScannerActivity.this, data);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        mCodeScanner.releaseResources();
        super.onPause();
    }
}
