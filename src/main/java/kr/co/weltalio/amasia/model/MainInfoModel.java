package kr.co.weltalio.amasia.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Content of the member grid tab: the top recommended user, users for the category cells, the
 * notice lines and the event banners.
 */
public class MainInfoModel {
    private UserModel recommendUser;
    private List<UserModel> users;
    private List<String> notices;
    private List<MainEventModel> events;

    public List<MainEventModel> getEvents() {
        return events;
    }

    /**
     * The notices joined into one line for the marquee.
     */
    public String getNoticeMergedText() {
        StringBuilder builder = new StringBuilder();
        for (String notice : notices) {
            if (builder.length() > 0) {
                builder.append("     ");
            }
            builder.append(notice);
        }
        return builder.toString();
    }

    /**
     * A shuffled copy of users; users itself keeps the server order.
     */
    public List<UserModel> getRandomUsers() {
        List<UserModel> randomUsers = new ArrayList<>(users);
        Collections.shuffle(randomUsers);
        return randomUsers;
    }

    public UserModel getRecommendUser() {
        return recommendUser;
    }

    public List<UserModel> getUsers() {
        return users;
    }
}
