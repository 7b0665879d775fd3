/*
 * Checks that addMiao puts 喵 before a trailing run of punctuation, at the end when there is none,
 * and at the start when the text is all punctuation, and leaves empty text empty.
 */
package com.server.cat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PunctuationHelperTest {
    @Test
    void putsMiaoBeforeTheEndingRunOfPunctuation() {
        assertEquals("你好，世界喵！?", PunctuationHelper.addMiao("你好，世界！?"));
        assertEquals("hi喵", PunctuationHelper.addMiao("hi"));
        assertEquals("喵?!", PunctuationHelper.addMiao("?!"));
        assertEquals("", PunctuationHelper.addMiao(""));
    }
}
