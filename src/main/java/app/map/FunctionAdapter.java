package app.map;

import b5.h_2;

import n5.l_2;

import z4.j0_2;

public final class FunctionAdapter implements l_2 {
    // Selects which of the merged function bodies this instance runs.
    public final int kind;
    public final l_2 delegate;

    public FunctionAdapter(l_2 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object g(Object obj) {
        // Kind 0 binds the delegate and the view into a handler for later use. Every other kind
        // casts the input to b5.e_2, so other inputs throw ClassCastException.
        switch (this.kind) {
            case 0:
                p3.c_2 view = (p3.c_2) obj;
                // A null view throws NullPointerException here, before any handler is built.
                view.getClass();
                return new PromptResultHandler(this.delegate, 0, view);
            default:
                // Wraps the incoming result and hands it to the delegate.
                b5.e_2 boxedResult = (b5.e_2) obj;
                j0_2 promptValue = new j0_2(boxedResult.f);
                this.delegate.g(promptValue);
                return h_2.a;
        }
    }
}
