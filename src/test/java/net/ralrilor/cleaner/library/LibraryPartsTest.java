/*
 * Robolectric tests that drive several library pieces through their public calls: a polymorphic
 * serializer under kotlinx.serialization, a string-list converter, a conflated channel and a track
 * drawer. Kotlin APIs are called as Java sees them, so the Json builder takes a lambda returning
 * Unit.INSTANCE and Kotlin classes come from JvmClassMappingKt.getKotlinClass. Each test builds
 * its own objects; only the track test depends on the main looper, which it advances itself.
 */
package net.ralrilor.cleaner.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.channel.ChannelMarkers;
import app.channel.ConflatedChannel;
import app.media.StringListConverter;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuilder;
import serialization.PolymorphicSerializer;
import ui.track.TrackAttributes;
import ui.track.TrackDrawer;

/** The library fragments through their own public calls. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /** Array polymorphism, with String registered under CharSequence. */
    private static Json charSequenceJson() {
        SerializersModuleBuilder builder = new SerializersModuleBuilder();
        // Registers String as the only subclass of CharSequence, using the built-in String
        // serializer; any other CharSequence is unknown to the module.
        builder.polymorphic(JvmClassMappingKt.getKotlinClass(CharSequence.class),
                JvmClassMappingKt.getKotlinClass(String.class),
                BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
        SerializersModule module = builder.build();
        // Starts from Json.Default and applies the block, so only the two settings below differ
        // from the defaults.
        return JsonKt.Json(Json.Default, json -> {
            // Array polymorphism writes a value as a two-element array of its serial name and its
            // content, instead of an object with a type field.
            json.setUseArrayPolymorphism(true);
            json.setSerializersModule(module);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void polymorphicValueRoundTripsWithItsRegisteredSubclass() {
        Json json = charSequenceJson();
        PolymorphicSerializer<CharSequence> serializer =
                new PolymorphicSerializer<>(JvmClassMappingKt.getKotlinClass(CharSequence.class));
        String text = json.encodeToString(serializer, "tidy");
        // For "tidy" the serial name of String is kotlin.String, giving ["kotlin.String","tidy"].
        assertEquals("[\"kotlin.String\",\"tidy\"]", text);
        assertEquals("tidy", json.decodeFromString(serializer, text));
    }

    @Test
    public void unregisteredSubclassIsRefused() {
        Json json = charSequenceJson();
        PolymorphicSerializer<CharSequence> serializer =
                new PolymorphicSerializer<>(JvmClassMappingKt.getKotlinClass(CharSequence.class));
        // StringBuilder is a CharSequence but was never registered, so encoding it throws instead
        // of falling back to its text.
        SerializationException error = assertThrows(SerializationException.class,
                () -> json.encodeToString(serializer, new StringBuilder("tidy")));
        assertTrue(error.getMessage(), error.getMessage().contains("not registered"));
        // Decoding refuses a serial name with no registration under CharSequence, here kotlin.Int.
        assertThrows(SerializationException.class,
                () -> json.decodeFromString(serializer, "[\"kotlin.Int\",1]"));
    }

    @Test
    public void stringListRoundTripsThroughTheConverter() {
        StringListConverter converter = new StringListConverter();
        // Entries chosen to contain a comma, double quotes and an empty string, which a plain
        // joined string could not carry back unchanged.
        List<String> paths = Arrays.asList("/storage/emulated/0/Android/data", "a,b", "say \"hi\"", "");
        String stored = converter.encode(paths);
        // Stored as a JSON array: the comma stays inside its quoted entry, inner quotes get a
        // backslash, and the empty entry stays as "".
        assertEquals("[\"/storage/emulated/0/Android/data\",\"a,b\",\"say \\\"hi\\\"\",\"\"]", stored);
        assertEquals(paths, converter.decode(stored));
    }

    @Test
    public void conflatedChannelKeepsOnlyTheLatestElement() {
        List<String> dropped = new ArrayList<>();
        // The callback receives each element that is replaced before anyone reads it.
        ConflatedChannel<String> channel = new ConflatedChannel<>(element -> {
            dropped.add(element);
            return Unit.INSTANCE;
        });
        assertSame(ChannelMarkers.OFFER_SUCCESS, channel.offer("first"));
        // The second offer also succeeds and replaces "first", which goes to the callback.
        assertSame(ChannelMarkers.OFFER_SUCCESS, channel.offer("second"));
        assertEquals("second", channel.poll());
        // After the one held element is taken, poll on the empty channel returns null.
        assertNull(channel.poll());
        assertEquals(Collections.singletonList("first"), dropped);
    }

    @Test
    public void trackGrowsToTheBoundsWidth() {
        // Bounds 200 wide and 40 high, starting at x = 10.
        RectF bounds = new RectF(10f, 0f, 210f, 40f);
        TrackAttributes attrs = new TrackAttributes() {
            @Override public float cornerRadius() { return 4f; }
            @Override public Paint paint() { return new Paint(); }
            @Override public RectF trackBounds() { return bounds; }
            @Override public float thickness() { return 8f; }
            @Override public int animationDuration() { return 400; }
        };
        // An array so the lambda can change the count.
        int[] updates = {0};
        TrackDrawer drawer = new TrackDrawer(() -> updates[0]++, attrs);
        List<RectF> drawn = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                // A copy is kept so later changes to the rect the drawer passes cannot alter what
                // was recorded.
                drawn.add(new RectF(rect));
            }
        };
        // The rect has to be computed before the first draw.
        drawer.computeTrackRect();
        drawer.draw(canvas);
        drawer.startAnimation(0f);
        // One second of main-looper time takes the animation well past its 400 ms duration.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.draw(canvas);
        // Thickness 8 centred in height 40 gives top 16 and bottom 24; before the animation the
        // track has zero width at x = 10, and after it spans 10 to 210.
        assertEquals(Arrays.asList(new RectF(10f, 16f, 10f, 24f), new RectF(10f, 16f, 210f, 24f)), drawn);
        // The update callback ran during the animation, which is what would prompt a redraw.
        assertTrue(updates[0] > 0);
    }
}
