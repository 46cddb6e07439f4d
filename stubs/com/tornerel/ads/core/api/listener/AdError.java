package com.tornerel.ads.core.api.listener;

/** Stand-in for the host's load error: its kind, with the network's code and message. */
public class AdError {
    private final String kind;
    private int code;
    private String message;

    private AdError(String kind) {
        this.kind = kind;
    }

    public static AdError NO_FILL() {
        return new AdError("NO_FILL");
    }

    public static AdError INVALID_REQUEST() {
        return new AdError("INVALID_REQUEST");
    }

    public static AdError TIMEOUT() {
        return new AdError("TIMEOUT");
    }

    public static AdError NETWORK_ERROR() {
        return new AdError("NETWORK_ERROR");
    }

    public static AdError INTERNAL_ERROR() {
        return new AdError("INTERNAL_ERROR");
    }

    public AdError appendError(int code, String message) {
        this.code = code;
        this.message = message;
        return this;
    }

    public String getKind() {
        return kind;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return kind + " (" + code + ": " + message + ")";
    }
}
