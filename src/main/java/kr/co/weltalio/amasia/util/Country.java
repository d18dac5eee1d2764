/*
 * Represents a country by its ISO code and its display name in the device language, both built
 * from java.util.Locale. Factory methods create one country or the sorted full list, and can keep
 * only the countries that have an entry in DialCodes. Instance methods give the dial code, a flag
 * image address and checks for specific countries.
 */
package kr.co.weltalio.amasia.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class Country {

    // name holds the ISO country code, code holds the localized display name
    private String name = "KR", code;

    public static Country ofDefault(){
        return Country.ofCode("KR");
    }

    /**
     * Uppercases the code, so "jp" and "JP" give the same result; the display name follows the
     * device language, for example JP shows as Japan on an English device.
     */
    public static Country ofCode(String code){
        Locale loc = new Locale(Locale.getDefault().getLanguage(), code.toUpperCase());
        Country c = new Country();
        c.name = loc.getCountry();
        c.code = loc.getDisplayCountry();
        return c;
    }

    /**
     * Builds one Country per ISO code whose display name is not blank, then sorts the list with
     * CaseInsensitiveComparator.
     */
    public static ArrayList<Country> getAll(){
        String locales[] = Locale.getISOCountries();
        ArrayList<Country> countries = new ArrayList<>();
        for (String locale : locales) {
            Locale loc = new Locale(Locale.getDefault().getLanguage(), locale);
            String country = loc.getDisplayCountry();
            if (country.trim().length() > 0 && !countries.contains(country)) {
                Country c = new Country();
                c.name = loc.getCountry();
                c.code = loc.getDisplayCountry();
                if(!c.code.equals("SP") && !c.code.equals("ZG")){
                    countries.add(c);
                }
            }
        }
        Collections.sort(countries, new CaseInsensitiveComparator());
        return countries;
    }


    public static ArrayList<Country> getAllWithDialCode(){
        ArrayList<Country> countries = Country.getAll();

        // Indexes are collected first and removed afterwards, because removing inside the for-each
        // loop would throw ConcurrentModificationException.
        ArrayList<Integer> nullDialCodeIndexes = new ArrayList<>();

        for(Country c : countries){
            if(c.getDialCode() == null){
                nullDialCodeIndexes.add(countries.indexOf(c));
            }
        }

        // Removing from the highest index down keeps the lower stored indexes valid, and the int
        // cast selects remove(int) rather than remove(Object).
        for(int i = nullDialCodeIndexes.size() - 1; i >= 0; --i){
            countries.remove((int) nullDialCodeIndexes.get(i));
        }

        return countries;
    }

    public String getCode() {
        return name;
    }

    public String getName() {
        return code;
    }

    /**
     * Looks up the uppercase ISO code and returns null when DialCodes has no entry;
     * getAllWithDialCode uses that null as its filter.
     */
    public String getDialCode(){
        return (String) DialCodes.getMap().get(name.toUpperCase());
    }

    /**
     * Flag image names use the lowercase ISO code.
     */
    public String getFlagUrl(){
        return "http://img.geonames.org/flags/m/" + name.toLowerCase() + ".png";
    }

    public boolean isJapan(){
        return this.name.equals("JP") || this.name.equals("jp");
    }

    /**
     * Domestic means Korea, the app's home market.
     */
    public boolean isDomestic(){
        return isKorea();
    }

    /**
     * Coupons bought in Japan are delivered by email.
     */
    public boolean isEmailLocale(){
        return isJapan();
    }

    /**
     * Coupons bought in Taiwan are delivered to the phone without showing the number.
     */
    public boolean isPhoneLocale(){
        return isTaiwan();
    }

    public boolean isKorea(){
        return this.name.equals("KR") || this.name.equals("kr");
    }

    public boolean isTaiwan(){
        return this.name.equals("TW") || this.name.equals("tw");
    }
}
