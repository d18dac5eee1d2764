/*
 * One following entry: a numeric id and its user, both read-only.
 */
package kr.co.weltalio.amasia.model;

public class FollowingModel {
    private long id;
    UserModel user;

    public long getId() {
        return id;
    }

    public UserModel getUser() {
        return user;
    }
}
