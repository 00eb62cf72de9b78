package app.player.dai;

import app.dispatch.DispatchTask;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Hides the owner's subtitle view when this layout is resized and posts a delayed task to the owner.
 */
public final class DelayedHideLayout extends FrameLayout {

	public final BasePlayerWrapper owner;

	public DelayedHideLayout(BasePlayerWrapper owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public final void onSizeChanged(final int w, int h, int oldw, int oldh) {
		// Only a visible subtitle view is hidden and rescheduled, so resizes while it is already
		// hidden post no further tasks.
		super.onSizeChanged(w, h, oldw, oldh);

		//Keep the subtitle view invisible while the resize occurs
		final BasePlayerWrapper owner = this.owner;
		if(owner.subtitleView.getVisibility() == View.VISIBLE) {
			owner.subtitleView.setVisibility(View.INVISIBLE);
			// The owner task runs 64 ms later on the subtitle view's thread.
			owner.subtitleView.postDelayed(new DispatchTask(owner, 28), 64L);
		}
	}
}
