/*
 * Orders feedback items by their createdAt strings, ignoring case first and breaking ties with a
 * case-sensitive comparison, so the sort order depends entirely on the string format of createdAt.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import java.util.Comparator;

import kr.co.weltalio.amasia.model.FeedbackModel;

class FeedbackModelDateComparator implements Comparator<FeedbackModel> {
    final FeedbackActivity activity;

    FeedbackModelDateComparator(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(FeedbackModel o1, FeedbackModel o2) {
        String s1 = o1.getCreatedAt();
        String s2 = o2.getCreatedAt();

        int result = String.CASE_INSENSITIVE_ORDER.compare(s1, s2);

        // Case-insensitive ties are split by character code: "a" and "A" tie at first, then
        // compareTo puts "A" (65) before "a" (97).
        if (result == 0) {
            result = s1.compareTo(s2);
        }
        return result;

    }
}
