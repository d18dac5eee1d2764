/*
 * Search filters fixed once through the constructor; the class has no getters or setters.
 */
package kr.co.weltalio.amasia.model;

/**
 * Body of the user search request.
 */
public class SearchModel {
    private String province;
    private String city;
    /**
     * The constructor stores ageMin and ageMax as given, without checking their order.
     */
    private int ageMin;
    private int ageMax;
    private String style;
    private String gender;

    public SearchModel(String province, String city, int ageMin, int ageMax, String style, String gender) {
        this.province = province;
        this.city = city;
        this.ageMin = ageMin;
        this.ageMax = ageMax;
        this.style = style;
        this.gender = gender;
    }
}
