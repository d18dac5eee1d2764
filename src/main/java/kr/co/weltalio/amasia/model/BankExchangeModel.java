package kr.co.weltalio.amasia.model;

/**
 * The user's registered bank account and last pin exchange request; either may be null.
 */
public class BankExchangeModel {
    private BankModel bank;
    private ExchangeModel exchange;

    public BankModel getBank() {
        return bank;
    }

    public ExchangeModel getExchange() {
        return exchange;
    }

    public boolean hasExchange() {
        return exchange != null;
    }

    /**
     * Only an account the admin has accepted can be used for exchange.
     */
    public boolean hasAvailableBank() {
        return bank != null && bank.getStatus() == BankModel.Status.ACCEPT;
    }

    @Override
    public String toString() {
        return "bank:" + bank + "\nexchange:" + exchange;
    }
}
