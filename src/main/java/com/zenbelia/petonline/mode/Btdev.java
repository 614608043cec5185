/*
 * Pairs a Bluetooth device name with an address; the constructor fixes the name, while the address
 * can be replaced later.
 */
package com.zenbelia.petonline.mode;

public class Btdev {
    String  bt_name;
    String  address;

    public Btdev(String name, String address) {
        this.bt_name = name;
        this.address = address;
    }

    public String getBt_name() {
        return bt_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
