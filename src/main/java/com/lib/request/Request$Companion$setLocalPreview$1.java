package com.lib.request;

public final class Request$Companion$setLocalPreview$1 {
    public static int initMarker;
}
