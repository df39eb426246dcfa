/*
 * Immutable pair of a response body string and its HTTP status code.
 */
package network;

public final class HttpResponse {
    public final int statusCode;
    public final String body;

    public HttpResponse(String body, int statusCode) {
        this.statusCode = statusCode;
        this.body = body;
    }

}
