package com.velvadex.backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The handlers by ATAPICode value. Each area class registers its codes here; add a line to the
 * constructor for a new area.
 */
public class HandlerRegistry {

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    public HandlerRegistry() {
        VersionHandlers.register(this);
        HomeHandlers.register(this);
        HomeAreaHandlers.register(this);
        AccountHandlers.register(this);
        PickerHandlers.register(this);
        FlightHotelHandlers.register(this);
        HotelHandlers.register(this);
        FlightHandlers.register(this);
        TourHandlers.register(this);
        PayHandlers.register(this);
        OrderHandlers.register(this);
    }

    /** Registers the handler of one code (the ATAPICode value, e.g. "80100001"). */
    public void register(String code, Handler handler) {
        if (handlers.put(code, handler) != null) {
            throw new IllegalStateException("code registered twice: " + code);
        }
    }

    /** Test hook: the code is answered by the handler given; returns the handler it had. */
    public Handler replace(String code, Handler handler) {
        return handlers.put(code, handler);
    }

    public Handler get(String code) {
        return code == null ? null : handlers.get(code);
    }

    public boolean has(String code) {
        return get(code) != null;
    }
}
