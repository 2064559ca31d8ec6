/*
 * Empty abstract base for bookshelf intents that implements ViewIntent and declares no members.
 */
package app.intent;

import com.mirilor.android.cn.base.ViewIntent;

public abstract class BookshelfIntent implements ViewIntent {
}
