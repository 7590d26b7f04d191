/*
 * Stand-in for the measurement library's settings cache (shrunk by R8). a asks for a reset, b the
 * string cache (null until first use), c to f the typed caches, g the version token, h whether the
 * prefixed entries were bulk-loaded, i the prefixes served by the bulk load.
 */
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class y1_2 {
    public final AtomicBoolean a = new AtomicBoolean();
    @SuppressWarnings("rawtypes")
    public HashMap b;
    public final HashMap<String, Boolean> c = new HashMap<>();
    public final HashMap<String, Integer> d = new HashMap<>();
    public final HashMap<String, Long> e = new HashMap<>();
    public final HashMap<String, Float> f = new HashMap<>();
    public Object g;
    public boolean h;
    public String[] i = new String[0];
}
