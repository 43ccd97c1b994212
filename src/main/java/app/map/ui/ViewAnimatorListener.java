/*
 * One animator listener serving three kinds of target: kind 0 a CompassView, kind 1 an
 * ActionBarOverlayLayout, and any other kind an AnimatedElement. On end, kind 0 hides and resets
 * the compass's h view and nulls j, kind 1 nulls B and clears o, and other kinds clear the
 * AnimatedElement's current animator. On cancel, only kinds 1 and 2 act.
 */
package app.map.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import animation.AnimatedElement;

import com.naver.maps.map.widget.CompassView;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
	public final Object target;
	public final int kind;
	public ViewAnimatorListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		// Animator.cancel calls onAnimationEnd after this method, so a cancelled kind 0 animation
		// still hides the compass view.
		switch (this.kind) {
			default:
				super.onAnimationCancel(animator);
				break;
			case 1:
				ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout)this.target;
				actionBarOverlayLayout.B = null;
				actionBarOverlayLayout.o = false;
				break;

			case 2:
				((AnimatedElement)this.target).setCurrentAnimator(null);
				break;
		}
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		switch (this.kind) {
			default:
				((AnimatedElement) this.target).setCurrentAnimator(null);
				return;

			case 0:
				CompassView compassView = (CompassView) this.target;
				// Alpha and enabled are restored so the next reveal starts from a full, clickable view.
				compassView.h.setVisibility(View.GONE);
				compassView.h.setAlpha(1.0f);
				compassView.h.setEnabled(true);
				compassView.j = null;
				return;
			case 1:
				ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
				actionBarOverlayLayout.B = null;
				actionBarOverlayLayout.o = false;
				return;
		}
	}
}
