/*
 * Pulls the recognized words out of the recognizer's XML reply with a pull parser that walks the
 * events until the first rawtext element.
 */
package ctrip.android.view.voice.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the recognizer's result: an XML document whose rawtext element holds the words heard.
 */
public class VoiceUtil {

    /** The words heard; "" when the document has no rawtext. Throws on a document that isn't XML. */
    public static String parseVoiceXml(InputStream inputStream) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        // The stream is read as UTF-8 here, so the caller passes raw bytes and needs no reader of
        // its own.
        parser.setInput(inputStream, "UTF-8");
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // The name test ignores case, so RAWTEXT or RawText also match; only the first such
            // element counts and any later one is never read.
            if (eventType == XmlPullParser.START_TAG && "rawtext".equalsIgnoreCase(parser.getName())) {
                // nextText reads the element's text up to its end tag and throws on a child
                // element; for "<rawtext> hi there </rawtext>" the result is "hi there".
                return parser.nextText().trim();
            }
            eventType = parser.next();
        }
        // Reached when END_DOCUMENT comes first, as with a reply holding only other elements.
        return "";
    }
}
