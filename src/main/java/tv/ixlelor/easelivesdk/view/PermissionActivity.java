package tv.ixlelor.easelivesdk.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import broadcast.BroadcastHelper;

import security.crypto.CompatHelper;

/**
 * Asks the user for the runtime permissions ("permissions" extra) a page of the overlay's web
 * view wants for capture, then tells the view ("ixlelor.view.permissions"), which grants the
 * page what is now held, and closes.
 */
public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CompatHelper.requestPermissionsCompat(this, getIntent().getStringArrayExtra("permissions"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 19191) {
            BroadcastHelper.sendBroadcast(this, new Intent("ixlelor.view.permissions"));
            finish();
        }
    }
}
