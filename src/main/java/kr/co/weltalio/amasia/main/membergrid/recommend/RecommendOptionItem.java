/*
 * Common shape for a recommendation choice: a localized label plus the string value it stands for.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.content.Context;

public interface RecommendOptionItem {
    String getLabel(Context context);

    String getMethod();
}
