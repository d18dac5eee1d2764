/*
 * Sorts publish entries by the publishing user's nickname, case-insensitively, with a
 * case-sensitive tiebreak.
 */
package kr.co.weltalio.amasia.main.followinglist;

import java.util.Comparator;

import kr.co.weltalio.amasia.model.PublishModel;

class PublisherNameComparator implements Comparator<PublishModel> {
  final PublisherListAdapter adapter;

  PublisherNameComparator(PublisherListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public int compare(PublishModel left, PublishModel right) {

    String leftName = left.getUser().getNickname();
    String rightName = right.getUser().getNickname();

    // Example: "anna" and "Anna" compare equal here, so compareTo decides and "Anna" comes first,
    // since 'A' (65) is below 'a' (97).
    int caseDiff = String.CASE_INSENSITIVE_ORDER.compare(leftName, rightName);

    // names equal ignoring case fall back to a case-sensitive order
    if (caseDiff == 0) {
      return leftName.compareTo(rightName);
    } else {
      return caseDiff;
    }
  }
}
