package kr.co.weltalio.amasia.model;

import java.util.List;

/**
 * One user-list reply: recommendList feeds the HOT tab and normalList every other tab.
 */
public class RecommendUserListModel {
    List<UserModel> normalList;
    List<RecommendUser> recommendList;
}
