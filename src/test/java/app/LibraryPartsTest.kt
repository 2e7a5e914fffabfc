/*
 * Plain JVM tests drive the cache maps, the binary search, DelimiterFinder, the state flow,
 * property references and an HTTPS request to a local CloudService; the second class runs under
 * Robolectric for the random sources and the emoji font load. Each test builds its inputs inline
 * and asserts exact results, so the numbers below show the behaviour these parts are expected to
 * have.
 */
package app

import emoji.EmojiLoadRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import app.cache.IndexedLinkedMap
import app.cache.LinkedEntryMap
import app.control.callbacks.SendRequestRunnable
import app.random.RandomDefaults
import app.random.ThreadLocalRandomSource
import app.search.DelimiterFinder
import app.search.binarySearch
import app.state.flow.StateFlowImpl
import com.example.remotta_sxx.ui.zalravan.ZalraVanFragment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.CloudService

class LibraryPartsTest {
    /**
     * Collects keys in the map's iteration order, which the assertions compare with insertion
     * order.
     */
    private fun keys(map: LinkedEntryMap<String, Int>) = map.map { it.key }

    @Test
    fun linkedMapsKeepOrderTheFirstValueAndIteratorsThatSurviveRemoval() {
        // Both map types go through identical steps, so they are expected to behave alike.
        for (map in listOf(LinkedEntryMap<String, Int>(), IndexedLinkedMap())) {
            listOf("a", "b", "c", "d").forEachIndexed { i, k -> map.put(k, i) }
            // Putting an existing key returns its old value 0, and the next line expects the value
            // to stay 0, not become 9.
            assertEquals(0, map.put("a", 9))
            assertEquals(0, map.findEntry("a").value)

            val seen = mutableListOf<String>()
            val iterator = map.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next().key
                seen += key
                // Removing b, the entry just returned, and c, the next one, during iteration must
                // not break the loop: the iterator moves on to d, so seen is a, b, d.
                if (key == "b") { map.removeEntry("b"); map.removeEntry("c") }
            }
            assertEquals(listOf("a", "b", "d"), seen)
            assertEquals(listOf("a", "d"), keys(map))
            assertNull(map.findEntry("c"))
            assertEquals(2, map.size)
        }
        val one = LinkedEntryMap<String, Int>().apply { put("x", 1); put("y", 2) }
        val other = LinkedEntryMap<String, Int>().apply { put("y", 2); put("x", 1) }
        // The same entries in another order are not equal, because order counts, yet their hash
        // codes match, because the hash ignores order.
        assertTrue(one != other && one.hashCode() == other.hashCode())
        assertEquals("[x=1, y=2]", one.toString())
    }

    @Test
    fun binarySearchFindsTheIndexOrTheInsertionPoint() {
        val values = intArrayOf(1, 3, 5, 7, 99)
        // Only the first 4 elements are searched: 5 is found at index 2, 6 would go at index 3
        // giving -(3)-1 = -4, and 99 at index 4 lies outside, giving -(4)-1 = -5.
        assertEquals(2, binarySearch(values, 4, 5))
        assertEquals(-4, binarySearch(values, 4, 6))
        assertEquals(-5, binarySearch(values, 4, 99))
        assertEquals(-3, binarySearch(longArrayOf(10, 20, 30), 3, 25L))
    }

    @Test
    fun delimiterFinderMatchesCharsOrStrings() {
        // ',' at index 3 comes before ';' at 5, so the earliest occurrence of any char wins, and a
        // char match always has length 1.
        assertEquals(Pair(3, 1), DelimiterFinder(charArrayOf(';', ','), false, 0).invoke("abc,d;e", 0))
        // With ignoreCase, 'B' matches 'b' at index 1; the next line expects no match without it.
        assertEquals(Pair(1, 1), DelimiterFinder(charArrayOf('B'), true, 0).invoke("abc", 0))
        assertNull(DelimiterFinder(charArrayOf('B'), false, 0).invoke("abc", 0))
        // A single case-sensitive string takes the indexOf path, and searching from 1 finds "cd"
        // at 2.
        assertEquals(Pair(2, 2), DelimiterFinder(listOf("cd"), false, 1).invoke("abcdcd", 1))
        // The scan path: "CD" matches at index 2 before "XY" could at 4, so the earliest position
        // wins over list order.
        assertEquals(Pair(2, 2), DelimiterFinder(listOf("XY", "CD"), true, 1).invoke("abcdxy", 0))
        // Case-sensitive "CD" does not match "cd", so the result is null.
        assertNull(DelimiterFinder(listOf("CD"), false, 1).invoke("abcd", 0))
    }

    @Test
    fun stateFlowDeliversTheCurrentValueThenEachChange() = runBlocking {
        val flow = StateFlowImpl(1)
        // The collector expects the initial 1, then 2, then null, and stops after three values.
        val collected = launch { assertEquals(listOf<Any?>(1, 2, null), flow.take(3).toList()) }
        // yield lets the launched collector run and take the initial 1 before the value is set to
        // 2.
        yield()
        flow.value = 2
        // A second yield lets the collector receive 2 before the next change.
        yield()
        // compareAndSet(1, 5) fails because the value is now 2; compareAndSet(2, null) succeeds,
        // and null becomes the third value collected.
        assertTrue(!flow.compareAndSet(1, 5) && flow.compareAndSet(2, null))
        collected.join()
        assertNull(flow.value)
    }

    @Test
    fun propertyReferenceInvokeReadsTheProperty() {
        var count = 41
        // This subclass keeps the default computeReflected, yet invoke still works because it
        // calls get directly and never touches getReflected.
        val reference = object : kotlin.jvm.internal.MutablePropertyRef0(null, Any::class.java, "count", "getCount()I", 0) {
            override fun get(): Any = count
        }
        // The reference reads count each time it is invoked, so the increment to 42 is seen.
        count++
        assertEquals(42, reference.invoke())

        val getter = object : app.reflect.Property0Getter {}
        val setter = object : app.reflect.MutableProperty0Setter {}
        val reflected = object : app.reflect.MutableProperty0 {
            override fun get(): Any = count
            override fun invoke(): Any = count
            override fun getDelegate(): Any? = null
            override fun getGetter() = getter
            override fun getSetter() = setter
        }
        // This subclass returns a separate MutableProperty0 from computeReflected, so getReflected
        // does not throw and the getter and setter come from that object.
        val reflecting = object : kotlin.jvm.internal.MutablePropertyRef0(null, Any::class.java, "count", "getCount()I", 0) {
            override fun get(): Any = count
            override fun computeReflected(): app.reflect.CallableMember = reflected
        }
        // getter and propertyGetter are Kotlin property syntax for getGetter and
        // getPropertyGetter, and both must give the very same instance.
        assertTrue(reflecting.getter === getter && reflecting.propertyGetter === getter)
        assertTrue(reflecting.setter === setter && reflecting.propertySetter === setter)
    }

    @Test
    fun insecureSocketFactoryAcceptsAnyCertificate() {
        val cloud = CloudService(443, "ali", "pw1")
        val get = { factory: SSLSocketFactory ->
            (URL("https://127.0.0.1/sxx/user2.php").openConnection() as HttpsURLConnection).apply {
                sslSocketFactory = factory
                // The host name check is turned off, so only the socket factory's trust decides
                // whether the handshake succeeds.
                setHostnameVerifier { _, _ -> true }
            }.responseCode
        }
        try {
            // An empty key store trusts no certificate, so the strict factory must fail the
            // handshake whatever the server presents.
            val trustsNothing = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }) }
            val strict = SSLContext.getInstance("TLS").apply { init(null, trustsNothing.trustManagers, null) }.socketFactory
            assertThrows(SSLException::class.java) { get(strict) }
            // With the lenient factory the handshake succeeds, and the 403 status shows the
            // request reached the server.
            assertEquals(403, get(ZalraVanFragment.createInsecureSocketFactory()))
        } finally {
            // The server is stopped even when an assertion fails.
            cloud.stop()
        }
    }
}

/** The parts that run on Android (here Robolectric, API level 35). */
@RunWith(RobolectricTestRunner::class)
class AndroidLibraryPartsTest {
    @Test
    fun theDefaultRandomSerializesToTheOneInstance() {
        // Writing and reading back the default instance must give the very same object, so
        // deserialization resolves to the single instance.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(RandomDefaults.defaultInstance) }.toByteArray()
        assertSame(RandomDefaults.defaultInstance, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())
        // From API level 34 on, the thread-local source serves
        assertTrue(RandomDefaults.defaultRandom is ThreadLocalRandomSource)
        // The legacy source is created directly to test its per-thread behaviour whatever the API
        // level.
        val perThread = app.random.LegacyRandomSource()
        var other: java.util.Random? = null
        // Reading random on another thread must give a different Random, while repeated reads on
        // one thread give the same one.
        Thread { other = perThread.random }.apply { start(); join() }
        assertSame(perThread.random, perThread.random)
        assertTrue(other !== perThread.random)
    }

    @Test
    fun withNoFontProviderTheListenerGetsTheFailure() {
        val failed = CountDownLatch(1)
        var error: Throwable? = null
        val listener = object : EmojiCompat.MetadataRepoLoaderCallback() {
            override fun onLoaded(metadataRepo: MetadataRepo) {}
            override fun onFailed(throwable: Throwable?) { error = throwable; failed.countDown() }
        }
        // A one-thread executor that the failure path is expected to shut down.
        val executor = ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        // The application context offers no emoji font provider, so the load is expected to fail
        // with a message that names one.
        SendRequestRunnable(EmojiLoadRequest(RuntimeEnvironment.getApplication()), listener, executor, 2).run()
        // The latch waits up to 5 s for onFailed, since the callback may arrive on another thread.
        assertTrue(failed.await(5, TimeUnit.SECONDS))
        assertTrue(error!!.message!!.contains("font provider"))
        // The failure path must also have shut the executor down.
        assertTrue(executor.isShutdown)
    }
}
