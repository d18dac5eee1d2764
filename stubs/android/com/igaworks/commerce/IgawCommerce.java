// Stand-in for the IGAWorks SDK's com.igaworks.commerce.IgawCommerce: the enums its callers pass.
package com.igaworks.commerce;

public class IgawCommerce {
    public enum Currency {
        KR_KRW
    }

    public enum IgawPaymentMethod {
        MobilePayment
    }
}
