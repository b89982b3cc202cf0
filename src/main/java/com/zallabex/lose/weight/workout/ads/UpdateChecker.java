/*
 * Background update check run as an AsyncTask. doInBackground first reads the latest version from
 * the app's Play Store page. If that fails, it reads version, package and component path from a
 * JSON config, saving the package and path to preferences. onPostExecute then runs on the UI
 * thread and compares the result with the installed versionName: it either launches the configured
 * component and finishes the activity, or shows an update dialog. The context must be an Activity,
 * because both launch paths cast it to finish it.
 */
package com.zallabex.lose.weight.workout.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zallabex.lose.weight.workout.R;
import com.zallabex.lose.weight.workout.model.UpdateInfo;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.jsoup.Jsoup;

public class UpdateChecker extends AsyncTask {

    /**
     * "1.0.0" serves as the unknown-version marker, and showUpdateDialog never prompts on it
     * alone.
     */
    private String latestVersion = "1.0.0";
    String targetPackage = "com.zallabex.lose.weight.workout";
    Context context;
    private String backupPath = "";
    /**
     * Set only after the JSON config is read, and required before showUpdateDialog launches
     * another package.
     */
    private boolean fetchedFromServer = false;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    /**
     * Uses the package and path saved by an earlier fetch. Launching requires both to be non-empty
     * and the package to be installed, and it returns true only when the activity was started and
     * this one finished.
     */
    public static boolean launchBackupApp(Context context) {
        boolean result = false;
        String packageName = PreferencesHelper.getString(context, "backup_url");
        String packagePath = PreferencesHelper.getString(context, "backup_path");
        if (!AppUtils.isEmpty(packageName) && !AppUtils.isEmpty(packagePath)) {
            if (isPackageInstalled(context, packageName)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, packagePath));
                intent.setAction("intent.laucher");
                context.startActivity(intent);
                ((Activity) context).finish();
                result = true;
            }
        }
        return result;
    }

    /**
     * True when the package manager knows the package; NameNotFoundException means false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        final PackageManager pm = context.getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    protected UpdateInfo fetchRemoteInfo(String... urls) {
        // Reset on every run so an earlier value cannot leak into this result.
        targetPackage = "com.zallabex.lose.weight.workout";
        try {
            // Any failure here, including a missing softwareVersion element (first() returns
            // null), falls through to the JSON config.
            latestVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=com.zallabex.lose.weight.workout&hl=en")
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .get()
                    .select("div[itemprop=softwareVersion]").first().ownText();

        } catch (Exception e) {
            // Store page unreadable: fall back to the remote config
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url("").build();
                Response response = client.newCall(request).execute();
                String body = response.body().string();
                JSONObject jsonObject = new JSONObject(body);
                latestVersion = jsonObject.getString("version");
                targetPackage = jsonObject.getString("url");
                backupPath = jsonObject.getString("pathNew");
                if (!AppUtils.isEmpty(targetPackage)) {
                    PreferencesHelper.saveString(context, "backup_url", targetPackage);
                }
                if (!AppUtils.isEmpty(backupPath)) {
                    PreferencesHelper.saveString(context, "backup_path", backupPath);
                }
                fetchedFromServer = true;
            } catch (Exception e1) {
                e1.printStackTrace();
                // Restores both defaults, so the later check sees the unknown marker and this
                // app's own package and does nothing.
                latestVersion = "1.0.0";
                targetPackage = "com.zallabex.lose.weight.workout";
            }
        }

        return new UpdateInfo(targetPackage, latestVersion, backupPath);
    }

    protected void showUpdateDialog(UpdateInfo updateInfo) {
        super.onPostExecute(updateInfo);
        try {
            String installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Acts when a known version differs from the installed one or when the config named
            // another package. For example, latest "2.1" with "2.0" installed and the same package
            // shows the dialog, while "1.0.0" with the same package does nothing.
            if ((!updateInfo.latestVersion.equals("1.0.0") && !updateInfo.latestVersion.equals(installedVersion)) || !updateInfo.targetPackage.equals("com.zallabex.lose.weight.workout")) {
                // Launches the other package only if it is installed, came from the server config,
                // and differs from this app; otherwise it falls back to the dialog.
                if (isPackageInstalled(context, updateInfo.targetPackage) && !updateInfo.targetPackage.equals("com.zallabex.lose.weight.workout") && fetchedFromServer) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(updateInfo.targetPackage, updateInfo.backupPath));
                    intent.setAction("intent.laucher");
                    context.startActivity(intent);
                    ((Activity) context).finish();
                } else {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    View view = LayoutInflater.from(context).inflate(R.layout.popup_request_update, null);
                    dialog.setContentView(view);
                    dialog.show();
                    TextView content = (TextView) view.findViewById(R.id.text);
                    // notice_content is filled with the latest version first and the app name
                    // second.
                    content.setText(String.format(context.getString(R.string.notice_content), updateInfo.latestVersion, context.getString(R.string.app_name)));
                    Button okButton = (Button) view.findViewById(R.id.ok);
                    Button cancelButton = (Button) view.findViewById(R.id.cancel);
                    // ConfirmUpdateListener and CancelClickListener each get the dialog, so either
                    // button can close it.
                    okButton.setOnClickListener(new ConfirmUpdateListener(this, dialog));
                    cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return fetchRemoteInfo();
    }

    @Override
    protected void onPostExecute(Object objects) {
        showUpdateDialog((UpdateInfo) objects);
    }
}
