/*
 * Abstract base fragment that sends its key callbacks to its visible children through a forwarder.
 * Only onKeyDown stays open for subclasses, and the trace hook is a no-op.
 */
package fragment.keys

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
public abstract class KeyEventFragment : Fragment(), KeyEvent.Callback, TraceFieldInterface {
	/**
	 * Built with this fragment at construction, but it reads the child list only when a key event
	 * arrives.
	 */
	val keyEventDelegate: ChildFragmentKeyForwarder = ChildFragmentKeyForwarder(this)

	/**
	 * A subclass that overrides this must call super or route the event itself, or children will
	 * stop getting key-down events.
	 */
	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		return this.keyEventDelegate.onKeyDown(keyCode, event)
	}

	final override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
		return this.keyEventDelegate.onKeyLongPress(keyCode, event)
	}

	final override fun onKeyMultiple(keyCode: Int, count: Int, event: KeyEvent): Boolean {
		return this.keyEventDelegate.onKeyMultiple(keyCode, count, event)
	}

	final override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
		return this.keyEventDelegate.onKeyUp(keyCode, event)
	}

	// Tracing is not recorded for this fragment.
	final override fun _nr_setTrace(trace: Trace) {}
}
