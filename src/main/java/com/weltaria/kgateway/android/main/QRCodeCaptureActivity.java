/*
 * Hosts a barcode scanning screen from the ZXing Android Embedded library, using this app's own
 * scanner view. CaptureManager reads its settings from the intent and starts decoding at once. It
 * then receives every lifecycle, state-saving and permission event, so the camera opens, pauses
 * and closes with the screen.
 */
package com.weltaria.kgateway.android.main;

import android.os.Bundle;
import android.view.KeyEvent;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.weltaria.kgateway.android.R;

public class QRCodeCaptureActivity extends AppBaseActivity {
    private DecoratedBarcodeView barcodeScannerView;
    private CaptureManager capture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_scan);
        barcodeScannerView = findViewById(R.id.dbv_custom);
        // The manager is bound to this activity and view, and it must exist before onResume
        // forwards to it.
        capture = new CaptureManager(this, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarded after super so the manager can release its resources as the screen goes away.
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //将权限请求结果交给扫码管理器处理
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //覆盖键盘事件确保扫码功能不受影响
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
