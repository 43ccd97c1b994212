// Stand-in for a Material widget that keeps its running animator.
package animation;

import android.animation.Animator;

public class AnimatedElement {
    public Animator currentAnimator;

    public void setCurrentAnimator(Animator animator) {
        this.currentAnimator = animator;
    }
}
