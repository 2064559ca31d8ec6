package kotlin.text;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.mirilor.android.cn.utils.MMKVProperty;
import com.mirilor.android.cn.wxpay.BasePayObserver;
import com.tencent.mmkv.MMKV;

import pay.PayResult;

public final class AppHelpers {
    /** What BasePayObserver does with a pay result: the call for its status, then onComplete. */
    public static void deliverPayResult(BasePayObserver observer, PayResult result) {
        switch (result.getStatus()) {
            case SUCCESS:
                observer.onSuccess();
                break;
            case FAILED:
                observer.onFailed(result.getMessage() == null ? "" : result.getMessage());
                break;
            case CANCEL:
                observer.onCancel();
                break;
        }
        observer.onComplete();
    }

    /** The photo viewer's copy of a loaded image: scaled down to the screen width when wider. */
    public static Bitmap fitScreenWidth(Bitmap bitmap) {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        if (screenWidth <= 0 || bitmap.getWidth() <= screenWidth) {
            return bitmap;
        }
        int height = Math.max(1, Math.round(bitmap.getHeight() * (float) screenWidth / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, screenWidth, height, true);
    }

    /** MMKV property delegates: mmkvLong a long, mmkvString a String (default ""), mmkvInt an int. */
    public static MMKVProperty<Long> mmkvLong(MMKV mmkv, String key, long defaultValue) {
        return new MMKVProperty<>(mmkv, key, defaultValue, 3);
    }

    public static MMKVProperty<String> mmkvString(MMKV mmkv, String key) {
        return new MMKVProperty<>(mmkv, key, "", 4);
    }

    public static MMKVProperty<Integer> mmkvInt(MMKV mmkv, String key, int defaultValue) {
        return new MMKVProperty<>(mmkv, key, defaultValue, 2);
    }
}
