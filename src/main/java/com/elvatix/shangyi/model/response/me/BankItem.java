package com.elvatix.shangyi.model.response.me;

/**
 * One bank of bank_query: bankname is shown in the picker, bankid is sent.
 */
public class BankItem {
    private String bankid;
    private String bankname;

    public String getBankid() {
        return bankid;
    }

    public String getBankname() {
        return bankname;
    }
}
