/*
 * Dialog button handler that opens the system app-details settings screen for the host app,
 * whatever button was pressed.
 */
package com.mirilor.ext.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {

    public final Context context;

    public AppSettingsClickListener(ComponentActivity context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: scheme with this app's package name selects which app's page the settings
        // action shows.
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        // Started from the stored activity, so no new-task flag is needed.
        context.startActivity(intent);
    }

}
