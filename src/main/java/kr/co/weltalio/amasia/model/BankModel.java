/*
 * Holds a bank account entry whose status text starts as WAITING and is mapped to the nested enum
 * on each read.
 */
package kr.co.weltalio.amasia.model;

import java.io.Serializable;

public class BankModel implements Serializable {
    private String bankName;
    private String bankNumber;
    private String name;
    private String status = "WAITING";

    public enum Status {
        WAITING, ACCEPT, REJECTED;
    }

    @Override
    public String toString() {
        // Only an accepted entry exposes its details, joined as status,name,bankName,bankNumber;
        // otherwise just the status text is returned.
        if (getStatus() == Status.ACCEPT) {
            return status + "," + name + "," + bankName + "," + bankNumber;
        } else {
            return status;
        }
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getName() {
        return name;
    }

    public Status getStatus() {
        switch (status) {
            case "REJECTED":
                return Status.REJECTED;
            case "ACCEPT":
                return Status.ACCEPT;
            // Unknown status text falls back to WAITING.
            default:
                return Status.WAITING;
        }
    }
}
