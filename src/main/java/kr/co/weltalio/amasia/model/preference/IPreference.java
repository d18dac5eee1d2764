package kr.co.weltalio.amasia.model.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A row of the preference lists: either a group header or a single item.
 */
public interface IPreference {
    String rawValue();

    boolean isGroup();

    String getUIName(Context context);

    Drawable getDrawable(Context context);
}
