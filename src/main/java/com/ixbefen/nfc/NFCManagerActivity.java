/*
 * Shows the NFC manager screen, without a title bar, and does nothing more.
 */
package com.ixbefen.nfc;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.garnotro.osha.R;

public class NFCManagerActivity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this call has to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_nfcmanager);

    }
}
