/*
 * Read-only certification flag; false unless something outside this class fills it.
 */
package kr.co.weltalio.amasia.model;

public class CertifiedUserModel {
    private boolean isCertified;

    public boolean isCertified() {
        return isCertified;
    }
}
