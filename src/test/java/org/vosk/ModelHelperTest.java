/*
 * Checks that ModelHelper raises IOException in two ways. throwUnchecked is caught as plain
 * Exception and then checked to be an IOException with the given message. throwWithDetail is
 * caught as IOException directly, and its message is the prefix followed by the path.
 */
package org.vosk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import org.junit.Test;

public class ModelHelperTest {
    @Test
    public void throwsIOExceptionsWithAndWithoutDeclaring() {
        try {
            ModelHelper.throwUnchecked("Failed to create a model");
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
            assertEquals("Failed to create a model", e.getMessage());
        }
        try {
            // The prefix, the second argument, ends with a space, so the message reads as the
            // prefix directly followed by the path.
            ModelHelper.throwWithDetail("/models/m1", "Failed to open ");
            fail();
        } catch (IOException e) {
            assertEquals("Failed to open /models/m1", e.getMessage());
        }
    }
}
