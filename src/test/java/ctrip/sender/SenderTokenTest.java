/*
 * Makes 1000 send results in a tight loop from one Sender, so many share a millisecond. The
 * HashSet ends below 1000 if any token repeats.
 */
package ctrip.sender;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The thread pool keeps each answer under its send's token, so sends that start in the same
 * millisecond (the guide's locating asks for the near city once per waiting page) must not share one.
 */
public class SenderTokenTest {

    @Test
    public void sendsInTheSameMillisecondGetTheirOwnTokens() {
        // An empty anonymous subclass is enough, since createSenderResult is used as Sender
        // defines it.
        Sender sender = new Sender() {
        };
        Set<String> tokens = new HashSet<String>();
        for (int i = 0; i < 1000; i++) {
            tokens.add(sender.createSenderResult("sendDistrictNearCitySearchRequest").getToken());
        }
        assertEquals(1000, tokens.size());
    }
}
