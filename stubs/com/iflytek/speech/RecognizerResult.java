// Stand-in for the iFlytek speech SDK, which is not served: only the members this app calls.
package com.iflytek.speech;

public class RecognizerResult {
    public String text;
}
