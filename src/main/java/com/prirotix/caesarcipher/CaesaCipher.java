/*
 * Shifts each character of a string forward or back by a key within a given alphabet, treating the
 * alphabet as a ring. Characters not in the alphabet pass through, and an empty alphabet returns
 * the input as is.
 */
package com.prirotix.caesarcipher;

public class CaesaCipher {
    /**
     * Default alphabet, used by MainActivity when no alphabet has been saved.
     */
    static String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzАБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдежзийклмнопрстуфхцчшщъыьэюяі1234567890!\"№;:?*()_-=+@#<>,./$^& ";

    public static String encrypt (String input, int key, String alphabet) {
        if (alphabet.isEmpty()) return input;
        // Reducing the key first keeps the sum small: with alphabet "ABC" and key 4 the key
        // becomes 1, so 'C' at index 2 maps to (2+1)%3 = 0, giving 'A'.
        key = key % alphabet.length();
        StringBuffer buffer = new StringBuffer();
        for (int i=0; i<input.length(); i++) {
            // characters missing from the alphabet are copied unchanged
            int index = alphabet.indexOf(input.charAt(i));
            // indexOf returns the first match, so a character listed twice always shifts from its
            // first position.
            if (index != -1)
                buffer.append(alphabet.charAt((index + key) % alphabet.length()));
            else
                buffer.append(input.charAt(i));
        }
        return buffer.toString();
    }

    public static String decrypt (String input, int key, String alphabet) {
        if (alphabet.isEmpty()) return input;
        key = key % alphabet.length();
        StringBuffer buffer = new StringBuffer();
        for (int i=0; i<input.length(); i++) {
            // characters missing from the alphabet are copied unchanged
            int index = alphabet.indexOf(input.charAt(i));
            // Adding the length before subtracting keeps the value non-negative for a key in
            // 0..length-1: 'A' with key 1 in "ABC" gives (3+0-1)%3 = 2, back to 'C'.
            if (index != -1)
                buffer.append(alphabet.charAt((alphabet.length() + index - key) % alphabet.length()));
            else
                buffer.append(input.charAt(i));
        }
        return buffer.toString();
    }
}
