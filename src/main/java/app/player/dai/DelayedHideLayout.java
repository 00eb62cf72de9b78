package app.player.dai;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Hides the owner's subtitle view when this layout is resized and shows it again 64 ms later.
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
			// The subtitle view is shown again 64 ms later on its own thread.
			owner.subtitleView.postDelayed(() -> owner.subtitleView.setVisibility(View.VISIBLE), 64L);
		}
	}
}
