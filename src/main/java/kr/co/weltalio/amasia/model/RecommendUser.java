/*
 * Wraps one UserModel as an entry of a recommendation list.
 */
package kr.co.weltalio.amasia.model;

public class RecommendUser {
    UserModel user;
}
