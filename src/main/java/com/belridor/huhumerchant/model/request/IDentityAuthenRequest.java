/*
 * Identity check data: the four photo fields start as empty strings, while readlName and idNumber
 * start null until the caller sets them.
 */
package com.belridor.huhumerchant.model.request;

public class IDentityAuthenRequest {
    public String personPhoto;
    public String idcardPerson;
    public String idcardFront;
    public String idcardBack;
    public String readlName;
    public String idNumber;

    public IDentityAuthenRequest() {
        this.personPhoto = "";
        this.idcardPerson = "";
        this.idcardFront = "";
        this.idcardBack = "";
    }
}
