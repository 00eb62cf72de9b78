package app.livelock

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.navigation3.FragmentDestination
import app.navigation3.Navigator
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.NavigationMapper
import com.obnomex.component.navigation.domain.usecase.NavigationEvent
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidDestinationFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.idleUntil
import testing.openStartScope
import toothpick.Toothpick
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.time.Instant
import java.util.concurrent.TimeUnit
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The live lock: a live that has not started maps to its lock destination, whose screen shows when the next broadcast
 * starts; when that time comes, the screen asks the host's navigator for the live itself.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LiveLockScreenTest {

    class NavigatorActivity : FragmentActivity(), Navigator {
        val requests = mutableListOf<NavigationRequest>()
        override fun navigate(navigationRequest: NavigationRequest) {
            requests += navigationRequest
        }
    }

    private val scope = openStartScope(RuntimeEnvironment.getApplication())

    /** RxJava's computation scheduler, which the screen waits on until the broadcast starts: its clock moves as the test says. */
    private val computation = TestScheduler().also { scheduler -> RxJavaPlugins.setComputationSchedulerHandler { scheduler } }

    @After
    fun tearDown() {
        RxJavaPlugins.setComputationSchedulerHandler(null)
        Toothpick.reset()
    }

    @Test
    fun showsTheNextBroadcastThenRequestsTheLiveWhenItStarts() {
        // The activity first: its set-up takes a while, and the broadcast must still be ahead once the screen shows.
        val activity = Robolectric.buildActivity(NavigatorActivity::class.java)
            .also { it.get().setTheme(com.obnomex.shared.tv.R.style.AppTheme) }.setup().get()
        val navigationMapper = scope.getInstance(NavigationMapper::class.java)
        val destinationFactory = scope.getInstance(TvAndroidDestinationFactory::class.java)
        val live = Target.Layout("main", "live", "42")
        val nextDiffusion = Instant.now().plusSeconds(30)
        val lock = Target.Lock.LiveLock(Target.Lock.LiveLock.Attributes(nextDiffusion), live)

        val event = navigationMapper.toUseCase(lock) as NavigationEvent.DestinationEvent
        val destination = destinationFactory.resolveDestination(RuntimeEnvironment.getApplication(), event.destination, false)
        val fragment = (destination as FragmentDestination).fragment as LiveLockFragment

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        idleUntil { !fragment.messageView!!.text.isNullOrEmpty() || activity.requests.isNotEmpty() }
        val time = nextDiffusion.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
        assertEquals(activity.getString(R.string.live_lock_scheduled, time), fragment.messageView!!.text.toString())
        assertEquals(emptyList<NavigationRequest>(), activity.requests)

        // The broadcast's time comes.
        computation.advanceTimeBy(30, TimeUnit.SECONDS)
        idleUntil { activity.requests.isNotEmpty() }
        assertEquals(listOf(NavigationRequest.TargetRequest(live)), activity.requests)
    }
}
