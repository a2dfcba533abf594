/*
 * Serializable data holder for one menu entry: a display name, an int length value, an int that
 * Utils fills with a drawable resource id, and a list of option labels. Utils.SetMenuItem creates
 * and fills these objects.
 */
package com.altarix.freegiftcardgenerator.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuItemcode implements Serializable
{
    String key_name;
    /**
     * Primitive ints default to 0 until set, so getKey_length and getKey_color_code return 0, not
     * null, on a fresh object.
     */
    int key_length,key_color_code;
    /**
     * Stored by reference as passed in, and stays null until setKey_code is called.
     */
    ArrayList<String> key_code;

    public String getKey_name() {
        return key_name;
    }

    public void setKey_name(String key_name) {
        this.key_name = key_name;
    }

    public Integer getKey_length() {
        return key_length;
    }

    public void setKey_length(int key_length) {
        this.key_length = key_length;
    }

    public ArrayList<String> getKey_code() {
        return key_code;
    }

    public void setKey_code(ArrayList<String> key_code) {
        this.key_code = key_code;
    }

    public Integer getKey_color_code() {
        return key_color_code;
    }

    public void setKey_color_code(int key_color_code) {
        this.key_color_code = key_color_code;
    }
}
