package kotlin.reflect;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.mirilor.android.cn.R;
import com.tencent.mmkv.MMKV;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's process-wide state (login token, the loading and download dialogs, the media cache)
 * and the helpers around it.
 */
public final class AppState {
    /** Login token ("study-token") of this process; the stored copies are in "bxj_sp" and MMKV. */
    public static String loginToken;
    /** Loading dialog shown by showLoadingDialog, and the activity it was shown for. */
    public static Dialog loadingDialog;
    public static Object loadingDialogOwner;
    /** Book download dialog shown by showBookDownloadDialog; its R.id.progress view shows the progress. */
    public static Dialog bookDownloadDialog;
    /** ExoPlayer media cache, made by the first player that needs it. */
    public static SimpleCache mediaCache;

    private static final String[] USER_KEYS = {"study-token", "user_phone", "user_kid_id",
            "user_kid_nickname", "user_kid_avatar", "user_member_id", "user_member_code",
            "user_is_vip", "user_wx_open_id"};

    /** Logged in: a token is held in memory, in "bxj_sp" or in MMKV. */
    public static boolean isLoggedIn(Context context) {
        if (loginToken != null && !loginToken.isEmpty()) return true;
        String token = context.getSharedPreferences("bxj_sp", Context.MODE_PRIVATE).getString("study-token", "");
        if (token != null && !token.isEmpty()) return true;
        try {
            token = MMKV.h().f("study-token");
        } catch (Exception e) {
            token = null;
        }
        return token != null && !token.isEmpty();
    }

    /** Local logout: forgets the token and the stored user keys. */
    public static void clearLogin(Context context) {
        loginToken = null;
        context.getSharedPreferences("bxj_sp", Context.MODE_PRIVATE).edit().remove("study-token").apply();
        try {
            MMKV mmkv = MMKV.h();
            for (String key : USER_KEYS) mmkv.l(key, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showLoadingDialog(Activity activity) {
        if (activity.isFinishing()) return;
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_bar_dialog);
        dialog.setCancelable(false);
        dialog.show();
        loadingDialog = dialog;
        loadingDialogOwner = activity;
    }

    public static void showBookDownloadDialog(String bookName, String coverUrl, Activity activity) {
        if (activity.isFinishing()) return;
        if (bookDownloadDialog != null && bookDownloadDialog.isShowing()) bookDownloadDialog.dismiss();
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_download);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_book_name)).setText(bookName);
        Glide.with(activity).load(coverUrl).into((ImageView) dialog.findViewById(R.id.img_book_cover));
        dialog.show();
        bookDownloadDialog = dialog;
    }

    /** Status-bar height in px, 0 where the platform has none. */
    public static int statusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Speech-engine core type for an evaluation type: 1 and 12 score English words, 7 and 8 Chinese
     * words and sentences (per character), the others English sentences (per word).
     */
    public static String coreType(int evaluatingType) {
        switch (evaluatingType) {
            case 1:
            case 12:
                return "en.word.score";
            case 7:
                return "cn.word.raw";
            case 8:
                return "cn.sent.raw";
            default:
                return "en.sent.score";
        }
    }

    /**
     * Evaluation type 12 is scored letter by letter: toEngine spaces out the letters of the
     * reference text, otherwise a scored unit is turned back into the shown text.
     */
    public static String spellingText(String text, boolean toEngine) {
        if (!toEngine) return text.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(c);
        }
        return sb.toString();
    }

    /** Writes the image at src to destPath as JPEG, its longer side at most maxSize px. */
    public static void compressImage(Uri src, String destPath, ContentResolver resolver, int maxSize, int quality) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(src)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = sampleSize(options, maxSize);
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(src)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        writeJpeg(bitmap, maxSize, quality, destPath);
    }

    /** compressImageFile is compressImage for a file path; srcPath and destPath may be the same file. */
    public static void compressImageFile(String srcPath, int maxSize, int quality, String destPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inSampleSize = sampleSize(options, maxSize);
        options.inJustDecodeBounds = false;
        writeJpeg(BitmapFactory.decodeFile(srcPath, options), maxSize, quality, destPath);
    }

    private static int sampleSize(BitmapFactory.Options options, int maxSize) {
        int size = 1;
        while (Math.max(options.outWidth, options.outHeight) / (size * 2) >= maxSize) size *= 2;
        return size;
    }

    private static void writeJpeg(Bitmap bitmap, int maxSize, int quality, String destPath) throws IOException {
        if (bitmap == null) throw new IOException("cannot decode image");
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxSize) {
            float scale = (float) maxSize / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        try (OutputStream out = new FileOutputStream(destPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
