/*
 * One fan entry wrapping its user; null until filled from outside.
 */
package kr.co.weltalio.amasia.model;

public class FanModel {
    UserModel user;

    public UserModel getUser() {
        return user;
    }
}
