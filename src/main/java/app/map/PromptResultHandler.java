/*
 * Applies a deferred result in one of two ways, chosen by kind. Kind 0 feeds a value to a setter
 * obtained for a stored view, and any other kind settles a JavaScript prompt from a j0_2 result.
 * FunctionAdapter builds kind 0 instances.
 */
package app.map;

import android.webkit.JsPromptResult;

import b5.h_2;

import java.util.Objects;

import n5.l_2;

import z4.j0_2;
import z4.r0_2;

public final class PromptResultHandler implements l_2 {

    public final int kind;
    public final Object source;
    public final Object target;

    public PromptResultHandler(Object source, int kind, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.kind) {
            case 0 -> {
                // source must return a one-argument function when given the view. A null value
                // logs and returns null instead of h_2.a.
                l_2 setterFactory = (l_2) this.source;
                p3.c_2 view = (p3.c_2) this.target;
                if (obj != null) {
                    ((l_2) setterFactory.g(view)).g(obj);
                    return h_2.a;
                }
                a5.c_2.m("Argument cannot be null for this option.");
                return null;
            }
            default -> {
                // Reports a failure, otherwise confirms the prompt with the text or cancels it.
                r0_2 chromeClient = (r0_2) this.source;
                JsPromptResult result = (JsPromptResult) this.target;
                j0_2 promptValue = (j0_2) obj;
                // The failure flag is checked before the text, so a failed result never confirms
                // or cancels the prompt. A null error here throws NullPointerException.
                if (promptValue.d) {
                    b0.e_2 errorHandler = chromeClient.b.a;
                    Throwable error = promptValue.c;
                    Objects.requireNonNull(error);
                    errorHandler.getClass();
                    b0.e_2.f(error);
                    return null;
                }
                String text = (String) promptValue.b;
                if (text != null) {
                    result.confirm(text);
                    return null;
                }
                result.cancel();
                return null;
            }
        }
    }
}
