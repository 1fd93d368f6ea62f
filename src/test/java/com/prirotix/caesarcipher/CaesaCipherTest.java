/*
 * Checks the cipher's static encrypt and decrypt against a six-letter alphabet, a blank one and
 * the default one, covering wrap-around, key reduction and pass-through of unlisted characters.
 */
package com.prirotix.caesarcipher;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CaesaCipherTest {
    @Test
    public void wrapsPastEitherEndAndReducesLargeKeys() {
        assertEquals("AB", CaesaCipher.encrypt("YZ", 2, "ABCXYZ"));
        assertEquals("YZ", CaesaCipher.decrypt("AB", 2, "ABCXYZ"));
        // With six letters, key 13 acts as 1 and key 6 as 0, so AB becomes BC and then stays AB.
        assertEquals("BC", CaesaCipher.encrypt("AB", 13, "ABCXYZ"));
        assertEquals("AB", CaesaCipher.encrypt("AB", 6, "ABCXYZ"));
        assertEquals("AB", CaesaCipher.decrypt("BC", 13, "ABCXYZ"));
    }

    @Test
    public void copiesCharactersOutsideAlphabetAndDecryptReversesEncrypt() {
        assertEquals("B-b!", CaesaCipher.encrypt("A-b!", 1, "ABC"));
        assertEquals("AB", CaesaCipher.decrypt("AB", 1, ""));
        String secret = CaesaCipher.encrypt("Hello, World! Привіт", 100, CaesaCipher.alphabet);
        assertEquals("Hello, World! Привіт", CaesaCipher.decrypt(secret, 100, CaesaCipher.alphabet));
    }
}
