package kr.co.weltalio.amasia.util;

import java.util.Comparator;

/**
 * Orders countries by name without regard to case. When two names differ only in case, a
 * case-sensitive comparison breaks the tie, which gives a fixed order; for example, "USA" sorts
 * before "usa".
 */
class CaseInsensitiveComparator implements Comparator<Country> {

    @Override
    public int compare(Country o1, Country o2) {
        String c1 = o1.getName();
        String c2 = o2.getName();

        int v = String.CASE_INSENSITIVE_ORDER.compare(c1, c2);
        return (v == 0) ? c1.compareTo(c2) : v;
    }
}
