/*
 * Drives ServiceWrapper against MeasurementService, which it finds by name under the "unnamed."
 * prefix, and checks that what each call sends comes back through the fetch calls and getters.
 * Each test starts from a fresh connect whose extras supply userId and token. The expected answers
 * follow MeasurementService's in-memory store: values and bundles are kept per content key, and
 * bundles are listed in the order they were recorded.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceWrapperTest {

    private ServiceWrapper service;

    @Before
    public void connect() {
        Bundle extras = new Bundle();
        extras.putString("userId", "user-7");
        extras.putString("token", "t-1");
        service = ServiceWrapper.connect(RuntimeEnvironment.getApplication(), "MeasurementService", "unnamed.", "", extras);
    }

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void valuesComeBackAndDeleteContentRemovesThem() {
        service.putValue("user", "age", 41L);
        service.putValue("user", "name", "Ann");
        service.putValue("user", "nickname", "Annie");
        // Prefix "n" matches both name and nickname, and deleteContent removes them, so the later
        // unfiltered fetch finds only age.
        Map<String, Object> names = service.fetchMap("user", "n", true);
        assertEquals(2, names.size());
        assertEquals("Annie", names.get("nickname"));
        assertEquals(Collections.singletonMap("age", (Object) 41L), service.fetchMap("user", null, false));
    }

    @Test
    public void bundlesAreListedByEventTypeInTheOrderSent() {
        service.publishBundle("events", "open", bundle("screen", "home"));
        service.broadcastBundle("events", "open", bundle("screen", "share"));
        service.publishBundle("events", "close", bundle("screen", "home"));
        service.sendBundle(bundle("raw", "1"));
        List<Bundle> opens = service.fetchList("events", "open");
        assertEquals(Arrays.asList("home", "share"), Arrays.asList(opens.get(0).getString("screen"), opens.get(1).getString("screen")));
        // A null event type lists every bundle under "events". sendBundle records under the empty
        // content key with event type "send".
        assertEquals(3, service.fetchList("events", null).size());
        assertEquals("1", service.fetchList("", "send").get(0).getString("raw"));
    }

    @Test
    public void aNullBundleAndANullInterfaceCrossAndComeBackNull() {
        service.sendBundle(null);
        service.putValue("user", "photo", null);
        // A null bundle is still recorded as an entry, and a null value keeps its key with a null
        // value.
        assertEquals(Collections.singletonList((Bundle) null), service.fetchList("", "send"));
        Map<String, Object> values = service.fetchMap("user", null, false);
        assertTrue(values.containsKey("photo"));
        assertNull(values.get("photo"));
    }

    @Test
    public void removeKeyDropsAContentKeyAndClearKeyAValueKey() {
        service.putValue("a", "x", "1");
        service.putValue("b", "x", "2");
        service.putValue("b", "y", "3");
        service.publishBundle("a", "open", bundle("k", "v"));
        // "b" sits at index 1 because "a" was used first.
        assertEquals(1, service.indexOf("b"));
        service.removeKey("a");
        assertEquals(-1, service.indexOf("a"));
        // This comes after the indexOf check because MeasurementService creates an empty entry
        // when a missing content key is fetched, which would put "a" back in the key order.
        assertEquals(0, service.fetchList("a", null).size());
        service.clearKey("x");
        // clearKey drops value key "x" from every content key, so "b" keeps only "y".
        assertEquals(Collections.singletonMap("y", (Object) "3"), service.fetchMap("b", null, false));
    }

    @Test
    public void resolveBundleReturnsTheProcessedBundleAndUpdateBundleDiscardsIt() {
        Bundle resolved = service.resolveBundle(bundle("campaign", "spring"));
        assertEquals("spring", resolved.getString("campaign"));
        // The resolved copy carries the service's timestamp, which recording the bundle has just
        // set. updateBundle's bundle is recorded under "processed" too, which makes two entries
        // there.
        assertEquals(service.getTimestamp(), resolved.getLong("timestamp"));
        service.updateBundle(bundle("campaign", "summer"));
        assertEquals(2, service.fetchList("processed", null).size());
    }

    @Test
    public void gettersAnswerFromOpenAndFromEarlierCalls() throws Exception {
        assertEquals("user-7", service.getUserId());
        assertEquals("t-1", service.getToken());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), service.getPackageName());
        assertNotNull(service.getSessionId());
        long connected = service.getTimestamp();
        // The service's timestamp is in milliseconds, so the pause makes sure launchActivity's
        // change stores a strictly later time.
        Thread.sleep(5);
        service.launchActivity(Robolectric.setupActivity(Activity.class), "ShareScreen", "com.example.share");
        assertEquals("ShareScreen", service.getName());
        // launchActivity overwrites packageName, which connect had set to the app's own package.
        assertEquals("com.example.share", service.getPackageName());
        assertTrue(service.getTimestamp() > connected);
    }

    @Test
    public void anActivitysLifecycleReachesTheService() {
        // Robolectric takes the activity through its whole lifecycle, saving its state on the way.
        // Each of the seven report types is expected exactly once, tagged with the activity's
        // class name.
        Robolectric.buildActivity(Activity.class).setup().pause().saveInstanceState(new Bundle()).stop().destroy();
        for (String event : new String[]{"init", "attach", "register", "check", "bind", "save", "remove"}) {
            List<Bundle> reports = service.fetchList("activities", event);
            assertEquals(event, 1, reports.size());
            assertEquals(Activity.class.getName(), reports.get(0).getString("activity"));
        }
    }

    @Test(expected = IllegalStateException.class)
    public void anUnknownServiceIsRefused() {
        // A name that matches no service class under the prefix is expected to make connect throw
        // IllegalStateException.
        ServiceWrapper.connect(RuntimeEnvironment.getApplication(), "NoSuchService", "unnamed.", "", null);
    }
}
