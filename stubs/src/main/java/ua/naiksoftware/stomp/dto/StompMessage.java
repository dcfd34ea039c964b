// Stand-in for the STOMP client's message class (ua.naiksoftware.stomp.dto.StompMessage): a received STOMP frame,
// of which the app reads the payload.
package ua.naiksoftware.stomp.dto;

import java.util.Collections;
import java.util.Map;

public class StompMessage {
    private final String stompCommand;
    private final Map<String, String> headers;
    private final String payload;

    public StompMessage(String stompCommand, Map<String, String> headers, String payload) {
        this.stompCommand = stompCommand;
        this.headers = headers != null ? headers : Collections.emptyMap();
        this.payload = payload;
    }

    public String getStompCommand() {
        return stompCommand;
    }

    public String findHeader(String key) {
        return headers.get(key);
    }

    public String getPayload() {
        return payload;
    }
}
