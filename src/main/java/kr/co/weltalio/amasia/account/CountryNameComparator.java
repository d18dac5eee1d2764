/*
 * Orders countries by name with the default-locale Collator, comparing the second name to the
 * first so a name that collates later sorts first; for example, "Korea" comes before "Japan".
 */
package kr.co.weltalio.amasia.account;

import java.text.Collator;
import java.util.Comparator;

import kr.co.weltalio.amasia.util.Country;

class CountryNameComparator implements Comparator<Country> {
    final CountryDialog dialog;
    private final Collator collator;

    CountryNameComparator(CountryDialog dialog) {
        this.dialog = dialog;
        collator = Collator.getInstance();
    }

    @Override
    public int compare(Country o1, Country o2) {
        // 내림차순 으루다가...
        return collator.compare(o2.getName(), o1.getName());

    }
}
