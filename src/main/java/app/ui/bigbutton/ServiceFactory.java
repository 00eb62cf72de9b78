/*
 * Acts as a zero-argument function whose result is chosen by the factoryId fixed at construction,
 * so one class stands in for many suppliers. By id it returns a shared singleton, a freshly built
 * object (network factory, random UUID, kotlinx serializer), a reflected SQLite method, a list of
 * service providers, or Unit after reading a static field. Ids 10 and 24 throw. Ids not matched by
 * any case reach the default branch.
 */
package app.ui.bigbutton;

import sequences.IteratorSequences;
import sequences.SequenceUtils;

import coroutines.core.FlowHolder;

import kotlin.Lazy;
import kotlin.Unit;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.room.c0_2;

import app.dalvitra.serializer.DalviTraJingleSerializer;
import app.compose2.Popup;
import app.compose4.BasePlayer;
import app.support2.AppUtils;

import com.obnomex.feature.dalvitra.domain.lbanner.LBannerDalviTraAdRequestUrlData;
import com.obnomex.feature.dalvitra.domain.requester.DalviTraAdRequestUrlData;
import com.obnomex.feature.dalvitra.domain.requester.DalviTraJingles;
import com.obnomex.tornado.compose.UndefinedCompositionLocalException;

import buttonstyle.RippleConfiguration;

import converter.ReflectionHelper;

import data.holder.EmptyListener;

import okhttp3.OkHttpClient;

import network.NetworkFactory;
import network.NetworkServiceProvider;

import serialization.AnySerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PairSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;

import services.ComponentProvider;
import services.ServiceProvider;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.UUID;

import ui.tvcontrols.PlaybackOptionsPanel;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0 {
    /**
     * Picks the branch invoke takes; it never changes after construction.
     */
    public final int factoryId;

    public ServiceFactory(int id) {
        this.factoryId = id;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.factoryId) {
            case 0:
                // Ids 0, 6, 7, 8, 9 and 22 all return this same BasePlayer singleton.
                return BasePlayer.INSTANCE;
            case 1: {
                // Each call builds a new OkHttpClient and NetworkFactory; nothing is cached.
                OkHttpClient httpClient = new OkHttpClient();
                return new NetworkFactory(httpClient);
            }
            case 2:
                // A new random UUID on each call, so a caller that needs one stable id must keep
                // the first result.
                return UUID.randomUUID();
            case 3: {
                // Reading the companion field only forces its class to initialize; this branch
                // always yields TRUE.
                c0_2.a_2 roomCompanion = c0_2.l;
                return Boolean.TRUE;
            }
            case 4: {
                LBannerDalviTraAdRequestUrlData.Companion p0 = LBannerDalviTraAdRequestUrlData.Companion;
                // Ids 4 and 25 each build a fresh serializer for a pair of strings after touching
                // their companion class.
                return new PairSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            }
            case 5: {
                LBannerDalviTraAdRequestUrlData.Companion p0 = LBannerDalviTraAdRequestUrlData.Companion;
                return new ArrayListSerializer(AnySerializer.INSTANCE);
            }
            case 6:
                return BasePlayer.INSTANCE;
            case 7:
                return BasePlayer.INSTANCE;
            case 8:
                return BasePlayer.INSTANCE;
            case 9:
                return BasePlayer.INSTANCE;
            case 10:
                // Always throws; id 24 does the same.
                throw new UndefinedCompositionLocalException();
            case 11: {
                ReflectionHelper.Companion companion = ReflectionHelper.Companion;
                try {
                    // Looks up getThreadSession by reflection and opens it for access. Any
                    // failure, such as the method not existing, yields null instead of an
                    // exception.
                    Method getThreadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    getThreadSession.setAccessible(true);
                    return getThreadSession;
                } catch (Throwable th) {
                    return null;
                }
            }
            case 12: {
                Method method = null;
                try {
                    // Takes the lazily resolved thread-session Method and asks its return type for
                    // beginTransaction. A null method, a null return type or any lookup failure
                    // leaves the result null.
                    Method threadSession = (Method) ((Lazy) ReflectionHelper.threadSessionMethod).getValue();
                    if (threadSession != null) {
                        Class returnType = threadSession.getReturnType();
                        if (returnType != null) {
                            // getDeclaredMethod matches only this exact parameter order: int,
                            // listener, int, CancellationSignal.
                            Class[] parameterTypes = new Class[]{int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class};
                            method = returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                } catch (Throwable th2) {
                }
                return method;
            }
            case 13:
                return new RippleConfiguration(false, 0L, null, 7, null);
            case 14: {
                // Only reads the static state field, which forces PlaybackOptionsPanel to
                // initialize; the result is Unit.
                FlowHolder state = PlaybackOptionsPanel.state;
                return unit;
            }
            case 15:
                // Ids 15 to 19 return the built-in serializers for Boolean, Int, Long, Float and
                // Double, in that order.
                return BooleanSerializer.INSTANCE;
            case 16:
                return IntSerializer.INSTANCE;
            case 17:
                return LongSerializer.INSTANCE;
            case 18:
                return FloatSerializer.INSTANCE;
            case 19:
                return DoubleSerializer.INSTANCE;
            case 20: {
                Iterator iterator;
                try {
                    // Builds a one-element iterator over a new NetworkServiceProvider. A failure
                    // while constructing it is rethrown as ServiceConfigurationError, with the
                    // cause kept.
                    iterator = Arrays.asList(new ServiceProvider[]{new NetworkServiceProvider()}).iterator();
                } catch (Throwable th3) {
                    throw new ServiceConfigurationError(th3.getMessage(), th3);
                }
                // Drains the iterator through a sequence into a list and hands that list to
                // AppUtils.toImmutableList; the list here holds one element.
                return AppUtils.toImmutableList(SequenceUtils.toList(IteratorSequences.asSequence(iterator)));
            }
            case 21: {
                Iterator iterator;
                try {
                    // Same pattern as id 20, with a single EmptyListener as the ComponentProvider.
                    iterator = Arrays.asList(new ComponentProvider[]{new EmptyListener()}).iterator();
                } catch (Throwable th32) {
                    throw new ServiceConfigurationError(th32.getMessage(), th32);
                }
                return AppUtils.toImmutableList(SequenceUtils.toList(IteratorSequences.asSequence(iterator)));
            }
            case 22:
                return BasePlayer.INSTANCE;
            case 23: {
                // Only reads Popup.initialIndex, which forces its class to initialize, then
                // returns Unit.
                int initialIndex = Popup.initialIndex;
                return unit;
            }
            case 24:
                throw new UndefinedCompositionLocalException();
            case 25: {
                DalviTraAdRequestUrlData.Companion p0 = DalviTraAdRequestUrlData.Companion;
                return new PairSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            }
            case 26: {
                DalviTraJingles.Companion p0 = DalviTraJingles.Companion;
                // Ids 26, 27 and 28 and every unmatched id return a new list serializer over
                // DalviTraJingleSerializer.
                return new ArrayListSerializer(DalviTraJingleSerializer.INSTANCE);
            }
            case 27: {
                DalviTraJingles.Companion p0 = DalviTraJingles.Companion;
                return new ArrayListSerializer(DalviTraJingleSerializer.INSTANCE);
            }
            case 28: {
                DalviTraJingles.Companion p0 = DalviTraJingles.Companion;
                return new ArrayListSerializer(DalviTraJingleSerializer.INSTANCE);
            }
            default: {
                DalviTraJingles.Companion p0 = DalviTraJingles.Companion;
                return new ArrayListSerializer(DalviTraJingleSerializer.INSTANCE);
            }
        }
    }
}
