/*
 * Bundles many unrelated helpers into one class that holds two untyped slots, primary and
 * secondary, plus a fixed kind set by whichever constructor ran. Each constructor fills the slots
 * with the objects its later methods cast back out. The roles include a cross-process file lock,
 * cached permission checks, a billing event logger, key-event forwarding, fragment lifecycle
 * fan-out, a lazily built backend registry, a settings lookup with a versioned cache, and
 * Reed-Solomon error-correction encoding. Callers must use only the methods that match the
 * constructor they used, because every method casts primary and secondary to the types it expects.
 */
package app.core

import A0.b0_2
import A0.d0_2
import A0.m_2

import B1.k_2

import C2.d_2
import C2.i_2

import L2.l_2
import L2.x_2

import S0.M_2

import X.U_2

import Z1.f1_2

import a1.p_2
import a1.y_2
import a1.z_2

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.internal.measurement.D
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.G_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.v1_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.internal.measurement.y1_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.internal.play_billing.A0_2
import com.google.android.gms.internal.play_billing.C1_2
import com.google.android.gms.internal.play_billing.D1_2
import com.google.android.gms.internal.play_billing.E1_2
import com.google.android.gms.internal.play_billing.H1_2
import com.google.android.gms.internal.play_billing.I1_2
import com.google.android.gms.internal.play_billing.l1
import com.google.android.gms.internal.play_billing.m1_2
import com.google.android.gms.internal.play_billing.p1_2
import com.google.android.gms.internal.play_billing.s1_2
import com.google.firebase.iid.FirebaseInstanceId

import d2.r_2

import i3.v_2

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ThreadPoolExecutor

import k0.K_2
import k0.L_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

/**
 * kind never changes after construction. Apart from toString, no method checks it: each method
 * just casts the slots. If a method is called on an instance built for another role, a
 * ClassCastException follows at the first cast.
 */
class MultiHolder : b0_2, d2.f_2, M_2, D, e4.d_2, d2.d_2, v_2 {
    val kind: Int

    /**
     * Leaves primary and secondary null. The two permission helpers need that, because they treat
     * null as "not checked yet".
     */
    constructor(kind: Int, z: Boolean) {
        this.kind = kind
    }

    /**
     * Stores primary and secondary as given. acquireFileLock uses this form with kind 9:
     * the channel goes in primary and the lock in secondary, which is the layout releaseLock casts
     * back.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    companion object {
        @JvmField
        var instance: MultiHolder? = null

        /**
         * Synchronized on the companion, so concurrent first calls share one instance. Both slots
         * of that instance start null, ready for the permission caches.
         */
        @Synchronized
        fun getInstance(): MultiHolder {
            if (instance == null) {
                instance = MultiHolder(0, false).apply {
                    primary = null
                    secondary = null
                }
            }
            return instance!!
        }

        /**
         * Opens or creates a lock file in the app's files directory and takes an exclusive lock on
         * its whole channel. lock() blocks until no other process holds it. Every process of the
         * app uses the same path, so those processes serialize on it. The caller must later call
         * releaseLock on the result. A null result means the failure was logged and the caller
         * runs without the lock.
         */
        fun acquireFileLock(applicationContext: Context): MultiHolder? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            return try {
                val file = File(applicationContext.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                MultiHolder(channel, 9, lock)
            } catch (throwable: Throwable) {
                // Only I/O failures, errors and overlapping locks are swallowed
                if (throwable !is IOException && throwable !is Error && throwable !is OverlappingFileLockException) {
                    throw throwable
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", throwable)
                // The lock is released before the channel is closed. Failures during this cleanup
                // are dropped, so the log line above keeps the original cause.
                if (lock != null) {
                    try { lock.release() } catch (ioException: IOException) {}
                }
                if (channel != null) {
                    try { channel.close() } catch (ioException: IOException) {}
                }
                null
            }
        }
    }

    /**
     * Checks the permission once and keeps the answer in secondary as a Boolean; later calls reuse
     * it without asking the Context again.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        if (this.secondary as Boolean? == null) {
            this.secondary = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED
        }
        // The hint is logged on every call while the permission is missing, not only on the first.
        if (!(this.secondary as Boolean) && Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
            Log.d(
                "FirebaseInstanceId",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return this.secondary as Boolean
    }

    /**
     * Same caching scheme as hasNetworkStatePermission, but it keeps its result in primary. The
     * two checks therefore use separate slots of one instance.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (this.primary as Boolean? == null) {
            this.primary = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED
        }
        if (!(this.primary as Boolean) && Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
            Log.d(
                "FirebaseInstanceId",
                "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return this.primary as Boolean
    }

    /**
     * Order matters: the lock is released before its channel closes. An IOException from either
     * step is only logged. If release throws, close is skipped, because both calls share one try
     * block.
     */
    fun releaseLock() {
        try {
            (this.secondary as FileLock).release()
            (this.primary as FileChannel).close()
        } catch (exception: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", exception)
        }
    }

    /**
     * Seeds the generator cache with the one-coefficient polynomial [1] at index 0. That keeps the
     * invariant that generators[d] has degree d, which computeErrorCorrection relies on when it
     * indexes by ecBytes.
     */
    constructor(gf: U2.a_2) {
        this.kind = 11
        this.primary = gf
        val arrayList = ArrayList<U2.b_2>()
        this.secondary = arrayList
        arrayList.add(U2.b_2(gf, intArrayOf(1)))
    }

    /**
     * primary and secondary take their meaning from the constructor that ran. See each constructor
     * for the types that its matching methods cast them to.
     */
    var primary: Any? = null
    var secondary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                // Kind 8 pairs an empty SparseIntArray with A1.e_2.d.
                this.primary = SparseIntArray()
                this.secondary = A1.e_2.d
            }
            27 -> {
                val defaults = l2.c_2.a
                this.primary = A3.d_2(defaults.primary as A3.d_2)
                // Arrays.copyOf makes a new array of exactly 10 longs. It pads with zeros if the
                // defaults are shorter and truncates if they are longer, so writes to it never
                // reach the shared default array.
                this.secondary = Arrays.copyOf(defaults.secondary as LongArray, 10)
            }
            else -> {
                // Both maps hold weak keys, so entries vanish once their keys become unreachable.
                // Each map is wrapped for synchronized access. notifyPendingResults locks on these
                // same map objects while it copies them.
                this.primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                this.secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
        }
    }

    /**
     * Sets up the billing logger. primary holds the metadata stamped on every event, and secondary
     * holds the d0_2 sink that the log methods send to.
     */
    constructor(context: Context, metadata: com.google.android.gms.internal.play_billing.w1_2) {
        this.kind = 2
        val sink = d0_2()
        try {
            h1.p_2.b(context)
            sink.b = h1.p_2.a().c(f1.a_2.e).a("PLAY_BILLING_LIBRARY", e1.c_2("proto"), B2.f_2(1))
        } catch (throwable: Throwable) {
            // If transport setup throws, the sink is still created: its a flag is set to true and
            // its b field is left unset, and the constructor goes on normally.
            sink.a = true
        }
        this.secondary = sink
        this.primary = metadata
    }

    /**
     * Used by lookupBackendFactory. A null secondary marks the backend map as not yet loaded.
     */
    constructor(context: Context) {
        this.kind = 23
        this.secondary = null
        this.primary = context
    }

    constructor(reviewManager: e2.e_2) {
        this.kind = 20
        // The Handler is bound to the main looper, so anything posted through it runs on the main
        // thread.
        this.secondary = Handler(Looper.getMainLooper())
        this.primary = reviewManager
    }

    /**
     * Kind 7 collects "key=value" strings for toString. secondary is the object whose simple class
     * name heads the output.
     */
    constructor(target: Any?) {
        this.kind = 7
        this.secondary = target
        this.primary = ArrayList<String>()
    }

    constructor(c: String, b1: N1.g, f: B2.f_2) {
        this.kind = 3
        this.secondary = c
        this.primary = b1
    }

    constructor(executor: ThreadPoolExecutor?) {
        this.kind = 6
        this.secondary = u.b_2()
        this.primary = executor
    }

    constructor(c: Z1.d0_2, b1: String?) {
        this.kind = 13
        this.primary = b1
        this.secondary = c
    }

    /**
     * Kind 12 drives the dispatchFragment methods. CopyOnWriteArrayList lets those methods iterate
     * without a lock while others change the list.
     */
    constructor(fragmentManager: U_2) {
        this.kind = 12
        this.primary = fragmentManager
        this.secondary = CopyOnWriteArrayList<Any?>()
    }

    constructor(channelHolder: l2.g) {
        this.kind = 24
        this.secondary = N1.k_2()
        this.primary = channelHolder
    }

    /**
     * On API level 33 and above, J.c_2.o is called with the view before it is stored. Assigning
     * slot.b = this gives slot a reference back to this holder.
     */
    constructor(view: View, inputMethodManager: InputMethodManager, slot: l2.g) {
        this.kind = 25
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            J.c_2.o(view)
        }
        this.secondary = view
        this.primary = inputMethodManager
        slot.b = this
    }

    constructor(c: f1_2) {
        this.kind = 14
        this.secondary = c
    }

    /**
     * The K_2 object is created once and reused by every findFirstVisibleChild call. Its bound
     * fields and flags are overwritten before each test.
     */
    constructor(callback: L_2) {
        this.kind = 26
        this.primary = callback
        val check = K_2()
        check.a = 0
        this.secondary = check
    }

    /**
     * Returns a task that completes with the outcome of the review request. When no service
     * connection exists, it returns an already failed task and never contacts anything.
     */
    fun requestInAppReview(): r_2 {
        val reviewManager = this.primary as e2.e_2
        val logger: m_2 = e2.e_2.c
        logger.a("requestInAppReview (%s)", reviewManager.b)
        val service = reviewManager.a
        if (service == null) {
            // The error is logged only when that level is enabled for the tag.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", m_2.c(logger.a, "Play Store app is either not installed or not the official version"))
            }
            val errorCode = -1
            val messages = g2.a_2.a
            // For code -1 this gives "Review Error(-1): <text> (<reference url>#<name>)" when
            // g2.a_2.a has an entry for -1. Otherwise the text after the colon is empty.
            val message = String.format(
                Locale.getDefault(), "Review Error(%d): %s", errorCode,
                if (!messages.containsKey(errorCode)) ""
                else (messages[errorCode] as String?) +
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                    (g2.a_2.b[errorCode] as String?) + ")"
            )
            val status = Status(-1, message, null, null)
            // The failure reaches the caller as a task completed with an exception that wraps
            // Status(-1, message). Nothing is thrown.
            return com.google.android.gms.internal.play_billing.m_2.o(k_2(status))
        }
        // The same task is handed to both the callback and the request, so whichever finishes the
        // work completes the one task returned here. The request is posted through service.a()
        // rather than run on this thread.
        val task = d2.j_2()
        val callback = e2.c_2(reviewManager, task, task)
        val request = f2.f_2(service, task, task, callback)
        service.a().post(request)
        return task.a
    }

    fun notifyPendingResults(force: Boolean, status: Status) {
        // Each map is copied while holding its own monitor, so the loops below iterate snapshots.
        // Entries added or dropped later by other threads cannot break iteration.
        val results = synchronized(this.primary as Map<*, *>) {
            HashMap<Any?, Any?>(this.primary as Map<Any?, Any?>)
        }
        val tasks = synchronized(this.secondary as Map<*, *>) {
            HashMap<Any?, Any?>(this.secondary as Map<Any?, Any?>)
        }
        for (entry in results.entries) {
            if (force || entry.value as Boolean) {
                throw ClassCastException()
            }
        }
        // With force false, only entries whose Boolean value is true get the status. With force
        // true, every task key gets it.
        for (entry in tasks.entries) {
            if (!force && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as d2.j_2).c(B1.d_2(status))
        }
    }

    /**
     * Resolves a value in a scope. Values of type r_2 are sent to the handler registered under
     * their name in primary. An unknown name falls back to the default handler in secondary. Any
     * other value is returned unchanged.
     */
    fun evaluate(scope: x_2, value: o_2): o_2 {
        A1_2.f(scope)
        if (value is com.google.android.gms.internal.measurement.r_2) {
            val arguments = value.b
            val handlers = this.primary as HashMap<*, *>
            val name = value.a
            return (if (handlers.containsKey(name)) handlers[name] as t_2 else this.secondary as t_2).b(name, scope, arguments)
        }
        return value
    }

    /**
     * Reads one string setting through the content resolver, using a cache shared process-wide in
     * w1_2.a. Lookups that hit the cache, or that fall under a bulk-loaded prefix, answer from
     * memory. Other keys cost one query. A failed provider gives null, and that null is not
     * cached.
     */
    fun getGservicesValue(): Any? {
        val holder = this.primary as G1_2
        val key = this.secondary as String
        val contentResolver = (holder.b as Context).contentResolver
        val instance: y1_2 = w1_2.a
        // The holder must carry a Context whose content resolver is non-null. Otherwise this
        // throws IllegalStateException before touching the cache.
        if (contentResolver == null) {
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }
        var version: Any? = null
        synchronized(instance) {
            // On the first call, this creates an empty cache and a fresh version token, and
            // registers a content observer on the settings URI. Any later change notification is
            // picked up through the flag reset below.
            if (instance.b == null) {
                instance.a.set(false)
                instance.b = HashMap<Any?, Any?>(16, 1.0f)
                instance.g = Any()
                contentResolver.registerContentObserver(v1_2.a, true, O.a_2(1, instance))
            } else if (instance.a.getAndSet(false)) {
                instance.b.clear()
                instance.c.clear()
                instance.d.clear()
                instance.e.clear()
                instance.f.clear()
                instance.g = Any()
                instance.h = false
            }
            // The version is captured under the lock. After the unlocked query, a result is cached
            // only if no reset happened meanwhile, so a stale value is never stored over newer
            // data.
            version = instance.g
            if (instance.b.containsKey(key)) {
                return instance.b[key] as String?
            }
            // A key that starts with a configured prefix is served entirely from a bulk load of
            // all prefixed entries, made at most once per cache version. Such keys never fall
            // through to the single-key query.
            for (prefix in instance.i) {
                if (key.startsWith(prefix)) {
                    if (!instance.h) {
                        try {
                            val map = z1_2.a(contentResolver, instance.i)
                            if (!map.isEmpty()) {
                                val keySet = map.keys
                                // Keys already present in the four other caches are dropped from
                                // the bulk map, so the bulk load does not put a second copy of
                                // them into the string cache.
                                keySet.removeAll(instance.c.keys)
                                keySet.removeAll(instance.d.keys)
                                keySet.removeAll(instance.e.keys)
                                keySet.removeAll(instance.f.keys)
                            }
                            if (!map.isEmpty()) {
                                if (instance.b.isEmpty()) {
                                    instance.b = map
                                } else {
                                    instance.b.putAll(map)
                                }
                            }
                            // Set only after a successful bulk load. A failed load leaves it
                            // false, so the next prefixed lookup tries again.
                            instance.h = true
                        } catch (providerError: B1_2) {}
                        if (instance.b.containsKey(key)) {
                            return instance.b[key] as String?
                        }
                    }
                    // The bulk load is done and the key is absent, so the answer is null. No
                    // further query is made for this key.
                    return null
                }
            }
        }
        // This query runs outside the lock, so a slow provider does not block other readers of the
        // cache.
        var value: String? = null
        try {
            val cursor = contentResolver.query(v1_2.a, null, null, arrayOf(key), null)
            try {
                if (cursor == null) {
                    throw B1_2("Failed to connect to GservicesProvider")
                }
                // Takes column 1 of the first row, or null when no row matches.
                value = if (cursor.moveToFirst()) cursor.getString(1) else null
            } catch (th: Throwable) {
                // The cursor is closed before the error is rethrown. A failure while closing is
                // attached as suppressed, so the first error stays the primary cause.
                if (cursor != null) {
                    try {
                        cursor.close()
                    } catch (suppressed: Throwable) {
                        th.addSuppressed(suppressed)
                    }
                }
                throw th
            }
            cursor!!.close()
        } catch (providerError: B1_2) {
            return null
        }
        if (value != null && value.equals(null)) {
            value = null
        }
        // Example: thread A captures version V and starts querying; a change notice arrives and
        // the next call resets the token to W. A's result is then not cached, because V is not W.
        synchronized(instance) {
            if (version === instance.g) {
                instance.b.put(key, value)
            }
        }
        return value
    }

    /**
     * Registers one handler under the string form of each of its entries. A name that is already
     * present is overwritten, so the handler indexed last wins.
     */
    fun indexEntries(handler: t_2) {
        for (entry in handler.a) {
            (this.primary as HashMap<String, t_2>)[(entry as G_2).toString()] = handler
        }
    }

    /**
     * Sends the event with the current metadata in primary. Like every logging method below, it
     * catches any Throwable and only logs "Unable to log.", so logging never throws to the caller.
     */
    fun logEvent(event: m1_2) {
        try {
            this.logMessage(event, this.primary as com.google.android.gms.internal.play_billing.w1_2)
        } catch (th: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Rebuilds the metadata with the given code and stores the result back in primary before
     * logging. The code therefore stays on every later event as well as this one.
     */
    fun logEventWithCode(event: m1_2, code: Int) {
        try {
            val builder = (this.primary as com.google.android.gms.internal.play_billing.w1_2).l() as A0_2
            builder.c()
            com.google.android.gms.internal.play_billing.w1_2.C(builder.b as com.google.android.gms.internal.play_billing.w1_2, code)
            this.primary = builder.a()
            this.logEvent(event)
        } catch (th: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * The code is saved into primary, but value only goes into a local copy. A nonzero value
     * affects this event alone, and value == 0 leaves the metadata without it.
     */
    fun logEventWithValue(event: m1_2, code: Int, value: Long) {
        try {
            val builder = (this.primary as com.google.android.gms.internal.play_billing.w1_2).l() as A0_2
            builder.c()
            com.google.android.gms.internal.play_billing.w1_2.C(builder.b as com.google.android.gms.internal.play_billing.w1_2, code)
            var metadata = builder.a() as com.google.android.gms.internal.play_billing.w1_2
            this.primary = metadata
            if (value != 0L) {
                val valueBuilder = metadata.l() as A0_2
                valueBuilder.c()
                com.google.android.gms.internal.play_billing.w1_2.E(valueBuilder.b as com.google.android.gms.internal.play_billing.w1_2, value)
                metadata = valueBuilder.a() as com.google.android.gms.internal.play_billing.w1_2
            }
            this.logMessage(event, metadata)
        } catch (th: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Rebuilds the event so its details carry flag, then logs it. primary is never modified here:
     * a nonzero value goes into a temporary copy of the metadata, and value == 0 uses primary
     * unchanged.
     */
    fun logEventWithFlag(event: m1_2, value: Long, flag: Boolean) {
        try {
            val eventBuilder = event.l() as l1
            val detailsBuilder = event.u().l() as A0_2
            detailsBuilder.c()
            C1_2.q(detailsBuilder.b as C1_2, flag)
            eventBuilder.c()
            m1_2.p(eventBuilder.b as m1_2, detailsBuilder.a() as C1_2)
            val flaggedEvent = eventBuilder.a() as m1_2
            val metadata = if (value == 0L) {
                this.primary as com.google.android.gms.internal.play_billing.w1_2
            } else {
                val valueBuilder = (this.primary as com.google.android.gms.internal.play_billing.w1_2).l() as A0_2
                valueBuilder.c()
                com.google.android.gms.internal.play_billing.w1_2.E(valueBuilder.b as com.google.android.gms.internal.play_billing.w1_2, value)
                valueBuilder.a() as com.google.android.gms.internal.play_billing.w1_2
            }
            this.logMessage(flaggedEvent, metadata)
        } catch (th: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Combines logEventWithCode and logEventWithFlag. The code is saved into primary for later
     * events, while the flag and a nonzero value affect only this call's event and metadata.
     */
    fun logEventWithFlags(event: m1_2, code: Int, value: Long, flag: Boolean) {
        try {
            val builder = (this.primary as com.google.android.gms.internal.play_billing.w1_2).l() as A0_2
            builder.c()
            com.google.android.gms.internal.play_billing.w1_2.C(builder.b as com.google.android.gms.internal.play_billing.w1_2, code)
            this.primary = builder.a()
            val eventBuilder = event.l() as l1
            val detailsBuilder = event.u().l() as A0_2
            detailsBuilder.c()
            C1_2.q(detailsBuilder.b as C1_2, flag)
            eventBuilder.c()
            m1_2.p(eventBuilder.b as m1_2, detailsBuilder.a() as C1_2)
            val flaggedEvent = eventBuilder.a() as m1_2
            val metadata = if (value == 0L) {
                this.primary as com.google.android.gms.internal.play_billing.w1_2
            } else {
                val valueBuilder = (this.primary as com.google.android.gms.internal.play_billing.w1_2).l() as A0_2
                valueBuilder.c()
                com.google.android.gms.internal.play_billing.w1_2.E(valueBuilder.b as com.google.android.gms.internal.play_billing.w1_2, value)
                valueBuilder.a() as com.google.android.gms.internal.play_billing.w1_2
            }
            this.logMessage(flaggedEvent, metadata)
        } catch (th: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Wraps the subscription in a new envelope with the current metadata and hands it to the sink
     * in secondary. logPurchaseEvent follows the same steps for a purchase event.
     */
    fun logSubscription(subscription: s1_2) {
        try {
            val envelope = E1_2.q()
            envelope.d(this.primary as com.google.android.gms.internal.play_billing.w1_2)
            envelope.c()
            E1_2.t(envelope.b as E1_2, subscription)
            (this.secondary as d0_2).l(envelope.a() as E1_2)
        } catch (th: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th)
        }
    }

    fun logPurchaseEvent(purchaseEvent: H1_2) {
        try {
            val sink = this.secondary as d0_2
            val envelope = E1_2.q()
            envelope.d(this.primary as com.google.android.gms.internal.play_billing.w1_2)
            envelope.c()
            E1_2.v(envelope.b as E1_2, purchaseEvent)
            sink.l(envelope.a() as E1_2)
        } catch (th: Throwable) {
            com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * A null event is ignored, with no log output. Otherwise the event is wrapped with the current
     * metadata and sent like the other log calls.
     */
    fun logBillingEvent(billingEvent: I1_2?) {
        if (billingEvent != null) {
            try {
                val envelope = E1_2.q()
                envelope.d(this.primary as com.google.android.gms.internal.play_billing.w1_2)
                envelope.c()
                E1_2.p(envelope.b as E1_2, billingEvent)
                (this.secondary as d0_2).l(envelope.a() as E1_2)
            } catch (th: Throwable) {
                com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th)
            }
        }
    }

    /**
     * Takes the metadata as an argument instead of reading primary, so callers can log with a
     * modified copy without storing it. A null event is skipped.
     */
    fun logMessage(event: m1_2?, metadata: com.google.android.gms.internal.play_billing.w1_2) {
        if (event != null) {
            try {
                val envelope = E1_2.q()
                envelope.d(metadata)
                envelope.c()
                E1_2.r(envelope.b as E1_2, event)
                (this.secondary as d0_2).l(envelope.a() as E1_2)
            } catch (th: Throwable) {
                com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th)
            }
        }
    }

    /**
     * Same as logMessage but for a result payload. A null result is skipped without logging.
     */
    fun logResult(result: p1_2?, metadata: com.google.android.gms.internal.play_billing.w1_2) {
        if (result != null) {
            try {
                val envelope = E1_2.q()
                envelope.d(metadata)
                envelope.c()
                E1_2.s(envelope.b as E1_2, result)
                (this.secondary as d0_2).l(envelope.a() as E1_2)
            } catch (th: Throwable) {
                com.google.android.gms.internal.play_billing.x_2.i("BillingLogger", "Unable to log.", th)
            }
        }
    }

    /**
     * Forwards a key press or release as a map of event fields to the channel held in primary,
     * along with a wrapped reply. Any other action is answered false at once, and nothing is
     * forwarded.
     */
    override fun a(keyEvent: KeyEvent, reply: d0_2) {
        val action = keyEvent.action
        // Only these two actions produce a forwarded message.
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            reply.b(false)
            return
        }
        // The code point goes through the N1.k_2 helper in secondary before being sent as
        // "character". plainCodePoint and codePoint send the raw values, without and with meta
        // state.
        val char = (this.secondary as N1.k_2).c(keyEvent.unicodeChar)
        val message = HashMap<String, Any?>()
        message["type"] = if (action == KeyEvent.ACTION_DOWN) "keydown" else "keyup"
        message["keymap"] = "android"
        message["flags"] = keyEvent.flags
        message["plainCodePoint"] = keyEvent.getUnicodeChar(0)
        message["codePoint"] = keyEvent.unicodeChar
        message["keyCode"] = keyEvent.keyCode
        message["scanCode"] = keyEvent.scanCode
        message["metaState"] = keyEvent.metaState
        message["character"] = char.toString()
        message["source"] = keyEvent.source
        message["deviceId"] = keyEvent.deviceId
        message["repeatCount"] = keyEvent.repeatCount
        // The reply callback is wrapped twice, with tags 12 and 18, before being passed along.
        val wrappedReply = B2.b_2(18, B2.b_2(12, reply))
        val channelHolder = this.primary as l2.g
        (channelHolder.b as x_2).q(message, wrappedReply)
    }

    /**
     * Forwards the bundle and m to the z_2 in primary, together with the p_2 held in secondary.
     */
    override fun b(bundle: Bundle?, m: D0.m_2) {
        val target: y_2 = this.primary as z_2
        val c1 = this.secondary as p_2
        target.q(c1, bundle, m)
    }

    /**
     * Gets a scope from the x_2 in primary, binds the secondary string name to o in it, and
     * returns that scope.
     */
    override fun c(o: o_2): x_2 {
        val scope = (this.primary as x_2).t()
        scope.A(this.secondary as String, o)
        return scope
    }

    /**
     * Appends one "name=value" entry for toString. The StringBuilder is sized exactly. Example:
     * name "id" and item 42 give "id=42", capacity 2 + 1 + 2 = 5. A null item is written as "null".
     */
    fun addEntry(item: Any?, name: String) {
        val length = name.length
        val text = item.toString()
        val entry = StringBuilder(length + 1 + text.length).append(name).append("=").append(text).toString()
        (this.primary as ArrayList<String>).add(entry)
    }

    /**
     * The parent's manager is notified first, with onlyRecursive set to true, so ancestor
     * callbacks run before this level's list is checked. A root manager with no parent skips that
     * step.
     */
    fun dispatchFragmentPreAttached(f: X.z_2, onlyRecursive: Boolean) {
        val parent = (this.primary as U_2).x
        if (parent != null) {
            parent.j().n.dispatchFragmentPreAttached(f, true)
        }
        val iterator = (this.secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same parent-first order as dispatchFragmentPreAttached, for the attached event.
     */
    fun dispatchFragmentAttached(f: X.z_2, onlyRecursive: Boolean) {
        val parent = (this.primary as U_2).x
        if (parent != null) {
            parent.j().n.dispatchFragmentAttached(f, true)
        }
        val iterator = (this.secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first dispatch for the pre-created event, with the same list check as the other
     * dispatch methods.
     */
    fun dispatchFragmentPreCreated(f: X.z_2, onlyRecursive: Boolean) {
        val parent = (this.primary as U_2).x
        if (parent != null) {
            parent.j().n.dispatchFragmentPreCreated(f, true)
        }
        val iterator = (this.secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first dispatch for the created event.
     */
    fun dispatchFragmentCreated(f: X.z_2, onlyRecursive: Boolean) {
        val parent = (this.primary as U_2).x
        if (parent != null) {
            parent.j().n.dispatchFragmentCreated(f, true)
        }
        val iterator = (this.secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first dispatch for the activity-created event.
     */
    fun dispatchFragmentActivityCreated(f: X.z_2, onlyRecursive: Boolean) {
        val parent = (this.primary as U_2).x
        if (parent != null) {
            parent.j().n.dispatchFragmentActivityCreated(f, true)
        }
        val iterator = (this.secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first dispatch for the pre-started event.
     */
    fun dispatchFragmentPreStarted(f: X.z_2, onlyRecursive: Boolean) {
        val parent = (this.primary as U_2).x
        if (parent != null) {
            parent.j().n.dispatchFragmentPreStarted(f, true)
        }
        val iterator = (this.secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Collects from the flow in primary through a wrapper that joins the collector, a fresh
     * reference holder and the p_2 in secondary. If collection suspends, the COROUTINE_SUSPENDED
     * marker is returned unchanged so the caller resumes later. Otherwise it returns Unit.
     */
    override fun m(collector: e4.e_2, continuation: Continuation<Any?>): Any {
        val ref = Ref.ObjectRef<Any?>()
        val wrapper = C3.r_2(ref, collector, this.secondary as Q.p_2)
        val obj = (this.primary as G1_2).m(wrapper, continuation)
        return if (obj === COROUTINE_SUSPENDED) obj else Unit
    }

    /**
     * Parent-first dispatch for the resumed event.
     */
    fun dispatchFragmentResumed(f: X.z_2, onlyRecursive: Boolean) {
        val parent = (this.primary as U_2).x
        if (parent != null) {
            parent.j().n.dispatchFragmentResumed(f, true)
        }
        val iterator = (this.secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first dispatch for the paused event.
     */
    fun dispatchFragmentPaused(f: X.z_2, onlyRecursive: Boolean) {
        val parent = (this.primary as U_2).x
        if (parent != null) {
            parent.j().n.dispatchFragmentPaused(f, true)
        }
        val iterator = (this.secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Compares the new id from the result with the previous token in secondary. Listeners on
     * firebaseInstanceId.h are told about the new value only when there was no previous token or
     * the value changed.
     */
    override fun onSuccess(result: Any?) {
        val idResult = result as d_2
        val firebaseInstanceId = this.primary as FirebaseInstanceId
        val newId = idResult.a
        val token = this.secondary as i_2?
        if (token == null || !newId.equals(token.a)) {
            for (item in firebaseInstanceId.h as ArrayList<*>) {
                val listener = item as l_2
                listener.a.h(newId)
            }
        }
    }

    /**
     * Parent-first dispatch for the stopped event.
     */
    fun dispatchFragmentStopped(f: X.z_2, onlyRecursive: Boolean) {
        val parent = (this.primary as U_2).x
        if (parent != null) {
            parent.j().n.dispatchFragmentStopped(f, true)
        }
        val iterator = (this.secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Passes the same bundle up to the parent, so ancestors see the state being saved.
     */
    fun dispatchFragmentSaveState(f: X.z_2, bundle: Bundle?, onlyRecursive: Boolean) {
        val parent = (this.primary as U_2).x
        if (parent != null) {
            parent.j().n.dispatchFragmentSaveState(f, bundle, true)
        }
        val iterator = (this.secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first dispatch for the destroyed event.
     */
    fun dispatchFragmentDestroyed(f: X.z_2, onlyRecursive: Boolean) {
        val parent = (this.primary as U_2).x
        if (parent != null) {
            parent.j().n.dispatchFragmentDestroyed(f, true)
        }
        val iterator = (this.secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Parent-first dispatch for the detached event.
     */
    fun dispatchFragmentDetached(f: X.z_2, onlyRecursive: Boolean) {
        val parent = (this.primary as U_2).x
        if (parent != null) {
            parent.j().n.dispatchFragmentDetached(f, true)
        }
        val iterator = (this.secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Passes the same view up to the parent, so ancestors receive the view that was created.
     */
    fun dispatchFragmentViewCreated(f: X.z_2, view: View, onlyRecursive: Boolean) {
        val parent = (this.primary as U_2).x
        if (parent != null) {
            parent.j().n.dispatchFragmentViewCreated(f, view, true)
        }
        val iterator = (this.secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Only kind 7 has a custom form: the simple class name of secondary, then the addEntry strings
     * in braces. Every other kind uses the default Object string.
     */
    override fun toString(): String {
        return when (this.kind) {
            7 -> {
                val target = this.secondary
                val sb = StringBuilder(100)
                sb.append(target!!.javaClass.simpleName)
                sb.append('{')
                val entries = this.primary as ArrayList<String>
                val size = entries.size
                // Example: entries "a=1" and "b=2" on an object of class Foo give "Foo{a=1, b=2}".
                // No separator follows the last entry, and an empty list gives "Foo{}".
                for (i in 0 until size) {
                    sb.append(entries[i])
                    if (i < size - 1) {
                        sb.append(", ")
                    }
                }
                sb.append('}')
                sb.toString()
            }
            else -> super.toString()
        }
    }

    fun dispatchFragmentViewDestroyed(f: X.z_2, onlyRecursive: Boolean) {
        val parent = (this.primary as U_2).x
        if (parent != null) {
            parent.j().n.dispatchFragmentViewDestroyed(f, true)
        }
        val iterator = (this.secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    // Reed-Solomon: fills the last ecBytes entries of toEncode with error correction codewords
    fun computeErrorCorrection(toEncode: IntArray, ecBytes: Int) {
        // toEncode holds the data words followed by ecBytes slots that get overwritten. At least
        // one data word and a nonzero ecBytes are required, or IllegalArgumentException is thrown.
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = toEncode.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val generators = this.secondary as ArrayList<U2.b_2>
        val size = generators.size
        val gf = this.primary as U2.a_2
        // Generators are built once and cached in secondary, so later calls with the same or a
        // smaller ecBytes reuse them.
        if (ecBytes >= size) {
            // Extend the cached generator polynomials up to the requested degree
            var lastGenerator = generators[generators.size - 1]
            // Each pass multiplies the previous generator by the two-term factor (1, gf.a[degree -
            // 1 + gf.f]) and appends the product. Index equal to degree holds after every pass.
            for (degree in generators.size..ecBytes) {
                var factor = IntArray(2)
                factor[0] = 1
                factor[1] = gf.a[degree - 1 + gf.f]
                if (factor[0] == 0) {
                    var first = 1
                    while (first < 2 && factor[first] == 0) {
                        first++
                    }
                    if (first == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val count = 2 - first
                        val trimmed = IntArray(count)
                        System.arraycopy(factor, first, trimmed, 0, count)
                        factor = trimmed
                    }
                }
                val lastField = lastGenerator.a
                if (lastField != gf) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val lastCoefficients = lastGenerator.b
                // If either operand has a zero leading coefficient, the product is taken as gf.c
                // instead of being multiplied out.
                if (lastCoefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = lastField.c
                } else {
                    val length = lastCoefficients.size
                    val length1 = factor.size
                    val product = IntArray(length + length1 - 1)
                    // Schoolbook multiplication: each coefficient pair is combined through
                    // lastField.a, and the result is xor-ed into position x + y. Example: lengths
                    // 3 and 2 give a product of length 4.
                    for (x in 0 until length) {
                        val coefficient = lastCoefficients[x]
                        for (y in 0 until length1) {
                            product[x + y] = product[x + y] xor lastField.a(coefficient, factor[y])
                        }
                    }
                    lastGenerator = U2.b_2(lastField, product)
                }
                generators.add(lastGenerator)
            }
        }
        // Safe to index here, because the loop above guarantees generators.size > ecBytes.
        val generator = generators[ecBytes]
        var info = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, info, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Leading zero words are dropped before division. Example: info [0, 0, 5, 7] becomes [5,
        // 7], and all zeros becomes [0].
        if (dataBytes > 1 && info[0] == 0) {
            var first = 1
            while (first < dataBytes && info[first] == 0) {
                first++
            }
            if (first == dataBytes) {
                info = intArrayOf(0)
            } else {
                val count = dataBytes - first
                val trimmed = IntArray(count)
                System.arraycopy(info, first, trimmed, 0, count)
                info = trimmed
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        val infoLength = info.size
        // Appends ecBytes zero coefficients after the data, shifting it up by ecBytes degrees,
        // which leaves room for the remainder.
        val shifted = IntArray(infoLength + ecBytes)
        for (k in 0 until infoLength) {
            shifted[k] = gf.a(info[k], 1)
        }
        var remainder = U2.b_2(gf, shifted)
        if (gf != generator.a) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        val generatorCoefficients = generator.b
        if (generatorCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val generatorDegree = generator.b()
        val leading = generatorCoefficients[generatorCoefficients.size - 1 - generatorDegree]
        if (leading == 0) {
            throw ArithmeticException()
        }
        // inverse is looked up once from the generator's leading coefficient and reused to scale
        // every division step.
        val logValue = gf.b[leading]
        val inverse = gf.a[gf.d - logValue - 1]
        var quotient: U2.b_2 = gf.c
        val zero = quotient
        // Polynomial long division of the shifted data by the generator
        while (remainder.b() >= generator.b()) {
            val remainderCoefficients = remainder.b
            if (remainderCoefficients[0] == 0) {
                break
            }
            // Each step takes away a scaled, shifted copy of the generator, cancelling the
            // remainder's leading term, until its degree drops below the generator's.
            val degreeDifference = remainder.b() - generator.b()
            val remainderDegree = remainder.b()
            val scale = gf.a(remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree], inverse)
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val generatorField = generator.a
            val term: U2.b_2
            if (scale == 0) {
                term = generatorField.c
            } else {
                val length1 = generatorCoefficients.size
                val scaled = IntArray(length1 + degreeDifference)
                for (k in 0 until length1) {
                    scaled[k] = generatorField.a(generatorCoefficients[k], scale)
                }
                term = U2.b_2(generatorField, scaled)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val monomial: U2.b_2
            if (scale == 0) {
                monomial = zero
            } else {
                val monomialCoefficients = IntArray(degreeDifference + 1)
                monomialCoefficients[0] = scale
                monomial = U2.b_2(gf, monomialCoefficients)
            }
            // The quotient is accumulated, but only the remainder is used afterwards.
            quotient = quotient.a(monomial)
            remainder = remainder.a(term)
        }
        // The remainder's coefficients become the check words. A remainder shorter than ecBytes is
        // padded with leading zeros.
        val ecCoefficients = remainder.b
        // Example: 10 words with ecBytes 4 gives dataBytes 6. A 3-coefficient remainder gives
        // padding 1, so toEncode[6] becomes 0 and the remainder fills indices 7 to 9.
        val padding = ecBytes - ecCoefficients.size
        for (k in 0 until padding) {
            toEncode[dataBytes + k] = 0
        }
        System.arraycopy(ecCoefficients, 0, toEncode, dataBytes + padding, ecCoefficients.size)
    }

    /**
     * Called once the task finishes: removes the source task from the service's pending set while
     * holding service.f, the lock that guards that set.
     */
    override fun w(task: d2.i_2) {
        val service = this.primary as f2.h_2
        val source = this.secondary as d2.j_2
        synchronized(service.f) {
            service.e.remove(source)
        }
    }

    /**
     * Walks children from fromIndex toward toIndex, which is excluded, and tests each one's bounds
     * against the parent's using the shared K_2. A child matching preferredFlags is returned at
     * once. Otherwise the result is the last child matching acceptableFlags, or null.
     */
    fun findFirstVisibleChild(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val callback = this.primary as L_2
        val parentStart = callback.o()
        val parentEnd = callback.n()
        // Example: fromIndex = 5 and toIndex = 0 gives step -1 and visits 5, 4, 3, 2, 1. If
        // fromIndex equals toIndex, no child is visited and null is returned.
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptable: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child = callback.l(index)
            val childStart = callback.v(child)
            val childEnd = callback.p(child)
            val check = this.secondary as K_2
            check.b = parentStart
            check.c = parentEnd
            check.d = childStart
            check.e = childEnd
            // A flags value of 0 turns that test off. Passing 0 for both makes the method always
            // return null.
            if (preferredFlags != 0) {
                check.a = preferredFlags
                if (check.a()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                check.a = acceptableFlags
                if (check.a()) {
                    acceptable = child
                }
            }
            index += step
        }
        return acceptable
    }

    /**
     * Maps a backend name to a newly built factory instance, or null. The name table is read from
     * service metadata on the first call and then cached in secondary.
     */
    fun lookupBackendFactory(name: String?): CctBackendFactory? {
        val map: Map<*, *>
        if (this.secondary as Map<String?, String?>? == null) {
            val context = this.primary as Context
            val bundle: BaseBundle? = try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        PackageManager.GET_META_DATA
                    )
                    if (serviceInfo != null) serviceInfo.metaData else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }
            if (bundle == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                // The empty map is cached too, so a metadata failure is not retried, and every
                // later lookup returns null.
                map = Collections.EMPTY_MAP
            } else {
                val backends: HashMap<String, String> = HashMap()
                for (key in bundle.keySet()) {
                    val value = bundle[key]
                    // Only String values under keys starting with "backend:" count. Example: key
                    // "backend:Foo" with value "x, y ," maps x and y to "Foo"; substring(8) strips
                    // the 8-character prefix, and blank parts are skipped.
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val backend = part.trim()
                            if (backend.isNotEmpty()) {
                                backends[backend] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            this.secondary = map
        }
        val className = (this.secondary as Map<String?, String?>)[name]
        if (className != null) {
            try {
                // Needs a public no-argument constructor on a CctBackendFactory subclass. A class
                // of another type makes asSubclass throw ClassCastException, which none of the
                // catches below handles.
                return Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor().newInstance()
            } catch (e: ClassNotFoundException) {
                Log.w("BackendRegistry", "Class $className is not found.", e)
            } catch (e: IllegalAccessException) {
                Log.w("BackendRegistry", "Could not instantiate $className.", e)
            } catch (e: InstantiationException) {
                Log.w("BackendRegistry", "Could not instantiate $className.", e)
            } catch (e: NoSuchMethodException) {
                Log.w("BackendRegistry", "Could not instantiate $className", e)
            } catch (e: InvocationTargetException) {
                Log.w("BackendRegistry", "Could not instantiate $className", e)
            }
        }
        // Reached when the name is unknown or instantiation failed. The failure was already logged
        // as a warning.
        return null
    }
}
