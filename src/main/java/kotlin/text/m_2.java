package kotlin.text;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.mirilor.android.cn.utils.MMKVProperty;
import com.mirilor.android.cn.wxpay.BasePayObserver;
import com.tencent.mmkv.MMKV;

import pay.PayResult;

public final class m_2 {
    /** What BasePayObserver does with a pay result: the call for its status, then onComplete. */
    public static void S(BasePayObserver observer, PayResult result) {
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
    public static Bitmap e0(Bitmap bitmap) {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        if (screenWidth <= 0 || bitmap.getWidth() <= screenWidth) {
            return bitmap;
        }
        int height = Math.max(1, Math.round(bitmap.getHeight() * (float) screenWidth / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, screenWidth, height, true);
    }

    /** MMKV property delegates: P a long, Z a String (default ""), I an int. */
    public static MMKVProperty<Long> P(MMKV mmkv, String key, long defaultValue) {
        return new MMKVProperty<>(mmkv, key, defaultValue, 3);
    }

    public static MMKVProperty<String> Z(MMKV mmkv, String key) {
        return new MMKVProperty<>(mmkv, key, "", 4);
    }

    public static MMKVProperty<Integer> I(MMKV mmkv, String key, int defaultValue) {
        return new MMKVProperty<>(mmkv, key, defaultValue, 2);
    }
}
