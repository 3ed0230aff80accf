/*
 * Checks upper-casing of single chars and their ASCII codes.
 */
package org.lorronia.type;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CharactersTest {

    @Test
    void upperCaseAndAsciiCode() {
        assertEquals('Q', Characters.toUpperCase('q'));
        assertEquals(65, Characters.getAsciiCode('A'));
    }

    @Test
    void widenedUpperCaseKeepsFirstChar() {
        // The upper case of ß is the two-letter "SS", and only its first letter is expected back.
        assertEquals('S', Characters.toUpperCase('ß'));
    }
}
