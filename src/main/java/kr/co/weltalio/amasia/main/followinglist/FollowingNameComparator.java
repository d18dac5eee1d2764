/*
 * Orders following entries by user nickname, ignoring case first and breaking ties
 * case-sensitively, so distinct nicknames never compare equal.
 */
package kr.co.weltalio.amasia.main.followinglist;

import java.util.Comparator;

import kr.co.weltalio.amasia.model.FollowingModel;

class FollowingNameComparator implements Comparator<FollowingModel> {
  final FollowingManager manager;

  FollowingNameComparator(FollowingManager manager) {
    this.manager = manager;
  }

  @Override
  public int compare(FollowingModel left, FollowingModel right) {

    String leftName = left.getUser().getNickname();
    String rightName = right.getUser().getNickname();

    // Example: "amy" vs "Bob" is negative here, whereas plain compareTo would put "Bob" first
    // because uppercase sorts before lowercase. Nicknames must be non-null.
    int caseDiff = String.CASE_INSENSITIVE_ORDER.compare(leftName, rightName);

    // names equal ignoring case fall back to a case-sensitive order
    if (caseDiff == 0) {
      return leftName.compareTo(rightName);
    } else {
      return caseDiff;
    }
  }
}
