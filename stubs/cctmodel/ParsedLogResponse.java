// Stand-in for Google DataTransport's parsed CCT log response: how long to wait before the next request.
package cctmodel;

public final class ParsedLogResponse extends LogResponse {
    public final long nextRequestWaitMillis;

    public ParsedLogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
