// Stand-in for the Baidu location SDK's Address (all fields null when no address was asked for or known).
package com.baidu.location;

public class Address {
    public final String adcode;
    public final String city;
    public final String street;
    public final String address;

    Address(String adcode, String city, String street, String address) {
        this.adcode = adcode;
        this.city = city;
        this.street = street;
        this.address = address;
    }
}
