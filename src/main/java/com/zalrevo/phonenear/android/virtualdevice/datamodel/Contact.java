/*
 * Plain contact record filled by ContactReader, where numbers maps each phone number to its label.
 */
package com.zalrevo.phonenear.android.virtualdevice.datamodel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A phone contact as ContactReader builds it, with its numbers mapped to their labels.
 */
public class Contact {

    public long id;
    public long rawId;
    public int version;
    public String accountType;
    public String displayName;
    public String firstName;
    public String lastName;
    public String photoUri;
    /**
     * LinkedHashMap keeps the numbers in the order they were added, which is the order
     * ContactCache tries them.
     */
    public final Map<String, String> numbers = new LinkedHashMap<String, String>();

    /**
     * A number added twice keeps one entry: the newer label replaces the old one, and the position
     * stays where it was first added.
     */
    public void addNumber(String number, String label) {
        numbers.put(number, label);
    }

    @Override
    public String toString() {
        return "Contact{id=" + id + ", rawId=" + rawId + ", displayName=" + displayName + ", firstName=" + firstName
                + ", lastName=" + lastName + ", numbers=" + numbers + ", accountType=" + accountType
                + ", version=" + version + ", photoUri=" + photoUri + "}";
    }
}
