/*
 * Turns a letter into output for each menu action. Email and clipboard build plain text locally
 * through LetterAndroidRenderer. Share, download and print go through generateLetter: it checks
 * the network and external storage, builds a file name, and renders the template with
 * LetterDocmosisRenderer on a background thread. It then returns to the UI thread to open a share
 * chooser, show a saved-file toast or start the print screen. The mode constants select both the
 * success action and the failure message.
 */
package com.jp.english.letters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.jp.english.letters.db.LetterBean;
import com.jp.english.letters.db.ParamBean;
import com.jp.english.letters.db.ProfileBean;
import com.jp.english.letters.print.PrintDialogActivity;
import com.jp.english.letters.renderer.LetterAndroidRenderer;
import com.jp.english.letters.renderer.LetterDocmosisRenderer;
import com.jp.english.letters.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds no per-letter state; each handler receives the activity and the letter data as arguments.
 */
public class LetterMenuHandler {

    private SharedPreferences sharedPreferences;
    private Resources resources;
    private LetterDocmosisRenderer docmosisRenderer;
    private LetterAndroidRenderer letterAndroidRenderer;
    /**
     * Used for the file name prefix of year, month and day as eight digits. Locale.US keeps the
     * digits ASCII whatever the device locale.
     */
    private SimpleDateFormat dateFormat;

    /**
     * generateLetter uses these values to select both the success action and the failure toast.
     */
    public static final int MODE_SHARE = 0;
    public static final int MODE_DOWNLOAD = 1;
    public static final int MODE_PRINT = 2;

    public LetterMenuHandler(AssetManager assetManager, SharedPreferences sharedPreferences, Resources res) {
        this.resources = res;
        this.sharedPreferences = sharedPreferences;

        // The first renderer produces files for share, download and print, and the second builds
        // plain text for email and the clipboard.
        docmosisRenderer = new LetterDocmosisRenderer(this.sharedPreferences, resources);
        letterAndroidRenderer = new LetterAndroidRenderer(assetManager, sharedPreferences, resources);

        dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

    }


    public void handleShareLetter(final Activity activity, final LetterBean letterBean, final List<ParamBean> letterParams, final ProfileBean sender, final ProfileBean recipient) {

        // Shared files are written to the app's external cache directory.
        generateLetter(activity, letterBean, letterParams, sender, recipient, externalCachePath(activity), MODE_SHARE);

    }

    /**
     * getExternalCacheDir returns null when external storage is unavailable; the null path then
     * reaches the mounted-state check in generateLetter, which shows the no-storage toast.
     */
    private String externalCachePath(Activity activity) {
        final File cacheDir = activity.getExternalCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The mkdirs result is not checked; the call only makes sure the directory exists where it
        // can be created.
        cacheDir.mkdirs();
        return cacheDir.getAbsolutePath();
    }

    private void generateLetter(final Activity activity, final LetterBean letterBean, final List<ParamBean> letterParams, final ProfileBean sender, final ProfileBean recipient, final String path, final int mode) {

        final ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is checked before storage, so with neither available the user sees only the
        // no-internet toast.
        if (Utils.isNetworkAvailable(connectivityManager)) {
            String state = android.os.Environment.getExternalStorageState();
            if(android.os.Environment.MEDIA_MOUNTED.equals(state)){

                final String templateName = letterBean.getTemplateName();
                // Print always renders a PDF. Other modes use the "param_file_format" preference,
                // so a value of "docx" gives ".docx".
                final String ext = (mode == MODE_PRINT ? ".pdf" : "." + sharedPreferences.getString("param_file_format", resources.getString(R.string.file_format_default)));
                // Produces names of the form "<yyyyMMdd>_<letter file name><ext>". The date comes
                // from the calling thread.
                final String fileName = dateFormat.format(new Date()) + "_" + letterBean.getFileName() + ext;
                final String name = letterBean.getName();


                // The template is rendered remotely, so it runs off the UI thread
                Thread thread = new Thread(new Runnable() {

                    // Assigned on the worker thread before the success runnable is posted, so the
                    // UI-thread code reads the rendered file's Uri.
                    private Uri fileUri;

                    @Override
                    public void run() {

                        try {
                            // Renders the template with the letter parameters and both profiles
                            // into a file named fileName under path and returns its Uri.
                            fileUri = docmosisRenderer.renderTemplate(
                                            path,
                                            templateName,
                                            fileName,
                                            letterParams,
                                            sender,
                                            recipient);

                        } catch (final MalformedURLException mue) {
                            // Toasts must be shown on the UI thread, so failures are posted
                            // through runOnUiThread. The return that follows skips the success
                            // branch.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switch (mode) {
                                        case MODE_SHARE:
                                            Toast.makeText(activity, R.string.file_share_fail, Toast.LENGTH_SHORT).show();
                                            break;
                                        case MODE_DOWNLOAD:
                                            Toast.makeText(activity, R.string.file_saved_fail, Toast.LENGTH_SHORT).show();
                                            break;
                                        case MODE_PRINT:
                                            Toast.makeText(activity, R.string.file_print_fail, Toast.LENGTH_SHORT).show();
                                            break;
                                    }
                                }
                            });
                            return;
                        } catch (final IOException ioe) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switch (mode) {
                                        case MODE_SHARE:
                                            Toast.makeText(activity, R.string.file_share_fail, Toast.LENGTH_SHORT).show();
                                            break;
                                        case MODE_DOWNLOAD:
                                            Toast.makeText(activity, R.string.file_saved_fail, Toast.LENGTH_SHORT).show();
                                            break;
                                        case MODE_PRINT:
                                            Toast.makeText(activity, R.string.file_print_fail, Toast.LENGTH_SHORT).show();
                                            break;
                                    }
                                }
                            });
                            return;
                        }
                        // Reached only when rendering finished without an exception.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                switch (mode) {
                                    case MODE_SHARE:
                                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                        // Uses a broad application MIME type, with the letter name
                                        // as subject and a body text that names the app.
                                        shareIntent.setType("application/*");
                                        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, name);
                                        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_body, activity.getString(R.string.app_name)));
                                        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_via)));
                                        break;
                                    case MODE_DOWNLOAD:
                                        Toast.makeText(
                                                activity,
                                                activity.getString(R.string.file_saved_success, (path + File.separator + fileName)),
                                                Toast.LENGTH_LONG).show();
                                        break;
                                    case MODE_PRINT:
                                        Intent printIntent = new Intent(activity, PrintDialogActivity.class);
                                        // The print screen gets the PDF Uri and the letter and
                                        // category ids as strings, the form the other screens read
                                        // back with getStringExtra. The file name is passed as the
                                        // title.
                                        printIntent.setDataAndType(fileUri, "application/pdf");
                                        printIntent.putExtra(ArgConstants.ARG_LETTER_ID, String.valueOf(letterBean.getId()));
                                        printIntent.putExtra(ArgConstants.ARG_CATEG_ID, String.valueOf(letterBean.getCatId()));
                                        printIntent.putExtra("title", fileName);
                                        activity.startActivity(printIntent);
                                        break;
                                }
                            }
                        });

                    }
                });
                // start returns at once, so the handler call ends before the file exists.
                thread.start();


            }else{
                Toast.makeText(activity, R.string.no_sd_card, Toast.LENGTH_LONG).show();
            }
        }
        else{
            Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_LONG).show();
        }

    }


    public void handleDownloadLetter(final Activity activity, final LetterBean letterBean, final List<ParamBean> letterParams, final ProfileBean sender, final ProfileBean recipient) {

        // Downloads go to a subfolder of the public Downloads directory named after the app. The
        // mkdirs result is ignored.
        File filePath = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) + File.separator + resources.getString(R.string.app_name));
        filePath.mkdirs();
        final String path = filePath.getAbsolutePath();

        generateLetter(activity, letterBean, letterParams, sender, recipient, path, MODE_DOWNLOAD);
    }

    public void handlePrintLetter(final Activity activity, final LetterBean letterBean, final List<ParamBean> letterParams, final ProfileBean sender, final ProfileBean recipient) {

        generateLetter(activity, letterBean, letterParams, sender, recipient, externalCachePath(activity), MODE_PRINT);

    }

    public void handleEmailLetter(Activity activity, LetterBean letterBean, List<ParamBean> letterParams, ProfileBean sender, ProfileBean recipient) {

        // Email and clipboard render locally and need neither the network nor storage.
        String letterContent = letterAndroidRenderer.getPlainLetter(letterBean.getLetterContent(), sender, recipient, letterParams);

        // ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle email addresses.
        Intent send = new Intent(Intent.ACTION_SENDTO);
        // With no recipient or no recipient email, the address stays empty and the Uri starts
        // "mailto:?subject=", so the user fills in the address.
        String email = "";
        if (recipient != null && recipient.getEmail() != null) {
            email = recipient.getEmail();
        }
        // Uri.encode percent-encodes subject and body so spaces, "&" and "?" in the letter do not
        // break the query; "Hi & bye" becomes "Hi%20%26%20bye".
        String uriText =
                "mailto:" + email +
                        "?subject=" + Uri.encode(letterBean.getName()) +
                        "&body=" + Uri.encode(letterContent);
        Uri uri = Uri.parse(uriText);
        send.setData(uri);
        activity.startActivity(Intent.createChooser(send, activity.getApplicationContext().getString(R.string.send_mail)));
    }


    public void handleCopyClipboard(Activity activity, LetterBean letterBean, List<ParamBean> letterParams, ProfileBean sender, ProfileBean recipient) {

        String letterContent = letterAndroidRenderer.getPlainLetter(letterBean.getLetterContent(), sender, recipient, letterParams);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // "label" is the clip's description, and the plain letter text is the copied content.
        ClipData clip = ClipData.newPlainText("label", letterContent);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(activity,  activity.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

}
