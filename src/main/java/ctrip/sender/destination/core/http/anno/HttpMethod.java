/*
 * Four request kinds, each carrying an int code from 0 to 3, returned by getIntMethod.
 */
package ctrip.sender.destination.core.http.anno;

public enum HttpMethod {

    GET(0),

    POST(1),

    POST_FILE(2),

    POST_IMG(3),
    ;
    private int intMethod;

    private HttpMethod(int httpMethod) {
        this.intMethod = httpMethod;
    }

    /**
     * @return the method
     */
    public int getIntMethod() {
        return intMethod;
    }
}
