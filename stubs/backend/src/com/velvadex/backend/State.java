package com.velvadex.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * What the backend keeps in memory while it runs: members, sign-in sessions, travellers, orders,
 * payments, and every call received (for tests). Area handlers add what they need.
 */
public class State {

    /** Members by member id. */
    public final Map<String, JSONObject> members = new ConcurrentHashMap<>();
    /** Uploaded portrait pictures by the address handed out for them. */
    public final Map<String, byte[]> portraits = new ConcurrentHashMap<>();
    /** Signed-in member id by session token. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Travellers by member id. */
    public final Map<String, List<JSONObject>> travellers = new ConcurrentHashMap<>();
    /** Security codes by the mobile or email they were sent to (nothing is sent: tests read them here). */
    public final Map<String, String> securityCodes = new ConcurrentHashMap<>();
    /** Red envelopes (ATRedEnvelope) by member id; a member gets data/red_envelopes.json when first asked. */
    public final Map<String, List<JSONObject>> redEnvelopes = new ConcurrentHashMap<>();
    /** Orders by order number. */
    public final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    /** Payments by order number. */
    public final Map<String, JSONObject> payments = new ConcurrentHashMap<>();
    /** Every call received, oldest first: {"code", "frontEndType", "requestObject"}. */
    public final List<JSONObject> calls = new CopyOnWriteArrayList<>();
    /** Tracking events received (AT_TRACKING), each with its "deviceInfo". */
    public final List<JSONObject> trackingEvents = new CopyOnWriteArrayList<>();
    /** Tracking transactions received (AT_TRACKING), each with its "deviceInfo". */
    public final List<JSONObject> trackingTransactions = new CopyOnWriteArrayList<>();

    private final AtomicLong ids = new AtomicLong(1000);

    /** A new id, unique while the backend runs: prefix + number. */
    public String nextId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    /** Now, as orders keep their booking time (createTime). */
    public static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The calls received with one code, oldest first. */
    public List<JSONObject> calls(String code) {
        List<JSONObject> found = new CopyOnWriteArrayList<>();
        for (JSONObject call : calls) {
            if (code.equals(call.getString("code"))) {
                found.add(call);
            }
        }
        return found;
    }

    public void reset() {
        members.clear();
        portraits.clear();
        sessions.clear();
        travellers.clear();
        securityCodes.clear();
        redEnvelopes.clear();
        orders.clear();
        payments.clear();
        calls.clear();
        trackingEvents.clear();
        trackingTransactions.clear();
    }
}
